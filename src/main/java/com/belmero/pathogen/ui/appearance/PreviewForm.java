/*
 * Shows a screen titled "Preview" with one message label and the caller's back command.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.Command;
import com.dornevan.Label;
import com.dornevan.Screen;

public final class PreviewForm extends Screen
{
	public PreviewForm(Command backCommand, String message)
	{
		super("Preview");

		this.addCommand(backCommand);
		this.addComponent(new Label(message));
	}
}
