package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

final class QuitCommand extends Command
{
	private final RecordsScreen mainScreen;

	QuitCommand(RecordsScreen mainScreen, String title) 
	{
		super(title);

		this.mainScreen = mainScreen;
	}

	/**
	 * Refreshing is handled entirely by the records screen's reloadRecords method.
	 */
	public void perform(CommandEvent event)
	{
		mainScreen.reloadRecords();
	}
}
