package com.belmero.pathogen.ui;

import com.a.a.c.b;
import com.belmero.pathogen.ui.help.HelpPanel;

/**
	 * This is the event handler for the help command which is triggered from the
	 * main menu screen.
	 */
	final class GuideCommand extends com.a.a.s {

		/** A reference to the main menu screen. */
		private final MainMenu menu;

		/**
		 * A constructor used by the event handler.
		 */
		GuideCommand(MainMenu menu, String string) {
			super(string);
			this.menu = menu;
		}

		public final void a(b evt) {
			MainMenu mainMenu = menu;
			new HelpPanel(mainMenu.backCommand);
		}
	}
