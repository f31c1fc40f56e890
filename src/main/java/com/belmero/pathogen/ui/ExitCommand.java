package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

import javax.microedition.midlet.MIDlet;

/**
	 * This is the event handler for the Exit command on the main menu. The purpose
	 * of this code is to cause the screen to close by notifying the device that the 
	 * MIDlet has been closed. 
	 * 
	 */
	final class ExitCommand extends Command {

		/** The MIDlet to be closed at this end. */
		private final MIDlet midlet;

		/** Constructs an ExitCommand with its associated MIDlet. */
		ExitCommand(MainMenu mainMenu, String name, MIDlet midlet) {
			super(name);
			this.midlet = midlet;
		}

		/** A click event handler for the click event triggered by the
		 *  user clicking the Exit command. 
		 */
		public final void perform(CommandEvent evt) {
			midlet.notifyDestroyed();
		}
	}
