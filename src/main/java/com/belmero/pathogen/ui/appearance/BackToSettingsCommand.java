package com.belmero.pathogen.ui.appearance;

import com.a.a.c.b;
import com.dornevan.s;

final class BackToSettingsCommand extends s
{
	private final TransitionsForm transitions;

	BackToSettingsCommand(TransitionsForm transitions, String title) 
	{
		super(title);

		this.transitions = transitions;
	}

	public void a(b event)
	{
		TransitionsForm parent;

		parent = this.transitions;
		// Returns to settings without storing the transition property.
		parent.settings.aB();
	}
}
