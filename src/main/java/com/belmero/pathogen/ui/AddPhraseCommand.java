/*
 * Prompts for a phrase, stores it with Graphics.addPhrase, and appends it to the dictionary
 * screen's list only when storing succeeds, so the list and the store stay in step.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Graphics;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;

/**
 * Adds a phrase to the dictionary object.
 */
final class AddPhraseCommand extends Command {
	
	private final PhrasesDictionaryScreen dictionaryScreen;
	
	AddPhraseCommand( PhrasesDictionaryScreen dictionaryScreen, String label) {
		super( label);
		this.dictionaryScreen = dictionaryScreen;
	}
	
	public void perform( CommandEvent evt) {
		String phrase = AppUtils.promptInput( "Enter phrase:", "Add");
		// A null or empty entry ends the command without any message.
		if (phrase != null && phrase.length() > 0) {
			int success = Graphics.addPhrase( phrase);
			// -1 signals failure, and in that case the list is left untouched.
			if (success == -1) {
				AppUtils.showError( "Operation failed! It is possible that your " +
						"phone's memory is full.", "Add");
			}
			else {
				dictionaryScreen.phraseList.addItem( phrase);
			}
		}
	}
}
