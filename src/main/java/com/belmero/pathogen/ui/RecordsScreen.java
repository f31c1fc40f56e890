package com.belmero.pathogen.ui;

import com.dornevan.ChoiceGroup;
import com.dornevan.Command;
import com.dornevan.list.ListModel;
import com.mobile.ui.layout.BorderLayout;
import com.belmero.pathogen.PasswordStore;

/**
 * The screen listing the saved password records.
 * 
 */
public final class RecordsScreen extends BaseScreen {
	
	PasswordStore storage;

	/** The list of saved records. */
	ChoiceGroup list;

	private Command newRecordCommand, deleteCommand, renameCommand, refreshCommand;

	public RecordsScreen(Command back) {
		super("Passwords Manager");
		setLayout(new BorderLayout());

		storage = new PasswordStore();
		list = new ChoiceGroup(PasswordStore.loadPasswords());
		list.setRenderer(new RecordListRenderer(this));
		
	   new ReturnCommand(this,"Back"); 
		newRecordCommand = new NewRecordCommand(this, "New Record", this);
		deleteCommand = new DeleteRecordCommand(this, "Delete");
		renameCommand = new RenameRecordCommand(this, "Rename");
		refreshCommand = new QuitCommand(this, "Refresh");

		addComponent("Center", list);

        addCommand(back);
        addCommand(deleteCommand);
        addCommand(refreshCommand);
        addCommand(renameCommand);
        addCommand(newRecordCommand);
	}

	/**
	 * This method is executed to reload the records displayed by the records
	 * screen. It is executed after the user saves a new password
	 * from the records screen.
	 */
	void reloadRecords() {
		list.setModel(new ListModel(
				PasswordStore.loadPasswords()));
	}
}
