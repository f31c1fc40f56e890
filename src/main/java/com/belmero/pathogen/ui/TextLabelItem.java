/*
 * Draws the title 5 pixels in from the item's left edge at its top, and the text a further 20
 * pixels right and 15 pixels down, both in the style's foreground colour. The item requests the
 * full device width and a height of 32.
 */
package com.belmero.pathogen.ui;

import com.dornevan.DeviceConfig;
import com.dornevan.Drawable;
import com.dornevan.Graphics;
import com.mobile.ui.geom.Size;

/**
 * An item that draws a title with an indented text line below it.
 */
public class TextLabelItem extends Drawable {

	String title;
	String text;
	private String content;
	
	/**
	 * Both values are recomputed from the item's position at the start of each paint, so no
	 * drawing offset carries over between paints.
	 */
	private int cursorX, cursorY;
	
	public TextLabelItem( RecordsScreen recordsScreen, String title, String text) {
		this.title = title;
		this.text = text;
	}

	public void paint( Graphics g) {
		cursorX = getX() ;
		cursorY = getY() ;

		g.setColor( getStyle().getFgColor());
		cursorX += 5;
		g.drawString( title, cursorX, cursorY);
		
		cursorX += 20;
		cursorY += 15;
		g.drawString( text, cursorX, cursorY);
	}
	
	protected Size calcPreferredSize() {
		return new Size( DeviceConfig.getInstance().getWidth(), 32);
	}
	
	public void setContent( String line) {
		this.content = line;
	}
	
	public String getContent() {
		return this.content;
	}
	
	public void refresh() {
		super.refresh();
	}
	
}
