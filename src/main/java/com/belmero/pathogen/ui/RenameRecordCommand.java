/*
 * Renames the selected credential to text the user types, then gives the records screen a new
 * PasswordStore and reloads its list; a null result from the prompt changes nothing.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.dornevan.list.ListModel;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;

final class RenameRecordCommand extends Command
{
	private final RecordsScreen mainScreen;

	RenameRecordCommand(RecordsScreen mainScreen, String title) 
	{
		super(title);

		this.mainScreen = mainScreen;
	}

	public void perform(CommandEvent event)
	{
		Credential record;
		String title;

		// The selection is checked before prompting, so the user is never asked for a name when no
		// record is selected.
		record = (Credential) this.mainScreen.list.getSelectedItem();
		if (record != null)
		{
			title = AppUtils.promptInput("Rename to:", "Rename");

			if (title != null)
			{
				this.mainScreen.storage.updatePassword(record, title);

				// reopen the store and refresh the list
				this.mainScreen.storage = new PasswordStore();

				this.mainScreen.list.setModel(new ListModel(PasswordStore.loadPasswords()));
			}
		} else
		{
			AppUtils.showInfo("Select the record to rename.", "Rename");
		}
	}

}
