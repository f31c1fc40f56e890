package com.belmero.pathogen.ui;

import com.a.a.j.a;
import com.belmero.pathogen.AppUtils;

import javax.microedition.midlet.MIDlet;

/**
	 * The form used to create a new password. This form is similar to the one
	 * used in the changePassword form.
	 * 
	 */
	public final class NewPasswordScreen extends BaseScreen {

		LabeledInputPanel newPasswordField;

		LabeledInputPanel confirmField;

		LabeledInputPanel answerField;

		ChoicePanel questionChoice;

		private String[] questions = new String[] {
				"Who was your favourite teacher?",
				"What was your first pet called?",
				"What was your childhood dream job?", };

		private com.a.a.s exitCommand;

		private MainMenu menu;

		public NewPasswordScreen(MIDlet midlet, MainMenu menu) {
			super("New password");

			a(new a(2));

			this.menu = menu;

			newPasswordField = new LabeledInputPanel(null,
					"New password:", null);
			newPasswordField
					.setInputModeOrder(new String[] { "abc", "Abc", "ABC", "123" });
			newPasswordField.setConstraint(1 << 16);

			confirmField = new LabeledInputPanel(null,
					"Confirm password:", null);
			confirmField.setInputModeOrder(new String[] { "abc", "Abc", "ABC", "123" });
			confirmField.setConstraint(1 << 16);

			questionChoice = new ChoicePanel(null,
					"Choose a security question:", questions, 1);


			answerField = new LabeledInputPanel(null, "Answer:", null);
			answerField.setInputModeOrder(new String[] { "abc", "Abc", "ABC", "123" });

			exitCommand = new ExitCommand3(this,
					"Exit", midlet);

			this.f(exitCommand);
			f(new SaveAccountCommand(this, "Create"));

			a(newPasswordField);
			a(new SeparatorItem());
			a(confirmField);
			a(new SeparatorItem());
			a(questionChoice);
			a(new SeparatorItem());
			a(answerField);
		}

		/** Saves the new password to the application's data store. */
		void savePassword(String password) {
			AppUtils.saveProperty("password", password);

			AppUtils.setWarned();

			com.a.a.y.a("Account",
					"Password created successfully!", 4, null,
					null, null, 1000L);

			menu.aB();

		}
	}
