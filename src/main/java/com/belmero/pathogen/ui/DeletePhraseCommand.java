/*
 * After a confirmation dialog, removes the selected phrase from the phrase store by its text and
 * from the on-screen list by its position, then sets the edited model back on the list.
 */
package com.belmero.pathogen.ui;

import com.dornevan.ChoiceGroup;
import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.Graphics;
import com.dornevan.event.CommandEvent;
import com.dornevan.list.ListModel;

/**
 * Removes a single phrase from the dictionary.
 */
final class DeletePhraseCommand extends Command {
	
	private final PhrasesDictionaryScreen dictionaryScreen;
	
	DeletePhraseCommand( PhrasesDictionaryScreen dictionaryScreen, String label) {
		super( label);
		this.dictionaryScreen = dictionaryScreen;
	}
	
	public void perform( CommandEvent evt) {
		if (dictionaryScreen.phraseList.size() > 0) {
			boolean del = Dialog.confirm( "Delete", "Delete this phrase?", 
					2, null, "Yes", "No");
			if (del) {
				// Text and index are both read before anything is removed, because the store is
				// addressed by phrase text and the list model by position.
				String selected = (String) dictionaryScreen.phraseList.getSelectedItem();
				int index = dictionaryScreen.phraseList.getSelectedIndex();
				Graphics.removePhrase( selected);
				
				ChoiceGroup choiceGroup = dictionaryScreen.phraseList;
				ListModel listModel = choiceGroup.model;
				listModel.removeItem( index);
				dictionaryScreen.phraseList.setModel( listModel);
			}
		}
	}
}
