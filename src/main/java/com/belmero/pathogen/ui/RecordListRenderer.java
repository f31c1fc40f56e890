package com.belmero.pathogen.ui;

import com.dornevan.i_2;
import com.belmero.pathogen.Credential;

/**
 * This is the custom renderer for records items, where each item shows the
 * record name and its password.
 * 
 */
public final class RecordListRenderer extends TextLabelItem implements
		com.a.a.o {

	public RecordListRenderer(RecordsScreen recordsScreen) {
		super(recordsScreen, "Hello", "World");
	}

	public final i_2 a(com.a.a.l list, Object item, int index, boolean select) {

		final Credential credential = (Credential) item;

		this.text = credential.name;

		this.secondaryText = credential.password;

		if (select) {
			t_2 = true;
			Z().c(100);
			Z().b(0xFFFFFF);
		} else {
			t_2 = false;
			Z().c(0);
			Z().b(0x000000);
		}

		return this;
	}

	public final i_2 a_() {
		return null;
	}
}
