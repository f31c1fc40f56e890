package com.dornevan.ui.resources;

import java.util.Hashtable;

/**
 * Holds the installed theme: the styles' settings and any texts it gives,
 * and the skin that paints text fields.
 */
public final class Localizer {

    private static final Localizer instance = new Localizer();

    private Hashtable theme = new Hashtable();

    private final Skin skin = new Skin();

    private Localizer() {
    }

    public static Localizer getInstance() {
        return instance;
    }

    /** Installs a theme; components read it when their style is next loaded. */
    public void setTheme(Hashtable theme) {
        this.theme = theme;
    }

    public Hashtable getTheme() {
        return theme;
    }

    /** The text installed for a key, or the fallback when there is none. */
    public String getString(String key, String fallback) {
        Object s = theme.get(key);
        return s instanceof String ? (String) s : fallback;
    }

    public Skin getSkin() {
        return skin;
    }
}
