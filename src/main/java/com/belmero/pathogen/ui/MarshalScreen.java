package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.mobile.ui.layout.LinearLayout;

/**
 * The marshal screen allows users to create a secure password by simply 
 * stipulating a phrase and maximum length.
 */
public final class MarshalScreen extends BaseScreen {
	
	/* declare variables */
	LabeledInputPanel phraseField;
	LabeledInputPanel lengthField;
	LabeledInputPanel passwordField;
	
	Command backCommand;
	
	String password = "", phrase = "", lastPhrase = "";
	int maxLength = 0;

	private Command generateCommand;
	private Command saveCommand;
	private Command helpCommand;
	private Command generatorBackCommand;
	private Command addPhraseCommand;

	/**
	 * Prepares the marshal screen.
	 * @param generator the generator screen to return to
	 */
	public MarshalScreen( PasswordGeneratorScreen generator) {
		super( "Marshal mode");
		setLayout( new LinearLayout( 2));

		// initialize components
		String[] phraseCharSets = { "abc", "Abc", "ABC", "123"};		
		phraseField = new LabeledInputPanel( null, "Phrase:", "");
		phraseField.setChoices( phraseCharSets);
		
		String[] lengthCharSets = { "123"};
		lengthField = new LabeledInputPanel( null, "Maximum length:", "");
		lengthField.setChoices( lengthCharSets);
		lengthField.setMaxLength( 2);
		
		passwordField = new LabeledInputPanel( null, "Password:", "");
		
		// prepare the commands
		backCommand = new MarshalBackCommand( this, "Back");
		addPhraseCommand = new OpenDictionaryCommand( this, "Add Phrase", this);
		generateCommand = new GenerateCommand( this, "Generate");
		saveCommand = new SaveRecordCommand2( this, "Save", generator);
		helpCommand = new MarshalHelpCommand( this, "Help");
		generatorBackCommand = new MarshalBackToGeneratorCommand( this, "Back", generator);
		
		// assemble the user interface
		addCommand( generateCommand);
		addCommand( helpCommand);
		addCommand( generatorBackCommand);
		addCommand( saveCommand);
		addCommand( addPhraseCommand);
		addComponent( phraseField);
		addComponent( new SeparatorItem());
		addComponent( lengthField);
		addComponent( new SeparatorItem());
		addComponent( passwordField);
	}
	
}
