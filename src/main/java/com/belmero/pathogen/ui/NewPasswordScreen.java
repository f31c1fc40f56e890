/*
 * Form for creating the first password. It has two masked password fields, a choice of three
 * security questions and an answer field, with Exit and Create soft keys. The panels are
 * package-visible so SaveAccountCommand, built with this screen, can read them. savePassword
 * stores the password, sets the warned flag, shows a short confirmation and calls goBack on the
 * main menu.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.TextBase;
import com.mobile.ui.layout.LinearLayout;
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

		private Command exitCommand;

		private MainMenu menu;

		public NewPasswordScreen(MIDlet midlet, MainMenu menu) {
			super("New password");

			setLayout(new LinearLayout(2));

			this.menu = menu;

			newPasswordField = new LabeledInputPanel(null,
					"New password:", null);
			newPasswordField
					.setChoices(new String[] { "abc", "Abc", "ABC", "123" });
			newPasswordField.setConstraint(TextBase.PASSWORD);

			confirmField = new LabeledInputPanel(null,
					"Confirm password:", null);
			confirmField.setChoices(new String[] { "abc", "Abc", "ABC", "123" });
			confirmField.setConstraint(TextBase.PASSWORD);

			questionChoice = new ChoicePanel(null,
					"Choose a security question:", questions, 1);


			// Unlike the two password panels, the answer field is not given the PASSWORD
			// constraint, so its text is not masked.
			answerField = new LabeledInputPanel(null, "Answer:", null);
			answerField.setChoices(new String[] { "abc", "Abc", "ABC", "123" });

			exitCommand = new ExitCommand3(this,
					"Exit", midlet);

			this.addCommand(exitCommand);
			addCommand(new SaveAccountCommand(this, "Create"));

			addComponent(newPasswordField);
			addComponent(new SeparatorItem());
			addComponent(confirmField);
			addComponent(new SeparatorItem());
			addComponent(questionChoice);
			addComponent(new SeparatorItem());
			addComponent(answerField);
		}

		/** Saves the new password to the application's data store. */
		void savePassword(String password) {
			AppUtils.saveProperty("password", password);

			// The warned flag is set right after the password is stored, so both change together
			// on every successful save.
			AppUtils.setWarned();

			// The confirmation closes itself after 1000 milliseconds.
			Dialog.showTimed("Account",
					"Password created successfully!", 4, null,
					null, null, 1000L);

			// goBack is called on the main menu, not on this screen.
			menu.goBack();

		}
	}
