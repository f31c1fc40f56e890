/*
 * Saves the selected transition name, then gives the transitions form, the settings form and the
 * main menu a transition built by BaseScreen.createTransition.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.BaseScreen;
import com.belmero.pathogen.ui.MainMenu;

final class ApplyTransitionCommand extends Command
{
	private final TransitionsForm transitions;

	ApplyTransitionCommand(TransitionsForm transitions, String title)
	{
		super(title);

		this.transitions = transitions;
	}

	public void perform(CommandEvent event)
	{
		// Saving comes first, so each of the three createTransition calls below runs after the new
		// value is stored, and each screen gets the result of its own call.
		AppUtils.saveProperty("transition", (String) this.transitions.list.getSelectedItem());

		this.transitions.setTransition(BaseScreen.createTransition());

		this.transitions.settings.setTransition(BaseScreen.createTransition());

		this.transitions.settings.goBack();

		MainMenu.instance.setTransition(BaseScreen.createTransition());
	}
}
