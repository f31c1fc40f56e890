/*
 * Lets the user choose a transition. It lists the effect names, adds the 3D ones only when
 * M3GSupport reports them available, and ends with "None". Selecting an item lets a
 * TransitionListener preview it, Apply saves it through ApplyTransitionCommand, and the added Back
 * command returns via the settings form.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.ChoiceGroup;
import com.dornevan.Command;
import com.dornevan.M3GSupport;
import com.dornevan.list.ItemStyle;
import com.garnobex.transition3d.Effect;
import com.mobile.ui.layout.BorderLayout;
import com.belmero.pathogen.ui.BaseScreen;

import java.util.Vector;

public final class TransitionsForm extends BaseScreen
{
	/**
	 * Effect most recently built by TransitionListener for a preview; null until one is built.
	 */
	Effect transition;

	SettingsForm settings;

	private Vector effects;

	/* Commands */
	private Command applyCommand;

	/* Commands */
	Command backCommand;

	/* Fields */
	ChoiceGroup list;

	public TransitionsForm(SettingsForm settings)
	{
		super("Transitions");

		this.setLayout(new BorderLayout());

		this.setScrollable(false);
		this.settings = settings;
		this.effects = new Vector();

		this.effects.addElement("Slide horizontally");
		this.effects.addElement("Slide vertically");
		this.effects.addElement("Fade");

		// 3D effects are offered only where the device supports them
		if (M3GSupport.isAvailable())
		{
			this.effects.addElement("Fly in");
			this.effects.addElement("Cube");
			this.effects.addElement("Rotate");
		}

		this.effects.addElement("None");

		// This command is not added to this form; TransitionListener passes it to each preview, so
		// Back there returns to this form.
		this.backCommand = new BackCommand(this, "Back");
		this.applyCommand = new ApplyTransitionCommand(this, "Apply");

		this.list = new ChoiceGroup(this.effects);
		this.list.selectText = "Preview";
		this.list.selectionMode = 1;
		this.list.setRenderer(new ItemStyle(false));

		this.list.addActionListener(new TransitionListener(this));

		this.addCommand(new BackToSettingsCommand(this, "Back"));
		this.addCommand(this.applyCommand);

		this.addComponent("Center", this.list);
	}
}
