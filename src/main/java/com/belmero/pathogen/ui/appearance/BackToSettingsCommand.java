/*
 * Calls goBack on the settings form held by the transitions form, leaving the transitions list
 * without applying a choice.
 */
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
		this.transitions.settings.goBack();
	}
}
