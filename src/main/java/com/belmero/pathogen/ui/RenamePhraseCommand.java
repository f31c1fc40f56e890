/*
 * Prompts for a new name for the selected phrase, swaps it in the phrase store by adding the new
 * text and removing the old, then replaces the item in the on-screen list.
 */
package com.belmero.pathogen.ui;

import com.dornevan.ChoiceGroup;
import com.dornevan.Command;
import com.dornevan.Graphics;
import com.dornevan.event.CommandEvent;
import com.dornevan.list.ListModel;
import com.belmero.pathogen.AppUtils;

/**
 * Renames a phrase in the dictionary.
 */
final class RenamePhraseCommand extends Command {

	private final PhrasesDictionaryScreen dictionaryScreen;
	
	RenamePhraseCommand( PhrasesDictionaryScreen dictionaryScreen, String label) {
		super( label);
		this.dictionaryScreen = dictionaryScreen;
	}
	
	public void perform( CommandEvent evt) {
		if (dictionaryScreen.phraseList.size() > 0) {
			String newName = AppUtils.promptInput( "Rename to:", "Rename");
			if (newName != null && newName.length() > 0) {
				String selected = (String) dictionaryScreen.phraseList.getSelectedItem();
				int index = dictionaryScreen.phraseList.getSelectedIndex();
				
				String oldName = selected;
				// The store changes only if the old phrase is found there, and the old text is
				// removed only when addPhrase returns 1.
				int oldPos = Graphics.indexOfPhrase( oldName);
				if (oldPos != -1) {
					int added = Graphics.addPhrase( newName);
					if (added == 1) {
						Graphics.removePhrase( oldName);
					}
				}
				
				ChoiceGroup choiceGroup = dictionaryScreen.phraseList;
				ListModel listModel = choiceGroup.model;
				
				// The new name is appended at the end of the list model rather than placed at the
				// old position.
				listModel.removeItem( index);
				listModel.addItem( newName);
				dictionaryScreen.phraseList.setModel( listModel);
			}
		}
	}
}
