package com.belmero.pathogen.ui.appearance;

import com.a.a.c.b;
import com.a.a.c.c;
import com.dornevan.v;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.BaseScreen;
import com.belmero.pathogen.ui.MainMenu;

import java.io.IOException;

final class ThemeInstallListener implements c
{
	private final SettingsForm settings;

	private final ThemesForm themes;

	ThemeInstallListener(ThemesForm themes, SettingsForm settings)
	{
		this.themes = themes;
		this.settings = settings;
	}

	public void a(b event)
	{
		ThemesForm parent;
		com.a.a.i.a themeReader;

		String theme = (String) (parent = this.themes).themeList.j();
		// Lower-cased, so the list's "Blue" matches the theme name that is loaded and saved.
		theme = theme.toLowerCase();

		try
		{
			themeReader = com.a.a.i.a.a("/themes.res");
			// only the blue theme is available in the evaluation version
			if (theme.equals("blue"))
			{
				com.a.a.d.a manager = com.a.a.d.a.a();
				manager.a(themeReader.c(theme));

				// Every screen that may be showing is refreshed so the theme takes effect at once.
				// The static SettingsForm and MainMenu instances must already exist.
				v.a().k().n();

				SettingsForm.instance.n();

				MainMenu.instance.n();

				BaseScreen.current.n();
				AppUtils.saveProperty("theme", theme);
			} else
			{
				String info = ("This feature is disabled!Please upgrade to the full version to enjoy this and many more features.");
				AppUtils.promptUpgrade(info);
			}
		} catch (IOException e)
		{
			// On a read failure the error is only printed, and settings is still shown.
			e.printStackTrace();
		}

		this.settings.aB();
	}
}
