/*
 * Validates the marshal screen's phrase and length fields, derives a password from them with
 * PasswordGenerator, shows it in the password field, and may offer to add the phrase to the phrase
 * store. Results are kept in the screen's phrase, maxLength and password fields.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.Graphics;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.PasswordGenerator;

/**
 *Generates password.
 */
final class GenerateCommand extends Command {
	
	private final MarshalScreen marshalScreen;
	
	GenerateCommand( MarshalScreen marshalScreen, String label) {
		super( label);
		this.marshalScreen = marshalScreen;
	}
	
	public void perform( CommandEvent evt) {
		LabeledInputPanel phrasePanel = marshalScreen.phraseField;
		String phrase = phrasePanel.textField.getText();
		if (phrase.equals( "")) {
			AppUtils.showError( "The 'Phrase' field cannot be empty!", "Marshal");
			return;
		}
		// The phrase is stored before the length checks, so a later failure still leaves it
		// updated.
		marshalScreen.phrase = phrase;
		
		LabeledInputPanel lengthPanel = marshalScreen.lengthField;
		String lengthText = lengthPanel.textField.getText();
		if (lengthText.equals( "")) {
			AppUtils.showError( "The 'Maximum length' field cannot be empty!", "Marshal");
			return;
		}
		
		int length = Integer.parseInt( lengthText);
		// Only 4 to 100 inclusive is accepted, so 3 or 101 shows the range error and leaves
		// maxLength unchanged.
		if (length >= 4 && length <= 100) {	
			marshalScreen.maxLength = length;
		}
		else {
			AppUtils.showError( "The length of the password MUST be within the range of 4..100.", "Marshal");
			return;
		}
		
		// The phrase must be strictly shorter than the maximum: "secret" (6 characters) is
		// rejected with length 6 and accepted with length 7.
		if (marshalScreen.phrase.length() >= marshalScreen.maxLength) {			
			AppUtils.showError( "Please specify a shorter phrase!", "Marshal");
			return;
		}
		
		// generate password and update the text 
		marshalScreen.password = PasswordGenerator.generate( marshalScreen.phrase, marshalScreen.maxLength);
		marshalScreen.passwordField.setText( marshalScreen.password);
	
		String[] phrases = Graphics.getPhrases();
		// The offer appears only if the phrase is not already stored and was not the one last
		// declined. Declining records the phrase in lastPhrase so it is not offered again straight
		// away.
		if (AppUtils.indexOf( phrases, marshalScreen.phrase) == -1 &&
				!marshalScreen.phrase.equals( marshalScreen.lastPhrase)) {
			
			boolean shouldAdd = Dialog.confirm(null, 
					"Would you want to add '" + marshalScreen.phrase + "' to " + 
					"the dictionary?", 
					"Yes", "No");
			if (shouldAdd) {
				Graphics.addPhrase( marshalScreen.phrase);
			}
			else {            		
				marshalScreen.lastPhrase = marshalScreen.phrase;
			}
		}
	}
	
}
