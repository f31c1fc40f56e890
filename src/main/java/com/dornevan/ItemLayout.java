package com.dornevan;

import javax.microedition.lcdui.Font;

/**
 * A font: row height and string widths.
 */
public final class ItemLayout {

    final Font font;

    private ItemLayout(Font font) {
        this.font = font;
    }

    /**
     * Gives the font a name stands for: a name holding "bold" or "italic"
     * takes that style, "small" or "large" that size; the rest are plain
     * and medium.
     */
    public static ItemLayout getFont(String name) {
        int style = Font.STYLE_PLAIN;
        if (name.indexOf("bold") >= 0) {
            style |= Font.STYLE_BOLD;
        }
        if (name.indexOf("italic") >= 0) {
            style |= Font.STYLE_ITALIC;
        }
        int size = Font.SIZE_MEDIUM;
        if (name.indexOf("small") >= 0) {
            size = Font.SIZE_SMALL;
        } else if (name.indexOf("large") >= 0) {
            size = Font.SIZE_LARGE;
        }
        return new ItemLayout(Font.getFont(Font.FACE_PROPORTIONAL, style, size));
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int stringWidth(String s) {
        return font.stringWidth(s);
    }

    public int substringWidth(String s, int offset, int length) {
        return font.substringWidth(s, offset, length);
    }
}
