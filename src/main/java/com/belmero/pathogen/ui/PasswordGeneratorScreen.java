/*
 * Lays out a mode picker offering Auto Generation and Marshal, with a spacer and a label at the
 * top and a separator plus the list in the center. Selecting an entry fires GeneratorModeListener,
 * which receives this screen twice. Back and Help commands are added alongside the list.
 */
package com.belmero.pathogen.ui;

import com.dornevan.ChoiceGroup;
import com.dornevan.Command;
import com.dornevan.ItemGrid;
import com.dornevan.Label;
import com.dornevan.event.CommandListener;
import com.mobile.ui.layout.BorderLayout;
import com.mobile.ui.layout.LinearLayout;
import com.dornevan.list.ItemStyle;
import com.belmero.pathogen.AppUtils;

/**
 * The password generator screen provides two password generation modes - auto
 * generation and marshal. Users are allowed to launch the mode of their choice
 * here.
 */
public final class PasswordGeneratorScreen extends BaseScreen {

	private Label modeLabel;
	ChoiceGroup modeChoice;
	Command backCommand;

	public PasswordGeneratorScreen( Command backCommand) {
		super( "Password Generator");
		setLayout( new BorderLayout());

		// create the component objects
		modeLabel = new Label( "Choose a password generation mode:");
		
		modeChoice = new ChoiceGroup( new String[] {
			"Auto Generation", "Marshal"});
		modeChoice.setRenderer( new ItemStyle( false));
		modeChoice.selectText = "Launch";
		
		// The field is assigned a GeneratorBackCommand created here, and that command is the one
		// added to the screen below.
		this.backCommand = new GeneratorBackCommand( this, "Back");
		CommandListener generatorModeListener = new GeneratorModeListener( this, this);
		modeChoice.addActionListener( generatorModeListener);
		
		// assemble user interface
		addCommand( backCommand);
		addCommand( new GeneratorHelpCommand( this, "Help"));
		
		ItemGrid topPanel = new ItemGrid( new LinearLayout( 2));
		topPanel.addComponent( AppUtils.newScreen( 0, 10));
		topPanel.addComponent( modeLabel);
		
		ItemGrid mainPanel = new ItemGrid( new LinearLayout( 2));
		mainPanel.addComponent( new SeparatorItem());
		mainPanel.addComponent( modeChoice);
		// North holds the heading panel, and Center holds the separator and the mode list.
		addComponent( "North", topPanel);
		addComponent( "Center", mainPanel);
	}
}
