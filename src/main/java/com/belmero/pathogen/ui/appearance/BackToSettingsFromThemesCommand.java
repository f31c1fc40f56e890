/*
 * Calls goBack on the settings form given at construction, leaving the themes screen without
 * installing anything.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

final class BackToSettingsFromThemesCommand extends Command
{
	private final SettingsForm settings;

	BackToSettingsFromThemesCommand(ThemesForm themes, String title, SettingsForm settings)
	{
		super(title);

		this.settings = settings;
	}

	public void perform(CommandEvent event)
	{
		this.settings.goBack();
	}
}
