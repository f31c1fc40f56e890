/*
 * Measures and paints a label whose text and icon are both optional. In the default alignment the
 * icon sits left of the text and the preferred height is the taller of the two. With CENTER the
 * icon is stacked above the text and each is centred horizontally in the component. Setting the
 * text or icon requests a repaint; setting the alignment does not.
 */
package com.dornevan;

import com.dornevan.style.Style;
import com.mobile.ui.geom.Size;

/**
 * A line of text with an optional icon before it, or above it when
 * centred.
 */
public class Label extends Drawable {

    /** Alignment that centres the icon above the text. */
    public static final int CENTER = 4;

    /** The room between the icon and the text. */
    public int gap = 2;

    private String text;
    private ArgbImage icon;
    private int alignment;

    public Label() {
        this(null);
    }

    public Label(String text) {
        this("Label", text);
    }

    Label(String styleName, String text) {
        super(styleName);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public void setIcon(ArgbImage icon) {
        this.icon = icon;
        repaint();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    protected Size calcPreferredSize() {
        ItemLayout font = getStyle().getFont();
        int tw = text == null ? 0 : font.stringWidth(text);
        int th = text == null ? 0 : font.getHeight();
        int iw = icon == null ? 0 : icon.getWidth();
        int ih = icon == null ? 0 : icon.getHeight();
        // The gap counts only when both icon and text are present. Example: a 16x16 icon, text 40
        // wide and 12 high, gap 2 gives 58x16 by default and 40x30 with CENTER.
        int g = icon != null && text != null ? gap : 0;
        if (alignment == CENTER) {
            return new Size(Math.max(tw, iw), ih + g + th);
        }
        return new Size(iw + g + tw, Math.max(ih, th));
    }

    public void paint(Graphics g) {
        Style s = getStyle();
        // Non-centred content starts inside the style's padding.
        int x = getX() + s.getPadding(rightToLeft, 1);
        int y = getY() + s.getPadding(false, 0);
        Size size = calcPreferredSize();
        if (alignment == CENTER) {
            // When centred, padding is ignored and the whole block is centred in the bounds using
            // the preferred size: a 100-wide label with a 40-wide block starts 30 in.
            x = getX() + (getWidth() - size.width) / 2;
            y = getY() + (getHeight() - size.height) / 2;
        }
        if (icon != null) {
            int ix = alignment == CENTER ? getX() + (getWidth() - icon.getWidth()) / 2 : x;
            g.drawImage(icon, ix, y);
            if (alignment == CENTER) {
                // Moves past the icon and the gap so the text lands below it when centred or
                // beside it otherwise.
                y += icon.getHeight() + gap;
            } else {
                x += icon.getWidth() + gap;
            }
        }
        if (text != null) {
            ItemLayout font = s.getFont();
            g.setFont(font);
            g.setColor(selected ? s.getSelectedFgColor() : s.getFgColor());
            // Centred text is centred on its own width rather than the block's, so narrower text
            // sits in the middle under a wider icon.
            int tx = alignment == CENTER ? getX() + (getWidth() - font.stringWidth(text)) / 2 : x;
            g.drawString(text, tx, y);
        }
    }
}
