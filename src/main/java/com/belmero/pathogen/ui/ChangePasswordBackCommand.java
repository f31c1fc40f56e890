package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;

/**
	 * This event handler for the 'Back' command on the 'Change Password' screen.
	 * This code does its job by returning to the previous screen cancelling all
	 * operations on this screen.
	 */
	final class ChangePasswordBackCommand extends Command {
		
		private final UserAccountScreen account;

		/** A constructor used by the password change form. */
		ChangePasswordBackCommand(ChangePasswordForm form, String name,
				UserAccountScreen account) {
			super(name);
			this.account = account;
		}

		/** A click event handler for the "Back" command. */
		public final void perform(CommandEvent evt) {
			 account.goBack();
		}
	}
