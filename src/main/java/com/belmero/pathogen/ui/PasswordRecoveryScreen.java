/*
 * Loads the stored question and answer, shows the question as the label of a single answer field,
 * and offers Back and Recover soft keys. The expected answer is kept in the package-visible answer
 * field so that RecoverPasswordCommand, built with this screen, can check the typed reply against
 * it. Back leads to the account screen.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Label;
import com.mobile.ui.layout.LinearLayout;
import com.belmero.pathogen.AppUtils;

/**
 * This screen asks the user to answer the stored security question in order
 * to recover the password.
 * 
 */
public final class PasswordRecoveryScreen extends BaseScreen {
	
	private Label instructions;

	LabeledInputPanel answerField;

	private Command recoverCommand, backCommand;

	private String question;

	String answer;

	public PasswordRecoveryScreen(UserAccountScreen account) {
		super("Password Recovery");
		setLayout(new LinearLayout(2));

		instructions = new Label("Please answer the following question.");

		question = AppUtils
				.loadProperty("question");
		answer = AppUtils.loadProperty("answer");

		answerField = new LabeledInputPanel(null, question, null);
		answerField.setChoices(new String[] { "abc", "Abc", "ABC", "123" });

		recoverCommand = new RecoverPasswordCommand(this, "Recover");
		backCommand = new BackToAccountCommand(this, "Back", account);

		addCommand(backCommand);
		addCommand(recoverCommand);

		addComponent(instructions);
		addComponent(new SeparatorItem());
		addComponent(answerField);
	}
}
