/*
 * Installs the selected theme. It opens the bundled theme resource, and for "blue" it sets that
 * theme, refreshes the device's current screen, the settings form, the main menu and the current
 * BaseScreen, then saves the name. Other names get an upgrade prompt, and the settings form goes
 * back in every case.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.DeviceConfig;
import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;
import com.dornevan.ui.resources.Localizer;
import com.dornevan.ui.resources.Resources;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.BaseScreen;
import com.belmero.pathogen.ui.MainMenu;

import java.io.IOException;

final class ThemeInstallListener implements CommandListener
{
	private final SettingsForm settings;

	private final ThemesForm themes;

	ThemeInstallListener(ThemesForm themes, SettingsForm settings)
	{
		this.themes = themes;
		this.settings = settings;
	}

	public void perform(CommandEvent event)
	{
		Resources themeReader;

		String theme = (String) this.themes.themeList.getSelectedItem();
		// The name is lowercased so "Blue" from the list matches "blue" and is stored in that
		// form.
		theme = theme.toLowerCase();

		try
		{
			themeReader = Resources.open("/themes.res");
			// only the blue theme is available in the evaluation version
			if (theme.equals("blue"))
			{
				Localizer manager = Localizer.getInstance();
				manager.setTheme(themeReader.getTheme(theme));

				DeviceConfig.getInstance().getCurrent().refreshTheme();

				SettingsForm.instance.refreshTheme();

				MainMenu.instance.refreshTheme();

				BaseScreen.current.refreshTheme();
				AppUtils.saveProperty("theme", theme);
			} else
			{
				String info = ("This feature is disabled!Please upgrade to the full version to enjoy this and many more features.");
				AppUtils.promptUpgrade(info);
			}
		} catch (IOException e)
		{
			// An I/O failure opening the resource is only printed; no theme changes, yet the
			// settings form still goes back below.
			e.printStackTrace();
		}

		this.settings.goBack();
	}
}
