package com.belmero.pathogen.ui;

import com.dornevan.Dialog;
import com.dornevan.TextBase;
import com.mobile.ui.layout.LinearLayout;
import com.belmero.pathogen.AppUtils;

/**
 * A screen for changing the password.
 * 
 */
public final class ChangePasswordForm extends BaseScreen {

	/** An input panel for the old password. */
	LabeledInputPanel oldPassword;

	/** An input panel for the new password. */
	LabeledInputPanel newPassword;

	/** An input panel for the password confirmation */
	LabeledInputPanel confirmPassword;

	/** A reference to the parent screen */
	private UserAccountScreen account;

	/**
	 * Creates an application screen for changing the password.
	 */
	public ChangePasswordForm(UserAccountScreen account) {
		super("Change password");

		setLayout(new LinearLayout(2));

		this.account = account;
		
		/* Initialize the password input panels. The first panel will handle the
		 * user's old password and the second will handle the new password. The
		 * third input panel will be used to confirm the new password.
		 */
		this.oldPassword = new LabeledInputPanel(null, "Old password:", null);
		oldPassword.setConstraint(TextBase.PASSWORD);
		oldPassword.setChoices(new String[] { "abc", "Abc", "ABC", "123" });
		
		this.newPassword = new LabeledInputPanel(null, "New password:", null);
		newPassword.setConstraint(TextBase.PASSWORD);
		newPassword.setChoices(new String[] { "abc", "Abc", "ABC", "123" });
		
		this.confirmPassword = new LabeledInputPanel(null, "Confirm password:", null);
		confirmPassword.setConstraint(TextBase.PASSWORD);
		confirmPassword.setChoices(new String[] { "abc", "Abc", "ABC", "123" });

		addCommand(new ChangePasswordBackCommand(this, 
				"Back", account));
                
		addCommand(new ChangePasswordCommand(this, "Change"));
		
		addComponent(oldPassword); addComponent(new SeparatorItem());
		addComponent(newPassword); addComponent(new SeparatorItem());
		addComponent(confirmPassword);
	}

	/**
	 * Saves the entered new password.
	 */
	static void savePassword(ChangePasswordForm form,
			String password) {
		AppUtils.saveProperty("password", password);

		Dialog.showTimed(null, "Password created successfully!", 4, null, null,
				null, 2000L);

		form.account.goBack();
	}
}
