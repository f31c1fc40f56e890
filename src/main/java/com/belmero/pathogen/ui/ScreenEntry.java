/*
 * Holds a name and an icon together as one package-visible pair.
 */
package com.belmero.pathogen.ui;

import com.dornevan.ArgbImage;

public final class ScreenEntry {

	String name;
	ArgbImage icon;
	
	public ScreenEntry( String name, ArgbImage icon) {
		this.name = name;
		this.icon = icon;
	}
}
