/*
 * Base for the app's screens. Each constructor call installs a transition effect chosen from the
 * stored "transition" property and stores the new screen in the shared static field current.
 * Unless that field is reassigned elsewhere, it refers to the most recently built screen.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Screen;
import com.garnobex.transition3d.Effect;
import com.garnobex.transition3d.PageTurn3D;
import com.dornevan.transition3d.TransitionFactory;
import com.belmero.pathogen.AppUtils;

/**
 * The BaseScreen class provides some common functionalities to all screens.
 */
public class BaseScreen extends Screen {

	public static BaseScreen current;
	
	public BaseScreen( String title) {
		super( title);
		setTransition( createTransition());
		BaseScreen.current = this;
	}
	
	/**
	 * Creates transition effect according to user-selected option.
	 */
	public static Effect createTransition() {
		Effect transitionEffect = null;
		String transition = AppUtils.loadProperty( "transition");
		// With no stored property, setTransition receives null.
		if (transition == null) {
			return null;
		}
		
		// Each name is compared in turn, and a value that matches none leaves the effect null.
		if (transition.equals( "Slide horizontally")) {
			transitionEffect = TransitionFactory.createSlide( 0, true, 500);
		}
		
		if (transition.equals( "Slide vertically")) {
			transitionEffect = TransitionFactory.createSlide( 1, true, 500);
		}
		
		if (transition.equals( "Fade")) {
			transitionEffect = TransitionFactory.createFade( 500);
		}
		
		if (transition.equals( "Rotate")) {
			transitionEffect = PageTurn3D.createFlipPage( 500, false);
		}
		
		if (transition.equals( "Fly in")) {
			transitionEffect = PageTurn3D.createCurlPage( 500);
		}
		
		if (transition.equals( "Cube")) {
			transitionEffect = PageTurn3D.createFoldPage( 500, false);
		}
		
		// Effects that are PageTurn3D instances get full-size textures switched on, and all others
		// are returned as built.
		if (transitionEffect instanceof PageTurn3D) {
			PageTurn3D pageTurn3D = (PageTurn3D) transitionEffect;
			pageTurn3D.useFullSizeTextures( true);
		}
		
		return transitionEffect;
	}
}
