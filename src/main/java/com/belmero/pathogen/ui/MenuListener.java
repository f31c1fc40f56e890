package com.belmero.pathogen.ui;

final class MenuListener extends com.a.a.a.z
{
	private final com.a.a.s	command;

	private final HelpPage	screen;

	MenuListener(HelpPage screen, com.a.a.s command)
	{
		this.screen = screen;
		this.command = command;
	}

	/**
	 * Only indices 0 and 4 react; every other index does nothing.
	 */
	public void a(int index)
	{
		switch (index)
		{
			case 0:
			{
				// Index 0 opens a cancellable loading screen holding the stored command.
				new CancellableLoadingScreen(this.screen, this.command).aA();
				break;
			}

			case 4:
			{
				this.screen.aB();
				break;
			}
		}
	}
}
