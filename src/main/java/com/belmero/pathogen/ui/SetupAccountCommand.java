package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

import javax.microedition.midlet.MIDlet;

/**
 * The command to set up account.
 */
final class SetupAccountCommand extends Command {

	private final MIDlet midlet;
	private final MainMenu accountStore;
	
	/**
	 * Creates a SetupAccountCommand object.
	 */
	SetupAccountCommand( LicenseScreen parent, String label, MIDlet midlet, MainMenu accountStore) {
		super( label);
		this.midlet = midlet;
		this.accountStore = accountStore;
	}
	
	public void perform( CommandEvent evt) {
		new NewPasswordScreen( midlet, accountStore).show();
	}
	
}
