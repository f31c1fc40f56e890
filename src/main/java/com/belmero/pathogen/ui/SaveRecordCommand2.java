/*
 * Saves the marshal screen's generated password as a named Credential in PasswordStore, then calls
 * goBack on the generator screen. Before saving, it checks in order that AppUtils.hasRoom allows
 * another record, that the password field is not empty, that a name was entered and passes
 * AppUtils.isSafeKey, and that no stored credential has the same name.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;

/**
 * Saves generated password to a new record object.
 */
final class SaveRecordCommand2 extends Command {

	private final MarshalScreen marshalScreen;
	private final PasswordGeneratorScreen generatorScreen;
	
	SaveRecordCommand2( MarshalScreen marshalScreen, String label, PasswordGeneratorScreen generatorScreen) {
		super( label);
		this.marshalScreen = marshalScreen;
		this.generatorScreen = generatorScreen;
	}
	
	public void perform( CommandEvent evt) {
		if (!AppUtils.hasRoom()) {
			String message = "You have exceeded the maximum number of passwords records that you can create in the evaluation version. Please upgrade to the full version.";
			AppUtils.promptUpgrade( message);
			return;
		}
		
		LabeledInputPanel passwordPanel = marshalScreen.passwordField;
		String password = passwordPanel.textField.getText();
		if (password == null || password.length() <= 0) {
			AppUtils.showInfo( "Cannot save an empty password!", "Save");
			return;
		}
		
		String name = AppUtils.promptInput( "Enter record name:", "Save");
		// A null or empty name ends the command silently.
		if (name != null && name.length() > 0) {
			if (AppUtils.isSafeKey( name)) {
				Credential[] credentials = PasswordStore.loadPasswords();
				// A null result from loadPasswords is treated as having no existing records.
				if (credentials != null) {
					for (int i=0; i < credentials.length; i++) {
						Credential cred = credentials[i];
						// Names must match exactly to clash, because compareTo is case-sensitive:
						// "Mail" and "mail" can coexist.
						if (cred.name.compareTo( name) == 0) {
							AppUtils.showInfo( "A record with a similar name exists.", "Save");
							return;
						}
					}
				}
				Credential credential = new Credential( name, password);
				PasswordStore.savePassword( credential);
				generatorScreen.goBack();
			}
			else {
				AppUtils.showInfo( "Invalid record name.", "Save");
			}
		}
	}
	
}
