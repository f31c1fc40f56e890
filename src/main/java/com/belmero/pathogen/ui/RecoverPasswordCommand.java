/*
 * Compares the answer typed on the recovery screen with the screen's expected answer. On a match,
 * it shows the stored "password" property in an info dialog.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;

/**
 * The Command that recovers password.
 */
final class RecoverPasswordCommand extends Command {

	private final PasswordRecoveryScreen checkPasswordScreen;
	
	RecoverPasswordCommand( PasswordRecoveryScreen checkPasswordScreen, String label) {
		super( label);
		this.checkPasswordScreen = checkPasswordScreen;
	}
	
	public void perform( CommandEvent evt) {
		LabeledInputPanel panel = checkPasswordScreen.answerField;
		String answer = panel.textField.getText();
		
		if (answer != null && answer.length() > 0) {
			// compareTo returns 0 only for identical strings, so case and spacing must match
			// exactly.
			if (answer.compareTo( checkPasswordScreen.answer) == 0) {
				String password = AppUtils.loadProperty( "password");
				if (password == null) {
					AppUtils.showInfo( "Failed to retreive password.", "Recover");
				}
				else {
					AppUtils.showInfo( "Your password is: \"" + password + "\"", "Recover");
				}
			}
			else {
				AppUtils.showError( "Wrong answer?", "Recover");
				// A wrong answer clears the field for another try, and an empty field does nothing
				// at all.
				checkPasswordScreen.answerField.setText( "");
			}
		}
	}
}
