package com.dornevan.ui.resources;

import com.dornevan.Graphics;
import com.dornevan.ItemLayout;
import com.dornevan.T9TextField;
import com.dornevan.TextBase;
import com.dornevan.list.ItemStyle;
import com.dornevan.style.Style;
import com.dornevan.ui.view.Renderer;

/**
 * Paints the frame and the cursor of text fields in the theme's colours.
 */
public final class Skin {

    /** Paints the field's box: its background and a frame, in the selection colour while edited. */
    public void paintTextField(Graphics g, TextBase field) {
        Style s = field.getStyle();
        g.fillRect(field.getX(), field.getY(), field.getWidth(), field.getHeight(), s.getBackgroundColor(), 100);
        g.setColor(field.isArmed() ? s.getSelectedBgColor() : s.getBorderColor());
        g.drawRect(field.getX(), field.getY(), field.getWidth() - 1, field.getHeight() - 1);
    }

    /** Paints the cursor of the field that has the focus. */
    public void paintCursor(Graphics g, T9TextField field) {
        if (!field.isArmed()) {
            return;
        }
        Style s = field.getStyle();
        ItemLayout font = s.getFont();
        int line = field.getSegmentIndex();
        String segment = field.getDisplayText(field.getSegment(Math.min(line, field.getSegmentCount() - 1)));
        int index = Math.max(0, Math.min(field.getCharIndex(), segment.length()));
        int x = field.getX() + s.getPadding(false, 1) + font.substringWidth(segment, 0, index);
        int y = field.getY() + s.getPadding(false, 0) + line * (font.getHeight() + field.getLineSpacing());
        g.setColor(s.getFgColor());
        g.fillRect(x, y, 1, font.getHeight());
    }

    /** The renderer for the lines of a single-line field. */
    public Renderer getRenderer(TextBase field) {
        return new ItemStyle(false);
    }

    /** The renderer for the lines of a multi-line field. */
    public Renderer getRenderer(TextBase field, boolean multiLine) {
        return new ItemStyle(false);
    }
}
