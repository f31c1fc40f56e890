package com.belmero.pathogen.ui.appearance;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

final class BackToSettingsCommand extends Command
{
	private final TransitionsForm transitions;

	BackToSettingsCommand(TransitionsForm transitions, String title) 
	{
		super(title);

		this.transitions = transitions;
	}

	public void perform(CommandEvent event)
	{
		TransitionsForm parent;

		parent = this.transitions;
		// Returns to settings without storing the transition property.
		parent.settings.goBack();
	}
}
