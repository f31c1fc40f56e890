/*
 * Lists the themes Blue, Green and Orange with Install as the select label, and wires an install
 * listener and a back command to the settings form passed in.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.ChoiceGroup;
import com.dornevan.list.ItemStyle;
import com.mobile.ui.layout.BorderLayout;
import com.belmero.pathogen.ui.BaseScreen;

public final class ThemesForm extends BaseScreen
{
	/* Fields */
	ChoiceGroup themeList;

	public ThemesForm(SettingsForm settings)
	{
		super("Themes");

		this.setScrollable(false);
		this.setLayout(new BorderLayout());

		this.selectText = "Install";

		this.themeList = new ChoiceGroup(new String[] {"Blue", "Green", "Orange"});
		this.themeList.selectText = "Install";
		this.themeList.setRenderer(new ItemStyle(false));

		// The settings form is handed on so both installing and backing out return through its
		// goBack.
		this.themeList.addActionListener(new ThemeInstallListener(this, settings));

		this.addCommand(new BackToSettingsFromThemesCommand(this, "Back", settings));

		this.addComponent("Center", this.themeList);
	}
}
