/*
 * Settings menu listing Transitions and Themes; a SettingsListener opens the form that matches the
 * picked entry.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.ChoiceGroup;
import com.dornevan.Command;
import com.dornevan.list.ItemStyle;
import com.mobile.ui.layout.BorderLayout;
import com.belmero.pathogen.ui.BaseScreen;

public final class SettingsForm extends BaseScreen
{
	/**
	 * Set to the most recently built form so the theme installer can refresh it; each new
	 * SettingsForm overwrites it.
	 */
	static SettingsForm instance;

	ChoiceGroup menuList;

	public SettingsForm(Command backCommand)
	{
		super("Settings");

		this.setLayout(new BorderLayout());

		this.setScrollable(false);

		this.menuList = new ChoiceGroup(new Object[] {"Transitions", "Themes"});
		this.menuList.setRenderer(new ItemStyle(false));
		this.menuList.selectionMode = 1;

		this.menuList.addActionListener(new SettingsListener(this));

		this.addCommand(backCommand);

		this.addComponent("Center", this.menuList);

		instance = this;
	}
}
