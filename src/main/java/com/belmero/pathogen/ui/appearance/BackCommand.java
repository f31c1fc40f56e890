package com.belmero.pathogen.ui.appearance;

import com.a.a.c.b;
import com.dornevan.s;

/**
 * Serves as each preview's back command, calling aB on the transitions form.
 */
final class BackCommand extends s
{
	private final TransitionsForm transitions;

	BackCommand(TransitionsForm transitions, String title)
	{
		super(title);

		this.transitions = transitions;
	}

	public void a(b event)
	{
		this.transitions.aB();
	}
}
