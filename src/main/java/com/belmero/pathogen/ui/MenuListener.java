package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.ui.view.PageListener;

final class MenuListener extends PageListener
{
	private final Command	command;

	private final HelpPage	screen;

	MenuListener(HelpPage screen, Command command)
	{
		this.screen = screen;
		this.command = command;
	}

	/**
	 * Only indices 0 and 4 react; every other index does nothing.
	 */
	public void statusChanged(int index)
	{
		switch (index)
		{
			case 0:
			{
				// Index 0 opens a cancellable loading screen holding the stored command.
				new CancellableLoadingScreen(this.screen, this.command).show();
				break;
			}

			case 4:
			{
				this.screen.goBack();
				break;
			}
		}
	}
}
