/*
 * Opens a new TransitionsForm or ThemesForm for the entry selected in the settings menu.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;

final class SettingsListener implements CommandListener
{
	private final SettingsForm settings;

	SettingsListener(SettingsForm settings)
	{
		this.settings = settings;
	}

	public void perform(CommandEvent event)
	{
		int item = this.settings.menuList.getSelectedIndex();

		// Indexes follow the menu order Transitions (0), Themes (1); any other index does nothing.
		switch (item)
		{
			case 0:
			{
				TransitionsForm transitions = new TransitionsForm(this.settings);
				transitions.show();
				break;
			}
			case 1:
			{
				ThemesForm themes = new ThemesForm(this.settings);
				themes.show();
				break;
			}
		}
	}
}
