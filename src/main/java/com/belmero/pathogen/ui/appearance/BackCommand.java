package com.belmero.pathogen.ui.appearance;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
 * Serves as each preview's back command, calling goBack on the transitions form.
 */
final class BackCommand extends Command
{
	private final TransitionsForm transitions;

	BackCommand(TransitionsForm transitions, String title)
	{
		super(title);

		this.transitions = transitions;
	}

	public void perform(CommandEvent event)
	{
		this.transitions.goBack();
	}
}
