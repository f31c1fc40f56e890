/*
 * Soft key command that calls goBack on the password generator screen it was built with, leaving
 * that screen.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

final class GeneratorBackCommand extends Command {

		private final PasswordGeneratorScreen generator;

		GeneratorBackCommand(PasswordGeneratorScreen generator, String name) {
			super(name);
			this.generator = generator;
			
		}

		public final void perform(CommandEvent evt) {
			generator.goBack();
		}
	}
