package com.belmero.pathogen.ui.appearance;

import com.dornevan.m;
import com.dornevan.s;
import com.dornevan.x;

public final class PreviewForm extends x
{
	/**
	 * The caller supplies backCommand, which decides where leaving the preview goes.
	 */
	public PreviewForm(s backCommand, String message)
	{
		super("Preview");

		this.f(backCommand);
		this.a(new m(message));
	}
}
