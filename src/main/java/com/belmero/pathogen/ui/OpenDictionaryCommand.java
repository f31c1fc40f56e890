/*
 * Builds a new dictionary screen on each use and shows it. Usage code 10 makes the dictionary's
 * select action insert the chosen phrase into targetScreen, and ownerScreen supplies the back
 * command.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
 * Opens or shows the dictionary screen.
 */
final class OpenDictionaryCommand extends Command {
	
	private final MarshalScreen ownerScreen;
	private final MarshalScreen targetScreen;
	
	OpenDictionaryCommand( MarshalScreen ownerScreen, String label, MarshalScreen targetScreen) {
		super( label);
		this.ownerScreen = ownerScreen;
		this.targetScreen = targetScreen;
	}
	
	public void perform( CommandEvent evt) {
		PhrasesDictionaryScreen dictionaryScreen = new PhrasesDictionaryScreen( ownerScreen.backCommand, 10, targetScreen);
		dictionaryScreen.show();
	}
	
}
