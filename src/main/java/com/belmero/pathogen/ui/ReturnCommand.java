/*
 * Navigates back from the records screen by calling its goBack when the command is performed.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

final class ReturnCommand extends Command
{
	private final RecordsScreen mainScreen;

	ReturnCommand(RecordsScreen mainScreen, String title) 
	{
		super(title);

		this.mainScreen = mainScreen;
	}

	public void perform(CommandEvent event)
	{
		mainScreen.goBack();
	}
}
