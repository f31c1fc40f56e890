package com.belmero.pathogen.ui;

import com.a.a.c.b;

final class GeneratorBackCommand extends com.a.a.s {

		private final PasswordGeneratorScreen generator;

		GeneratorBackCommand(PasswordGeneratorScreen generator, String name) {
			super(name);
			this.generator = generator;
			
		}

		public final void a(b evt) {
			generator.aB();
		}
	}
