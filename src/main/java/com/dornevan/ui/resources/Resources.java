package com.dornevan.ui.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A theme file: "[name]" lines start a theme, "key=value" lines belong to
 * the theme above them, '#' lines are comments.
 */
public final class Resources {

    private final Vector names = new Vector();
    private final Hashtable themes = new Hashtable();

    private Resources() {
    }

    /** Reads the theme file at a resource path; IOException when it is missing. */
    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("No resource " + path);
        }
        StringBuffer text = new StringBuffer();
        try {
            int c;
            while ((c = in.read()) != -1) {
                text.append((char) c);
            }
        } finally {
            in.close();
        }
        Resources r = new Resources();
        Hashtable theme = null;
        int start = 0;
        String s = text.toString();
        while (start < s.length()) {
            int end = s.indexOf('\n', start);
            if (end < 0) {
                end = s.length();
            }
            String line = s.substring(start, end).trim();
            start = end + 1;
            int eq = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                String name = line.substring(1, line.length() - 1);
                theme = new Hashtable();
                r.names.addElement(name);
                r.themes.put(name, theme);
            } else if (theme != null && eq > 0 && !line.startsWith("#")) {
                theme.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return r;
    }

    /** The names of the themes, in file order. */
    public String[] getThemeNames() {
        String[] list = new String[names.size()];
        names.copyInto(list);
        return list;
    }

    /** The settings of a theme, or null when there is none of that name. */
    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
