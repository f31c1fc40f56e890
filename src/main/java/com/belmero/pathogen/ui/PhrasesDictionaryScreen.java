package com.belmero.pathogen.ui;

import com.dornevan.ChoiceGroup;
import com.dornevan.Command;
import com.dornevan.Graphics;
import com.mobile.ui.layout.BorderLayout;
import com.dornevan.list.ItemStyle;

/**
 * The dictionary screen allows users to enter a phrase with which a secure
 * password shall be generated. Alternatively, they may select an existing one
 * from the dictionary.
 */
public final class PhrasesDictionaryScreen extends BaseScreen {
	
	ChoiceGroup phraseList;
	
	private Command renameCommand;
	private Command deleteCommand;
	private Command deleteAllCommand;
	private Command addWordCommand;
	private Command sortCommand;
	private Command findCommand;
	
	public PhrasesDictionaryScreen( Command backCommand, int usage, MarshalScreen marshalScreen) {
		super( "Phrases Dictionary");
		setLayout( new BorderLayout());
		setScrollable( false);

		phraseList = new ChoiceGroup( Graphics.getPhrases());
		phraseList.setRenderer( new ItemStyle( false));
		phraseList.selectionMode = 1;
		
		// 10: pick a phrase for the marshal screen, 87: browse only
		switch (usage) {
		case 10:
			phraseList.selectText = "Insert";
			phraseList.addActionListener( new InsertPhraseListener( this, marshalScreen));
			break;
		case 87:
			phraseList.selectText = "";
			break;
		}
		
		renameCommand = new RenamePhraseCommand( this, "Rename");
		deleteCommand = new DeletePhraseCommand( this, "Delete");
		deleteAllCommand = new DeleteAllPhrasesCommand( this, "Delete all");
		addWordCommand = new AddPhraseCommand( this, "Add word");
		sortCommand = new SortPhrasesCommand( this, "Sort");
		findCommand = new FindPhraseCommand( this, "Find");
		
		addCommand( backCommand);
		addCommand( findCommand);
		addCommand( sortCommand);
		addCommand( deleteAllCommand);
		addCommand( deleteCommand);
		addCommand( renameCommand);
		addCommand( addWordCommand);
		
		addComponent( "Center", phraseList);
	}
}
