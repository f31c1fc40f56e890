package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.ui.help.HelpPanel;

/**
	 * This is the main menu event handler for the "About" command which is
	 * executed when the 'About' option is clicked.
	 */
	final class AboutCommand extends Command {

		AboutCommand(MainMenu menu, String name) {
			super(name);
		}

		public final void perform(CommandEvent evt) {
			(new HelpPanel(MainMenu.instance)).show();
		}
	}
