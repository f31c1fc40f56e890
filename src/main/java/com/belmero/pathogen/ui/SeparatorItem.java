package com.belmero.pathogen.ui;

import com.dornevan.DeviceConfig;
import com.dornevan.Drawable;
import com.dornevan.Graphics;
import com.mobile.ui.geom.Size;

/**
 * A horizontal line used to separate the items of a form. The line spans the
 * width of the display and is one pixel high.
 * 
 */
public final class SeparatorItem extends Drawable {

	private int width;
	private int height;

	public SeparatorItem() {
		setFocusable(false);
		width = DeviceConfig.getInstance().getWidth();
		height = 1;
		getStyle().setPadding(3, 3, 3, 3);
	}

	/**
	 * A separator does not have any content, so this method does nothing.
	 */
	public final void refresh() {
	}

	/**
	 * This method draws the separator.
	 */
	public final void paint(Graphics g) {
		g.setColor(0xcce3c7);
		g.fillRect(getX(), getY(), width, height);
	}

	public final String getTitle() {
		return "Separator";
	}

	protected final Size calcPreferredSize() {
		return new Size(width - 10, height);
	}

}
