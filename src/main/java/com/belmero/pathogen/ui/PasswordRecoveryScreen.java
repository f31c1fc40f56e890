package com.belmero.pathogen.ui;

import com.a.a.j.a;
import com.belmero.pathogen.AppUtils;

/**
 * This screen asks the user to answer the stored security question in order
 * to recover the password.
 * 
 */
public final class PasswordRecoveryScreen extends BaseScreen {
	
	private com.a.a.m instructions;

	LabeledInputPanel answerField;

	private com.a.a.s recoverCommand, backCommand;

	private String question;

	String answer;

	public PasswordRecoveryScreen(UserAccountScreen account) {
		super("Password Recovery");
		a(new a(2));

		instructions = new com.a.a.m("Please answer the following question.");

		question = AppUtils
				.loadProperty("question");
		answer = AppUtils.loadProperty("answer");

		answerField = new LabeledInputPanel(null, question, null);
		answerField.setInputModeOrder(new String[] { "abc", "Abc", "ABC", "123" });

		recoverCommand = new RecoverPasswordCommand(this, "Recover");
		backCommand = new BackToAccountCommand(this, "Back", account);

		f(backCommand);
		f(recoverCommand);

		a(instructions);
		a(new SeparatorItem());
		a(answerField);
	}
}
