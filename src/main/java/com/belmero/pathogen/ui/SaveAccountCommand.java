/*
 * Validates the new-password form and persists the account. The password goes through the form's
 * savePassword, and the chosen security question and its answer are saved as the "question" and
 * "answer" properties. Both password fields must be filled and identical, and an answer is
 * required.
 */
package com.belmero.pathogen.ui;

import com.dornevan.ChoiceList;
import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;

/**
 * Saves user account.
 */
final class SaveAccountCommand extends Command {

	private final NewPasswordScreen newPasswordForm;
	
	SaveAccountCommand( NewPasswordScreen newPasswordForm, String label) {
		super( label);
		this.newPasswordForm = newPasswordForm;
	}
	
	public void perform( CommandEvent evt) {
		
		LabeledInputPanel field = newPasswordForm.newPasswordField;
		String newPassword = field.textField.getText();
		
		field = newPasswordForm.confirmField;
		String confirmedPassword = field.textField.getText();
		
		// If either field is blank, a timed prompt is shown and nothing is saved.
		if (newPassword.equals( "") || confirmedPassword.equals( "")) {
			Dialog.showTimed( null, "Please enter a new password to continue.", 3, null, null, null, 2000L);
		}
		else {
			if (newPassword.compareTo( confirmedPassword) == 0) {
				ChoicePanel questionPanel = newPasswordForm.questionChoice;
				ChoiceList list = questionPanel.choice;
				String question = (String) list.getSelectedItem();
				
				LabeledInputPanel answerField = newPasswordForm.answerField;
				String answer = answerField.textField.getText();
				
				if ((answer != null) && (answer.length() > 0)) {
					// password must be at least four chars long
					if (newPassword.length() < 4) {
						boolean tempConfirm = Dialog.confirm( "Account", 
								"The password entered is not reliable! Do you want to specify another password?", 
								1, null, "Yes", "No");
						if (tempConfirm) {
							return;
						}
						else {
							// Both saving branches write in the same order: password first, then
							// question, then answer.
							newPasswordForm.savePassword( newPassword);
							AppUtils.saveProperty( "question", question);
							AppUtils.saveProperty( "answer", answer);
						}
					}
					else {
						newPasswordForm.savePassword( newPassword);
						AppUtils.saveProperty( "question", question);
						AppUtils.saveProperty( "answer", answer);
					}
				}
				else {
					AppUtils.showInfo( "Please provide the answer to the security question!", "Account");
				}
			}
			else {
				// On a mismatch, both password fields are cleared so the user retypes them
				// together.
				Dialog.showTimed( null, "The passwords entered do not match!", 3, null, null, null, 1000L);
				newPasswordForm.newPasswordField.setText( "");
				newPasswordForm.confirmField.setText( "");
			}
		}
		
	}
	
}
