/*
 * Shows a help page when performed, passing it the back command of the marshal screen given at
 * construction.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
 * Shows the help page.
 */
final class MarshalHelpCommand extends Command {

	private final MarshalScreen marshalScreen;
	
	MarshalHelpCommand( MarshalScreen marshalScreen, String label) {
		super( label);
		this.marshalScreen = marshalScreen;
	}
	
	public void perform( CommandEvent evt) {
		// backCommand is read at perform time, and MarshalScreen's constructor assigns it before
		// creating this command.
		new HelpPage( marshalScreen.backCommand, "file:///marshal.html");
	}
	
}
