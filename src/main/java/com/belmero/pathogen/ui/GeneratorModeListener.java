/*
 * Acts on the generator mode choice by reading the selected index from parent's modeChoice. Index
 * -1 shows a prompt to pick a mode, 0 asks the user to upgrade, and 1 opens a MarshalScreen. Any
 * other index does nothing.
 */
package com.belmero.pathogen.ui;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;
import com.belmero.pathogen.AppUtils;

final class GeneratorModeListener implements CommandListener {
		
		private final PasswordGeneratorScreen generator;
		private final PasswordGeneratorScreen parent;

		GeneratorModeListener(PasswordGeneratorScreen parent,
				PasswordGeneratorScreen generator) {
			this.parent = parent;
			this.generator = generator;
		}

		public final void perform(CommandEvent evt) {
			final int selectedIndex = parent.modeChoice.getSelectedIndex();

			if (selectedIndex == -1) {
				AppUtils
						.showInfo("Select a password generation mode.", "Modes");
				return;
			}

			switch (selectedIndex) {
			case 0:
				final String message = "This feature is disabled!"
						+ "Please upgrade to the full version to enjoy this "
						+ "and many more features.";
				AppUtils.promptUpgrade(message);
				break;

			case 1:

				// The MarshalScreen is given generator, not parent.
				MarshalScreen screen = new MarshalScreen(generator);
				screen.show();

				break;
			}
		}
	}
