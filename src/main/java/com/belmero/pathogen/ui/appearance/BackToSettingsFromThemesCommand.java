package com.belmero.pathogen.ui.appearance;

import com.a.a.c.b;
import com.dornevan.s;

final class BackToSettingsFromThemesCommand extends s
{
	private final SettingsForm settings;

	BackToSettingsFromThemesCommand(ThemesForm themes, String title, SettingsForm settings)
	{
		super(title);

		this.settings = settings;
	}

	/**
	 * Returns to settings without installing any theme.
	 */
	public void a(b event)
	{
		this.settings.aB();
	}
}
