/*
 * Command that terminates the application by calling notifyDestroyed on the MIDlet passed at
 * construction.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

import javax.microedition.midlet.MIDlet;

/**
 * Closes the MIDlet.
 */
final class ExitCommand2 extends Command {

	private final MIDlet midlet;
	
	ExitCommand2( LicenseScreen parent, String label, MIDlet midlet) {
		super( label);
		this.midlet = midlet;
	}
	
	public void perform( CommandEvent evt) {
		// Under MIDP, notifyDestroyed does not invoke destroyApp.
		midlet.notifyDestroyed();
	}
	
}
