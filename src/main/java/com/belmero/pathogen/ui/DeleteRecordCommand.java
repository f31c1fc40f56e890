package com.belmero.pathogen.ui;

import com.a.a.c.b;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;

final class DeleteRecordCommand extends com.a.a.s
{
	private final RecordsScreen mainScreen;

	DeleteRecordCommand(RecordsScreen mainScreen, String title) 
	{
		super(title);

		this.mainScreen = mainScreen;
	}

	public void a(b event)
	{
		Credential record;
		RecordsScreen parent;

		// Confirmation comes first, so a missing selection is reported only after the user answers
		// Yes.
		boolean result = com.a.a.y.a("Delete", "Delete this record?", 2, null, "Yes", "No");
		if (result)
		{
			parent = this.mainScreen;
			record = (Credential) parent.list.j();
			if (record != null)
			{
				PasswordStore.deletePassword(record);

				parent = this.mainScreen;
				// After deletion, the list is rebuilt from a fresh load.
				parent.list.a(new com.a.a.g.b(PasswordStore.loadPasswords()));
			} else
			{
				AppUtils.showInfo("Select the record to delete.", "Delete");
			}
		}
	}
}
