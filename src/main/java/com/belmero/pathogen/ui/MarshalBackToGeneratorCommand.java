package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
 * The command that allows users to return to the Generator screen.
 */
final class MarshalBackToGeneratorCommand extends Command {

	private final PasswordGeneratorScreen generator;
	
	MarshalBackToGeneratorCommand( MarshalScreen marshalScreen, String label, PasswordGeneratorScreen generator) {
		super( label);
		this.generator = generator;
	}
	
	public void perform( CommandEvent evt) {
		generator.goBack();
	}
	
}
