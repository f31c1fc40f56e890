package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.ui.help.HelpPanel;

/**
	 * This is the event handler for the help command which is triggered from the
	 * main menu screen.
	 */
	final class GuideCommand extends Command {

		/** A reference to the main menu screen. */
		private final MainMenu menu;

		/**
		 * A constructor used by the event handler.
		 */
		GuideCommand(MainMenu menu, String string) {
			super(string);
			this.menu = menu;
		}

		public final void perform(CommandEvent evt) {
			new HelpPanel(menu.backCommand);
		}
	}
