/*
 * Asks AppUtils.sortChoices to reorder the dictionary screen's list. The returned size is used
 * only to detect -1, which is reported as an empty-list error.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;

/**
 * Sorts the phrases in the dictionary.
 */
final class SortPhrasesCommand extends Command {

	private final PhrasesDictionaryScreen dictionaryScreen;
	
	SortPhrasesCommand( PhrasesDictionaryScreen dictionaryScreen, String label) {
		super( label);
		this.dictionaryScreen = dictionaryScreen;
	}
	
	public void perform( CommandEvent evt) {
		int size = AppUtils.sortChoices( dictionaryScreen.phraseList);
		if (size == -1) {
			AppUtils.showError( "Cannot sort an empty list", "Sort");
		}
	}
}
