package com.belmero.pathogen.ui;

import com.a.a.j.a;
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

		a(new a(2));

		this.account = account;
		
		/* Initialize the password input panels. The first panel will handle the
		 * user's old password and the second will handle the new password. The
		 * third input panel will be used to confirm the new password.
		 */
		this.oldPassword = new LabeledInputPanel(null, "Old password:", null);
		oldPassword.setConstraint(1 << 16);
		oldPassword.setInputModeOrder(new String[] { "abc", "Abc", "ABC", "123" });
		
		this.newPassword = new LabeledInputPanel(null, "New password:", null);
		newPassword.setConstraint(1 << 16);
		newPassword.setInputModeOrder(new String[] { "abc", "Abc", "ABC", "123" });
		
		this.confirmPassword = new LabeledInputPanel(null, "Confirm password:", null);
		confirmPassword.setConstraint(1 << 16);
		confirmPassword.setInputModeOrder(new String[] { "abc", "Abc", "ABC", "123" });

		f(new ChangePasswordBackCommand(this, 
				"Back", account));
                
		f(new ChangePasswordCommand(this, "Change"));
		
		a(oldPassword); a(new SeparatorItem());
		a(newPassword); a(new SeparatorItem());
		a(confirmPassword);
	}

	/**
	 * Saves the entered new password.
	 */
	static void savePassword(ChangePasswordForm form,
			String password) {
		final String np = password;
		final ChangePasswordForm cpf = form;

		AppUtils.saveProperty("password", np);

		com.a.a.y.a(null, "Password created successfully!", 4, null, null,
				null, 2000L);

		cpf.account.aB();
	}
}
