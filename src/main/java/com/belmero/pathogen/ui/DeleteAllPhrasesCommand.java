/*
 * Asks for confirmation, then wipes the "dictionary" store and replaces the on-screen list with an
 * empty model. An empty list skips the dialog entirely.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.event.CommandEvent;
import com.dornevan.list.ListModel;
import com.belmero.pathogen.AppUtils;

/**
 * Removes all the phrases in the dictionary.
 */
final class DeleteAllPhrasesCommand extends Command {

	private final PhrasesDictionaryScreen dictionaryScreen;
	
	DeleteAllPhrasesCommand( PhrasesDictionaryScreen dictionaryScreen, String label) {
		super( label);
		this.dictionaryScreen = dictionaryScreen;
	}
	
	public void perform( CommandEvent evt) {
		if (dictionaryScreen.phraseList.size() > 0) {
			boolean deleteAll = Dialog.confirm( "Delete", "Delete all phrases?", 2, null, "Yes", "No");
			if (deleteAll) {
				// The store is cleared first, and a fresh ListModel is then swapped in, so the
				// visible list matches the emptied store.
				AppUtils.clearStore( "dictionary");
				dictionaryScreen.phraseList.setModel( new ListModel());
			}
		}
	}
}
