package com.belmero.pathogen.ui;

import com.a.a.c.b;

final class ReturnCommand extends com.a.a.s
{
	private final RecordsScreen mainScreen;

	ReturnCommand(RecordsScreen mainScreen, String title) 
	{
		super(title);

		this.mainScreen = mainScreen;
	}

	/**
	 * Does nothing itself and hands control back to the records screen.
	 */
	public void a(b event)
	{
		mainScreen.aB();
	}
}
