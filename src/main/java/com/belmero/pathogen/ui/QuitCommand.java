package com.belmero.pathogen.ui;

import com.a.a.c.b;

final class QuitCommand extends com.a.a.s
{
	private final RecordsScreen mainScreen;

	QuitCommand(RecordsScreen mainScreen, String title) 
	{
		super(title);

		this.mainScreen = mainScreen;
	}

	/**
	 * Quitting is handled entirely by the records screen's q method.
	 */
	public void a(b event)
	{
		mainScreen.q();
	}
}
