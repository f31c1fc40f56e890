package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;

/**
	 * This is the event firer for the command that is executed from the record
	 * screen when the user presses the save option.
	 */
	final class SaveRecordCommand extends Command {
		
		private final RecordsScreen records;
		private final NewRecordScreen screen;

		/**
		 * A constructor used by the event handler.
		 */
		SaveRecordCommand(NewRecordScreen screen , String name, RecordsScreen records) {
			super(name);
			this.screen = screen;
			this.records = records;
		}

		/**
		 * Executed when the 'Save' command on the record screen is executed.
		 */
		public final void perform(CommandEvent evt) {
			final String password = screen.passwordPanel.textField.getText();
			if (password == null || password.length() <= 0) {
				AppUtils.showInfo(
						"Please enter the password to save.", "Save");
				return;
			}

			final String name = AppUtils
					.promptInput("Enter record name:", "Save");

			if (name == null || name.length() <= 0) {
				return;
			}

			/*
			 * Check whether the name entered by the user is a valid record name.
			 * If so, save the password under that name.
			 */
			if (AppUtils.isSafeKey(name)) {

				final Credential[] keys = PasswordStore.loadPasswords();
				if (keys != null) {
					for (int i = 0; i < keys.length; i++) {
						final Credential key = keys[i];
						if (key.name.compareTo(name) == 0) {
							AppUtils.showInfo(
									"A record with a similar name exists.",
									"Save");
							return;
						}
					}
				}

				PasswordStore.savePassword(new Credential(name, password));
	
				records.goBack();
				records.reloadRecords();
				return;
			}

			AppUtils.showInfo("Invalid record name.", "Save");
			return;
		}
	}
