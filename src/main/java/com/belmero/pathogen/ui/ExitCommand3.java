package com.belmero.pathogen.ui;

import com.a.a.c.b;

import javax.microedition.midlet.MIDlet;

/**
 * Ends the whole application when triggered; the platform does not call destroyApp afterwards.
 */
final class ExitCommand3 extends com.a.a.s
{
	private final MIDlet midlet;

	ExitCommand3(NewPasswordScreen newPasswordScreen, String title, MIDlet midlet)
	{
		super(title);

		this.midlet = midlet;
	}

	public void a(b event)
	{
		midlet.notifyDestroyed();
	}
}
