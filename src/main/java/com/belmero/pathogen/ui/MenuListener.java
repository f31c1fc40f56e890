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
	 * Only LOADING and SHOWN react; every other status does nothing.
	 */
	public void statusChanged(int status)
	{
		switch (status)
		{
			case LOADING:
			{
				// Loading opens a cancellable loading screen holding the stored command.
				new CancellableLoadingScreen(this.screen, this.command).show();
				break;
			}

			case SHOWN:
			{
				this.screen.goBack();
				break;
			}
		}
	}
}
