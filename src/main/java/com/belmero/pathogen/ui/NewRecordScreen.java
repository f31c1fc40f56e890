package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.mobile.ui.layout.LinearLayout;

/**
 * This screen allows users to input a new password to be added to the password 
 * store.
 */
public final class NewRecordScreen extends BaseScreen {
	
	LabeledInputPanel passwordPanel;
	
	public NewRecordScreen( RecordsScreen parent) {
		super( "New Record");
		setLayout( new LinearLayout( 2));
		
		passwordPanel = new LabeledInputPanel( null, "Password:", null);
		passwordPanel.setChoices( new String[] { "abc", "Abc", "ABC", "123"});
		
		Command backCmd = new RecordsBackCommand( this, "Back", parent);
		Command saveCmd = new SaveRecordCommand( this, "Save", parent);
		addCommand( backCmd);
		addCommand( saveCmd);
		addComponent( passwordPanel);
	}
}
