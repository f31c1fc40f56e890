package com.belmero.pathogen.ui;

import com.a.a.g.b;
import com.dornevan.i_2;
import com.belmero.pathogen.PasswordStore;

/**
 * The screen listing the saved password records.
 * 
 */
public final class RecordsScreen extends BaseScreen {
	
	PasswordStore storage;

	/** The list of saved records. */
	com.a.a.l list;

	private com.a.a.s newRecordCommand, deleteCommand, renameCommand, refreshCommand;

	public RecordsScreen(com.a.a.s back) {
		super("Passwords Manager");
		a(new com.a.a.j.e());

		storage = new PasswordStore();
		list = new com.a.a.l(PasswordStore.loadPasswords());
		list.a(new RecordListRenderer(this));
		
	   new ReturnCommand(this,"Back"); 
		newRecordCommand = new NewRecordCommand(this, "New Record", this);
		deleteCommand = new DeleteRecordCommand(this, "Delete");
		renameCommand = new RenameRecordCommand(this, "Rename");
		refreshCommand = new RecordsRefreshCommand(this, "Refresh");

		a((Object) "Center", (i_2) list);

        f(back);
        f(deleteCommand);
        f(refreshCommand);
        f(renameCommand);
        f(newRecordCommand);
	}

	/**
	 * This method is executed to reload the records displayed by the records
	 * screen. It is executed after the user saves a new password
	 * from the records screen.
	 */
	void reloadRecords() {
		list.a(new b(
				PasswordStore.loadPasswords()));
	}
}
