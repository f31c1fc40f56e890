/*
 * Soft key command that opens a HelpPage for the generator help document, reusing the generator's
 * back command as the help page's Back key.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

final class GeneratorHelpCommand extends Command {

		private final PasswordGeneratorScreen generator;

		GeneratorHelpCommand(PasswordGeneratorScreen generator,
				String name) {
			super(name);
			this.generator = generator;
		}

		public final void perform(CommandEvent evt) {
			new HelpPage(generator.backCommand,
					"file:///gen.html").show();
		}
	}
