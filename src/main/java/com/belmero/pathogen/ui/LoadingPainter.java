package com.belmero.pathogen.ui;

import com.a.a.e.a;

final class LoadingPainter implements com.a.a.o {
		private final CancellableLoadingScreen loader;

		LoadingPainter(CancellableLoadingScreen loader, HelpPage page) {
			this.loader = loader;
		}

		public final void a(com.a.a.b_2 g, a rect) {

			int w = loader.u();
			int h = loader.v();
			int x = w / 2 - 20;
			int y = h / 2 - 20;

			g.a(0x000000);
			g.a("Loading...", x, y);
			
		}
	}
