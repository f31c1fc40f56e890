package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.AppUtils;

/**
	 * The command event handler for the "Change" command on the Password Change
	 * form. This implementation simply performs three checks on the fields filled
	 * by the user in the input panels to make sure: 
	 *  1. The information provided by the user is authentic.
	 *  2. a new password is entered once. 
	 *  3. a new password is confirmed.
	 *  On successful completion of these checks, the new password is saved and
	 *  the program informs the user about the success of the operation
	 */
	final class ChangePasswordCommand extends Command {
		
		private final ChangePasswordForm form;

		/**
		 * Constructor used in the creation of the Change Password forms.
		 */
		ChangePasswordCommand(ChangePasswordForm form, String label) {
			super(label);
			this.form = form;
		}

		/**
		 * Triggered upon the execution of the change password command.
		 */
		public final void perform(CommandEvent evt) {
			
			final String oldPassword = form.oldPassword.textField.getText();
			if (oldPassword != null && oldPassword.length() > 0) {

				final String newPassword = form.newPassword.textField.getText();
				if (newPassword != null && newPassword.length() > 0) {

					final String confirmPassword = form.confirmPassword.textField
							.getText();
					if (confirmPassword != null && confirmPassword.length() > 0) {

						if (oldPassword.compareTo(AppUtils
								.loadProperty("password")) != 0) {
							AppUtils.showError(
									"Wrong old password!", "Change");
							return;
						}

						if (newPassword.compareTo(confirmPassword) != 0) {
							AppUtils.showError(
									"The passwords entered do not match!",
									"Change");
							return;
						}

						if (newPassword.length() < 4) {
							boolean ans = Dialog
									.confirm(
											null,
											"The password entered is not reliable! Do you want to specify another password?",
											"Yes", "No");

							if (ans) {
								return;
							}

							 ChangePasswordForm.savePassword(form, newPassword);
							return;
						}

						ChangePasswordForm.savePassword(form, newPassword);
						return;
					}

					AppUtils.showError(
							"The 'Confirm password' field cannot be empty!",
							"Change");
					return;
				}

				AppUtils.showError(
						"The 'New password' field cannot be empty!", "Change");
				return;
			}

			AppUtils.showError(
					"The 'Old password' field cannot be empty!", "Change");
			return;
		}
	}
