package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
 * Opens or shows the dictionary screen.
 */
final class OpenDictionaryCommand extends Command {
	
	private final MarshalScreen ownerScreen;
	private final MarshalScreen targetScreen;
	
	OpenDictionaryCommand( MarshalScreen targetScreen, String label, MarshalScreen ownerScreen) {
		super( label);
		this.ownerScreen = targetScreen;
		this.targetScreen = ownerScreen;
	}
	
	public void perform( CommandEvent evt) {
		PhrasesDictionaryScreen dictionaryScreen = new PhrasesDictionaryScreen( ownerScreen.backCommand, 10, targetScreen);
		dictionaryScreen.show();
	}
	
}
