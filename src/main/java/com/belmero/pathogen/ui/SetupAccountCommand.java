/*
 * Command that, each time it is performed, builds a new NewPasswordScreen from the MIDlet and main
 * menu given at construction and shows it.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

import javax.microedition.midlet.MIDlet;

/**
 * The command to set up account.
 */
final class SetupAccountCommand extends Command {

	private final MIDlet midlet;
	private final MainMenu menu;
	
	/**
	 * Creates a SetupAccountCommand object.
	 */
	SetupAccountCommand( LicenseScreen parent, String label, MIDlet midlet, MainMenu menu) {
		super( label);
		this.midlet = midlet;
		this.menu = menu;
	}
	
	public void perform( CommandEvent evt) {
		new NewPasswordScreen( midlet, menu).show();
	}
	
}
