package com.belmero.pathogen.ui.appearance;

import com.a.a.c.b;
import com.a.a.c.c;

final class SettingsListener implements c
{
	private final SettingsForm settings;

	SettingsListener(SettingsForm settings)
	{
		this.settings = settings;
	}

	public void a(b event)
	{
		SettingsForm parent;

		int item = this.settings.menuList.i();

		parent = this.settings;
		// The indices follow SettingsForm's menu order: 0 is Transitions and 1 is Themes. Other
		// values are ignored.
		switch (item)
		{
			case 0:
			{
				TransitionsForm transitions = new TransitionsForm(parent);
				transitions.aA();
				break;
			}
			case 1:
			{
				ThemesForm themes = new ThemesForm(parent);
				themes.aA();
				break;
			}
		}
	}
}
