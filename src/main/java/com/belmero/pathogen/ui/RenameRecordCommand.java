package com.belmero.pathogen.ui;

import com.a.a.c.b;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;

final class RenameRecordCommand extends com.a.a.s
{
	private final RecordsScreen mainScreen;

	RenameRecordCommand(RecordsScreen mainScreen, String title) 
	{
		super(title);

		this.mainScreen = mainScreen;
	}

	public void a(b event)
	{
		Credential record;
		String title;
		RecordsScreen parent;

		parent = this.mainScreen;
		record = (Credential) parent.list.j();
		// With no record selected, a hint is shown instead of prompting for a name.
		if (record != null)
		{
			title = AppUtils.promptInput("Rename to:", "Rename");

			// A null answer from the prompt leaves the record unchanged.
			if (title != null)
			{
				parent = this.mainScreen;
				parent.storage.updatePassword(record, title);

				// reopen the store and refresh the list
				parent = this.mainScreen;
				parent.storage = new PasswordStore();

				parent = this.mainScreen;
				// The list is given a new model built from a fresh load.
				parent.list.a(new com.a.a.g.b(PasswordStore.loadPasswords()));
			}
		} else
		{
			AppUtils.showInfo("Select the record to rename.", "Rename");
		}
	}

}
