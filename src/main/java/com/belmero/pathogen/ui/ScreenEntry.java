package com.belmero.pathogen.ui;

import com.dornevan.ArgbImage;

public final class ScreenEntry {

	String name;
	ArgbImage screen;
	
	public ScreenEntry( String name, ArgbImage screen) {
		this.name = name;
		this.screen = screen;
	}
}
