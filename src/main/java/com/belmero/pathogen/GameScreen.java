package com.belmero.pathogen;

import com.dornevan.Screen;
import com.mobile.ui.layout.GridLayout;
import com.dornevan.style.Border;
import com.dornevan.style.Style;

public final class GameScreen extends Screen {

	private int width;
	private int height;
	
	public GameScreen(final int w, final int h) {
		
		width = w;
		height = h;
		
		setLayout(new GridLayout(width, height));
		Style ch = getStyle();
		ch.setBorder(Border.empty());
		ch.setTransparency(100);
	}
	
    public final void update() {
    }
}
