package com.belmero.pathogen.ui;

import com.a.a.c.b;
import com.belmero.pathogen.AppUtils;

final class GeneratorModeListener implements com.a.a.c.c {
		
		private final PasswordGeneratorScreen generator;
		private final PasswordGeneratorScreen parent;

		GeneratorModeListener(PasswordGeneratorScreen parent,
				PasswordGeneratorScreen generator) {
			this.parent = parent;
			this.generator = generator;
		}

		public final void a(b evt) {
			PasswordGeneratorScreen gen = parent;
			final int selectedIndex = gen.modeChoice.i();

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
				AppUtils.showMessage(message);
				break;

			case 1:

				MarshalScreen screen = new MarshalScreen(generator);
				screen.aA();

				break;
			}
		}
	}
