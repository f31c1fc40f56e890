package com.belmero.pathogen.ui;

import com.dornevan.Drawable;
import com.dornevan.event.FocusListener;

	/**
	 * Implements what to do when the user is over a certain menu button. The
	 * purpose of this class is basically to let the user know what menu option he
	 * or she might execute pressing that button now.
	 * <p/>
	 * Currently, this class does one simple tasks which is to display the
	 * label of the option selected on the title bar of the screen.
	 */
	final class MenuItemListener implements FocusListener {
		private final MainMenu menu;

		/** Constructs the menu item listener */
		MenuItemListener(MainMenu menu) {
			this.menu = menu;
		}

		public final void focusLost(Drawable item) {
		}

		/** Shows the label of the menu entry on the title bar. */
		public final void focusGained(Drawable item) {

			final MenuEntry entry = (MenuEntry)item;
			menu.setTitle(entry.label);
		}
	}
