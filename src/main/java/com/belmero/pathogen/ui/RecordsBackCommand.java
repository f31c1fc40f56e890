package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
	 * This command is triggered when the user clicks the back command on the
	 * new record screen and returns to the saved records screen.
	 */
	final class RecordsBackCommand extends Command {
		
		private final RecordsScreen records;

		/**
		 * A constructor used by the event handler.
		 */
		RecordsBackCommand(NewRecordScreen screen, String name, RecordsScreen records) {
			super(name);
			this.records = records;
		}

		/** 
		 * A handler for the click event triggered by tapping the back command.
		 */
		public final void perform(CommandEvent evt) {
			 records.goBack();
		}
	}
