package com.belmero.pathogen.ui;

import com.dornevan.Item;

/**
	 * A menu button, which is a custom focusable item used to represent each
	 * button on the grid layout.
	 * 
	 */
	final class MenuEntry extends Item {

		/**
		 * The label for the menu item. This label normally contains a name of a
		 * menu option that will be executed when one presses the 'OK' key or
		 * presses the button.
		 */
		String label;

		
		/**
		 * Constructs a menu button from the name and icon of a screen entry.
		 */
		public MenuEntry(MainMenu menu, ScreenEntry entry) {
			this.label = entry.name;
			setIcon(entry.icon);
			setAlignment(CENTER);
		}
		
	}
