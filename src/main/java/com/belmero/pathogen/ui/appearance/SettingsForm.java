package com.belmero.pathogen.ui.appearance;

import com.dornevan.i_2;
import com.dornevan.l;
import com.dornevan.s;
import com.belmero.pathogen.ui.BaseScreen;

public final class SettingsForm extends BaseScreen
{
	static SettingsForm instance;

	l menuList;

	public SettingsForm(s backCommand)
	{
		super("Settings");

		this.a(new com.a.a.j.e());

		this.f(false);

		// The entry order fixes the indices that SettingsListener switches on.
		this.menuList = new l(new Object[] {"Transitions", "Themes"});
		this.menuList.a(new com.a.a.g.a(false));
		this.menuList.k(true);
		this.menuList.a_4 = 1;

		this.menuList.a(new SettingsListener(this));

		this.f(backCommand);

		this.a((Object) "Center", (i_2) this.menuList);

		// The last constructed form is kept statically so that installing a theme can refresh it.
		instance = this;
	}
}
