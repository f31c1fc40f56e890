/*
 * Handles the dictionary list's select action. It copies the selected phrase into the marshal
 * screen's phrase field and calls goBack on that screen, or reports that the list is empty.
 */
package com.belmero.pathogen.ui;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;
import com.belmero.pathogen.AppUtils;

/**
 * Puts the selected phrase into the marshal screen's phrase field.
 */
final class InsertPhraseListener implements CommandListener {

	private final MarshalScreen marshalScreen;
	private final PhrasesDictionaryScreen dictionaryScreen;
	
	InsertPhraseListener( PhrasesDictionaryScreen dictionaryScreen, MarshalScreen marshalScreen) {
		this.dictionaryScreen = dictionaryScreen;
		this.marshalScreen = marshalScreen;
	}
	
	public void perform( CommandEvent evt) {
		if (dictionaryScreen.phraseList.size() > 0) {
			String selected = (String) dictionaryScreen.phraseList.getSelectedItem();
			// The field is filled before goBack, so the text is already in place when navigation
			// happens.
			marshalScreen.phraseField.setText( selected);
			marshalScreen.goBack();
		}
		else {
			AppUtils.showInfo( "The list is empty.", "Insert");
		}
	}
}
