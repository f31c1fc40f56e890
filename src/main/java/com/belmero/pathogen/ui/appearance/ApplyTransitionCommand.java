package com.belmero.pathogen.ui.appearance;

import com.a.a.c.b;
import com.dornevan.s;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.BaseScreen;
import com.belmero.pathogen.ui.MainMenu;

final class ApplyTransitionCommand extends s
{
	private final TransitionsForm transitions;

	ApplyTransitionCommand(TransitionsForm transitions, String title)
	{
		super(title);

		this.transitions = transitions;
	}

	/**
	 * Applies a created transition to this form, the settings form and the main menu, then shows
	 * settings.
	 */
	public void a(b event)
	{
		TransitionsForm parent;

		parent = this.transitions;
		AppUtils.saveProperty("transition", (String) parent.list.j());

		this.transitions.a(BaseScreen.createTransition());

		this.transitions.settings.a(BaseScreen.createTransition());

		parent = this.transitions;
		parent.settings.aB();

		// The main menu is reached through its static instance, so it must already exist.
		MainMenu.instance.a(BaseScreen.createTransition());
	}
}
