package com.belmero.pathogen.ui;

import com.a.a.e.b;
import com.dornevan.i_2;

/**
 * A horizontal line used to separate the items of a form. The line spans the
 * width of the display and is one pixel high.
 * 
 */
public final class SeparatorItem extends i_2 {

	private int width;
	private int height;

	public SeparatorItem() {
		i(false);
		width = com.a.a.v.a().n();
		height = 1;
		Z().b(3, 3, 3, 3);
	}

	/**
	 * A separator does not have any content, so this method does nothing.
	 */
	public final void U() {
	}

	/**
	 * This method draws the separator.
	 */
	public final void a(com.a.a.b_2 g) {
		g.a(0xcce3c7);
		g.d(s(), t(), width, height);
	}

	public final String r() {
		return "Separator";
	}

	protected final b l() {
		return new b(width - 10, height);
	}

}
