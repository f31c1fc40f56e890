/*
 * Soft key command that calls goBack on the main menu. The menu hands it to the screens it opens
 * as their Back command.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

final class MenuBackCommand extends Command {

		private final MainMenu menu;

		MenuBackCommand(MainMenu menu, String label) {
			super(label);
			this.menu = menu;
		}

		public final void perform(CommandEvent evt) {
			 menu.goBack();
		}
	}
