package com.belmero.pathogen.ui;

import com.a.a.c.b;

final class GeneratorHelpCommand extends com.a.a.s {

		private final PasswordGeneratorScreen generator;

		GeneratorHelpCommand(PasswordGeneratorScreen generator,
				String name) {
			super(name);
			this.generator = generator;
		}

		public final void a(b evt) {
			PasswordGeneratorScreen gen = generator;
			new HelpPage(gen.backCommand,
					"file:///gen.html").aA();
		}
	}
