/*
 * Builds a borderless screen laid out as a grid of the given rows and columns, with its style's
 * transparency set to 100; update does nothing.
 */
package com.belmero.pathogen;

import com.dornevan.Screen;
import com.mobile.ui.layout.GridLayout;
import com.dornevan.style.Border;
import com.dornevan.style.Style;

public final class GameScreen extends Screen {

	private int rows;
	private int columns;
	
	public GameScreen(final int rows, final int columns) {
		
		this.rows = rows;
		this.columns = columns;
		
		setLayout(new GridLayout(rows, columns));
		Style ch = getStyle();
		ch.setBorder(Border.empty());
		ch.setTransparency(100);
	}
	
    public final void update() {
    }
}
