package com.belmero.pathogen.ui.appearance;

import com.dornevan.i_2;
import com.dornevan.l;
import com.belmero.pathogen.ui.BaseScreen;

public final class ThemesForm extends BaseScreen
{
	/* Fields */
	l themeList;

	/**
	 * settings is passed on so that both installing and Back return to it.
	 */
	public ThemesForm(SettingsForm settings)
	{
		super("Themes");

		this.f(false);
		this.a(new com.a.a.j.e());

		this.k = "Install";

		// These are display names. ThemeInstallListener lower-cases them, and only Blue installs.
		this.themeList = new l(new String[] {"Blue", "Green", "Orange"});
		this.themeList.k = "Install";
		this.themeList.a(new com.a.a.g.a(false));

		this.themeList.a(new ThemeInstallListener(this, settings));

		this.f(new BackToSettingsFromThemesCommand(this, "Back", settings));

		this.a((Object) "Center", (i_2) this.themeList);
	}
}
