package com.dornevan.style;

import com.dornevan.ArgbImage;
import com.dornevan.ItemLayout;
import com.mobile.ui.style.Insets;

import java.util.Hashtable;

/**
 * How a component looks: its insets, colours, font, border, background
 * image and the opacity of its background (transparency 0 paints no
 * background, 100 paints it solid). The colours and the font come from the
 * installed theme under the component's style name.
 */
public final class Style extends Insets {

    private int fgColor;
    private int bgColor = 0xFFFFFF;
    private int selFgColor = 0xFFFFFF;
    private int selBgColor = 0x3A78C2;
    private int borderColor = 0x808080;
    private int transparency;
    private ItemLayout font = ItemLayout.getFont("default");
    private Border border;
    private ArgbImage backgroundImage;

    public Style(int transparency) {
        this.transparency = transparency;
    }

    /**
     * Takes the theme's settings for the style name, each falling back to
     * the theme's default for every style.
     */
    public void load(Hashtable theme, String name) {
        if (theme == null) {
            return;
        }
        fgColor = color(theme, name, "fgColor", fgColor);
        bgColor = color(theme, name, "bgColor", bgColor);
        selFgColor = color(theme, name, "selFgColor", selFgColor);
        selBgColor = color(theme, name, "selBgColor", selBgColor);
        borderColor = color(theme, name, "borderColor", borderColor);
        String f = value(theme, name, "font");
        if (f != null) {
            font = ItemLayout.getFont(f);
        }
    }

    private static String value(Hashtable theme, String name, String key) {
        Object v = theme.get(name + "." + key);
        return (String) (v != null ? v : theme.get(key));
    }

    private static int color(Hashtable theme, String name, String key, int old) {
        String v = value(theme, name, key);
        return v == null ? old : Integer.parseInt(v.trim(), 16);
    }

    public int getFgColor() {
        return fgColor;
    }

    public void setFgColor(int color) {
        fgColor = color;
    }

    public int getBackgroundColor() {
        return bgColor;
    }

    public int getSelectedFgColor() {
        return selFgColor;
    }

    public int getSelectedBgColor() {
        return selBgColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    public int getTransparency() {
        return transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public ItemLayout getFont() {
        return font;
    }

    public ArgbImage getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(ArgbImage image) {
        backgroundImage = image;
    }
}
