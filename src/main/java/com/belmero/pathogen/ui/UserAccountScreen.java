/*
 * Shows a two-entry account menu in the center of the screen. A selection is handled by
 * AccountOptionListener, which opens the change-password form for the first entry and the recovery
 * screen for the second.
 */
package com.belmero.pathogen.ui;

import com.dornevan.ChoiceGroup;
import com.dornevan.Command;
import com.dornevan.event.CommandListener;
import com.mobile.ui.layout.BorderLayout;
import com.dornevan.list.ItemStyle;

/**
 * User account options.
 */
public final class UserAccountScreen extends BaseScreen {
	
	ChoiceGroup optionList;
	
	public UserAccountScreen( Command backCommand) {
		super( "User Account");
		setLayout( new BorderLayout());
		
		optionList = new ChoiceGroup( new String[] {
			"Change Password", "Forgot your password?"});
		optionList.setRenderer( new ItemStyle( false));
		
		// This screen is passed twice: once as the owner whose list is read, and once as the
		// parent of the screens that are opened.
		CommandListener accountOptionListener = new AccountOptionListener( this, this);
		optionList.addActionListener( accountOptionListener);
		addCommand( backCommand);
		
		addComponent( "Center", optionList);
	}
}
