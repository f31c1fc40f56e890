/*
 * Prompts for text, looks it up among the dictionary list's items with AppUtils.indexOf, and
 * selects the returned index. An empty list skips the prompt.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;

/**
 * Finds a particular record in the list.
 */
final class FindPhraseCommand extends Command {

	private final PhrasesDictionaryScreen dictionaryScreen;
	
	FindPhraseCommand( PhrasesDictionaryScreen dictionaryScreen, String label) {
		super( label);
		this.dictionaryScreen = dictionaryScreen;
	}
	
	public void perform( CommandEvent evt) {
		if (dictionaryScreen.phraseList.size() > 0) {
			String searchedText = AppUtils.promptInput( "Search for:", "Find");
			// A null reply ends the command silently, while an empty string is still searched.
			if (searchedText != null) {
				String[] items = AppUtils.getItems( dictionaryScreen.phraseList);
				
				int index = AppUtils.indexOf( items, searchedText);
				// -1 means no match, which is reported in an info dialog that quotes the search
				// text.
				if (index != -1) {
					dictionaryScreen.phraseList.setSelectedIndex( index, true);
				}
				else {
					AppUtils.showInfo( "'" + searchedText + "' was not found.", "Find");
				}
			}
		}
	}
}
