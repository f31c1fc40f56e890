/*
 * Ends the application by calling notifyDestroyed on the MIDlet given at construction.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

import javax.microedition.midlet.MIDlet;

final class ExitCommand3 extends Command
{
	private final MIDlet midlet;

	ExitCommand3(NewPasswordScreen newPasswordScreen, String title, MIDlet midlet)
	{
		super(title);

		this.midlet = midlet;
	}

	public void perform(CommandEvent event)
	{
		midlet.notifyDestroyed();
	}
}
