/*
 * Reacts to a selection in the account screen's option list by opening the matching screen. Index
 * 0 opens a password-change form and index 1 a recovery screen, each built with the account screen
 * as parent.
 */
package com.belmero.pathogen.ui;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;

/**
 * Opens the screen for the selected account option.
 */
final class AccountOptionListener implements CommandListener {

	private final UserAccountScreen ownerScreen;
	private final UserAccountScreen accountScreen;
	
	AccountOptionListener( UserAccountScreen ownerScreen, UserAccountScreen accountScreen) {
		this.ownerScreen = ownerScreen;
		this.accountScreen = accountScreen;
	}
	
	public void perform( CommandEvent evt) {
		// A result of -1 is skipped, and any index other than 0 or 1 falls to the default case and
		// does nothing.
		int selected = ownerScreen.optionList.getSelectedIndex();
		if (selected != -1) {
			switch (selected) {
			case 0:
				ChangePasswordForm changePasswordForm = new ChangePasswordForm( accountScreen);
				changePasswordForm.show();
				break;
			case 1:
				PasswordRecoveryScreen checkPasswordScreen = new PasswordRecoveryScreen( accountScreen);
				checkPasswordScreen.show();
				break;
			default:
				break;
			}
		}
	}
}
