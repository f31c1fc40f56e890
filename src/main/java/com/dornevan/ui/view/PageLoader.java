package com.dornevan.ui.view;

import com.dornevan.Screen;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the pages an {@link HtmlView} shows: a URL <code>file:///name.html</code>
 * is the class-path resource <code>/name.html</code>, read as Latin-1 text.
 */
public class PageLoader {

    private static final String FILE = "file:///";

    /**
     * @param screen the screen the pages are shown on
     */
    public PageLoader(Screen screen) {
    }

    /**
     * Gives the text of a page.
     *
     * @throws IOException when the URL is not a file:/// one or the resource is missing
     */
    public String load(String url) throws IOException {
        if (url == null || !url.startsWith(FILE)) {
            throw new IOException("Not a file URL: " + url);
        }
        String path = "/" + url.substring(FILE.length());
        InputStream in = getClass().getResourceAsStream(path);
        if (in == null) {
            throw new IOException("No page " + path);
        }
        try {
            StringBuffer text = new StringBuffer();
            byte[] buffer = new byte[512];
            int n;
            while ((n = in.read(buffer)) > 0) {
                for (int i = 0; i < n; i++) {
                    text.append((char) (buffer[i] & 0xFF));
                }
            }
            return text.toString();
        } finally {
            in.close();
        }
    }
}
