/*
 * Renders the list by reusing this one TextLabelItem for every row. getItem copies a credential's
 * name and password into its title and text. Selected rows get full transparency 100 and white
 * text, all others transparency 0 and black text, and the item returns itself.
 */
package com.belmero.pathogen.ui;

import com.dornevan.ChoiceGroup;
import com.dornevan.Drawable;
import com.dornevan.ui.view.Renderer;
import com.belmero.pathogen.Credential;

/**
 * This is the custom renderer for records items, where each item shows the
 * record name and its password.
 * 
 */
public final class RecordListRenderer extends TextLabelItem implements
		Renderer {

	public RecordListRenderer(RecordsScreen recordsScreen) {
		// The title and text given here are overwritten on every getItem call.
		super(recordsScreen, "Hello", "World");
	}

	public final Drawable getItem(ChoiceGroup list, Object item, int index, boolean select) {

		// The list model must hold Credential objects, or this cast throws ClassCastException.
		final Credential credential = (Credential) item;

		this.title = credential.name;

		this.text = credential.password;

		if (select) {
			selected = true;
			getStyle().setTransparency(100);
			getStyle().setFgColor(0xFFFFFF);
		} else {
			selected = false;
			getStyle().setTransparency(0);
			getStyle().setFgColor(0x000000);
		}

		return this;
	}

	public final Drawable getFocusItem(ChoiceGroup list) {
		return null;
	}
}
