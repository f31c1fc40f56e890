/*
 * Draws the text "Loading..." in black, 20 pixels up and left of the loading screen's centre. For
 * example, on a 240x320 screen the text starts at (100, 140).
 */
package com.belmero.pathogen.ui;

import com.dornevan.Graphics;
import com.dornevan.Renderable;
import com.mobile.ui.geom.Viewport;

final class LoadingPainter implements Renderable {
		private final CancellableLoadingScreen loader;

		LoadingPainter(CancellableLoadingScreen loader, HelpPage page) {
			this.loader = loader;
		}

		public final void paint(Graphics g, Viewport rect) {

			int w = loader.getWidth();
			int h = loader.getHeight();
			int x = w / 2 - 20;
			int y = h / 2 - 20;

			g.setColor(0x000000);
			g.drawString("Loading...", x, y);
			
		}
	}
