package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
 * The MarshalBackCommand allows the user to go back to the previous screen.
 */
final class MarshalBackCommand extends Command {

	private final MarshalScreen marshalScreen;
	
	MarshalBackCommand( MarshalScreen marshalScreen, String label) {
		super( label);
		this.marshalScreen = marshalScreen;
	}
	
	public void perform( CommandEvent evt) {
		marshalScreen.goBack();
	}
	
}
