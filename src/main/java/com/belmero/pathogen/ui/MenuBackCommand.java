package com.belmero.pathogen.ui;

import com.a.a.c.b;

final class MenuBackCommand extends com.a.a.s {

		private final MainMenu menu;

		MenuBackCommand(MainMenu menu, String label) {
			super(label);
			this.menu = menu;
		}

		public final void a(b evt) {
			 menu.aB();
		}
	}
