/*
 * Opens the new-record screen when AppUtils.hasRoom allows another record; otherwise it shows an
 * upgrade prompt instead.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;

final class NewRecordCommand extends Command
{
	private final RecordsScreen mainScreen;

	NewRecordCommand(RecordsScreen listScreen, String title, RecordsScreen mainScreen)
	{
		super(title);

		// The screen opened in perform is built from this third argument.
		this.mainScreen = mainScreen;
	}

	public void perform(CommandEvent event)
	{
		// the evaluation version limits how many records may be created
		if (AppUtils.hasRoom())
		{
			new NewRecordScreen(this.mainScreen).show();
		} else
		{
			String warning = ("You have exceeded the maximum number of passwords records that you can create in the evaluation version. Please upgrade to the full version.");
			AppUtils.promptUpgrade(warning);
		}
	}
}
