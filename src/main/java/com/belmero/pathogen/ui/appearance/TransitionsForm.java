package com.belmero.pathogen.ui.appearance;

import com.dornevan.a_2;
import com.dornevan.i_2;
import com.dornevan.l;
import com.dornevan.s;
import com.belmero.pathogen.ui.BaseScreen;

import java.util.Vector;

public final class TransitionsForm extends BaseScreen
{
	/**
	 * Set by TransitionListener for previewing, and null once None is chosen.
	 */
	com.a.a.h.f transition;

	SettingsForm settings;

	private Vector effects;

	/* Commands */
	private s applyCommand;

	/* Commands */
	s backCommand;

	/* Fields */
	l list;

	public TransitionsForm(SettingsForm settings)
	{
		super("Transitions");

		this.a(new com.a.a.j.e());

		this.f(false);
		this.settings = settings;
		this.effects = new Vector();

		// These labels must match the strings that TransitionListener compares against exactly.
		this.effects.addElement("Slide horizontally");
		this.effects.addElement("Slide vertically");
		this.effects.addElement("Fade");

		// 3D effects are offered only where the device supports them
		if (a_2.a())
		{
			this.effects.addElement("Fly in");
			this.effects.addElement("Cube");
			this.effects.addElement("Rotate");
		}

		// None is always added last, whatever the device supports. TransitionListener treats it as
		// clearing the transition.
		this.effects.addElement("None");

		// backCommand is handed to each PreviewForm, while the form's own Back goes to settings.
		this.backCommand = new BackCommand(this, "Back");
		this.applyCommand = new ApplyTransitionCommand(this, "Apply");

		this.list = new l(this.effects);
		this.list.k = "Preview";
		this.list.a_4 = 1;
		this.list.a(new com.a.a.g.a(false));

		this.list.a(new TransitionListener(this));

		this.f(new BackToSettingsCommand(this, "Back"));
		this.f(this.applyCommand);

		this.a((Object) "Center", (i_2) this.list);
	}
}
