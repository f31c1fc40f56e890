package com.belmero.pathogen.ui;

import com.a.a.c.b;
import com.belmero.pathogen.ui.help.HelpPanel;

/**
	 * This is the main menu event handler for the "About" command which is
	 * executed when the 'About' option is clicked.
	 */
	final class AboutCommand extends com.a.a.s {

		AboutCommand(MainMenu menu, String name) {
			super(name);
		}

		public final void a(b evt) {
			(new HelpPanel(MainMenu.instance)).aA();
		}
	}
