/*
 * Deletes the selected credential after a yes/no confirmation, then rebuilds the records screen's
 * list from a fresh load of the password store; with no selection it only shows a hint.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.event.CommandEvent;
import com.dornevan.list.ListModel;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;

final class DeleteRecordCommand extends Command
{
	private final RecordsScreen mainScreen;

	DeleteRecordCommand(RecordsScreen mainScreen, String title) 
	{
		super(title);

		this.mainScreen = mainScreen;
	}

	public void perform(CommandEvent event)
	{
		Credential record;

		// The confirmation comes before the selection check, so a missing selection is reported
		// only after the user answers Yes.
		boolean result = Dialog.confirm("Delete", "Delete this record?", 2, null, "Yes", "No");
		if (result)
		{
			record = (Credential) this.mainScreen.list.getSelectedItem();
			if (record != null)
			{
				PasswordStore.deletePassword(record);

				this.mainScreen.list.setModel(new ListModel(PasswordStore.loadPasswords()));
			} else
			{
				AppUtils.showInfo("Select the record to delete.", "Delete");
			}
		}
	}
}
