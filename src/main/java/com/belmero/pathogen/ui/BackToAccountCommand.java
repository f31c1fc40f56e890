/*
 * Command that returns from the recovery screen by calling goBack on the user account screen
 * passed at construction.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
 * Returns to the user account screen.
 */
final class BackToAccountCommand extends Command {

	private final UserAccountScreen accountScreen;
	
	/**
	 * Creates a BackToAccountCommand object.
	 */
	BackToAccountCommand( PasswordRecoveryScreen checkPasswordScreen, String label, UserAccountScreen accountScreen) {
		super( label);
		this.accountScreen = accountScreen;
	}
	
	public void perform( CommandEvent evt) {
		accountScreen.goBack();
	}
	
}
