/*
 * Loads a page through the PageLoader on the event thread and parses it into a list of runs:
 * single words, each with its font and a flag for space before it, and breaks. layout() wraps the
 * runs into lines only when the content width has changed, and writes each word's position and the
 * total content height. paint() and onKeyPressed() call layout() first, then use that height to
 * clamp the scroll offset. Loading a new page clears the wrap width so the next layout wraps
 * again. The font table is static, so every view shares it.
 */
package com.dornevan.ui.view;

import com.dornevan.DeviceConfig;
import com.dornevan.Drawable;
import com.dornevan.Graphics;
import com.dornevan.ItemLayout;
import com.dornevan.style.Style;
import com.mobile.ui.geom.Size;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Shows a plain HTML page: headings, paragraphs, line breaks, bold and
 * italic text, wrapped to its width. Other tags are dropped. Up and down
 * scroll the page by a line.
 */
public class HtmlView extends Drawable {

    /** Break kinds: a line break, a paragraph, the end of a heading. */
    private static final int LINE = 1, PARAGRAPH = 2, HEADING = 3;

    /** The entities and their characters; &amp;amp; last, so it is not read twice. */
    private static final String[] ENTITIES = {"&lt;", "<", "&gt;", ">", "&quot;", "\"", "&nbsp;", "\u00A0",
        "&amp;", "&"};

    /** The fonts by key. */
    private static final Hashtable fonts = new Hashtable();
    /**
     * Key of the plain-text font in the table; null until setDefaultFont is called.
     */
    private static String defaultKey;

    private final PageLoader loader;
    private PageListener listener;

    /** The words and breaks of the page. */
    private Vector runs = new Vector();

    /** The width the words are wrapped at; -1 when they must be wrapped again. */
    private int wrapWidth = -1;
    /**
     * Height of the wrapped text from the last layout, not counting any gap left after the last
     * line.
     */
    private int contentHeight;
    /**
     * Pixels scrolled from the top; paint clamps it between 0 and contentHeight minus the view
     * height.
     */
    private int scroll;

    public HtmlView(PageLoader loader) {
        super("HtmlView");
        this.loader = loader;
        setFocusable(true);
    }

    /** Registers a font; text in bold or italic takes the one whose key says so. */
    public static void addFont(String key, ItemLayout font) {
        fonts.put(key, font);
    }

    /** Registers the font of plain text. */
    public static void setDefaultFont(String key, ItemLayout font) {
        // Goes into the same table as the other fonts, so a search for "bold" or "italic" can also
        // find it.
        fonts.put(key, font);
        defaultKey = key;
    }

    public void setPageListener(PageListener l) {
        listener = l;
    }

    /**
     * Loads a page on the event thread, telling the listener LOADING, then
     * SHOWN, or FAILED when it cannot be read.
     */
    public void setPage(final String url) {
        // Runs later on the event thread, so setPage returns before the page is read.
        DeviceConfig.getInstance().callSerially(new Runnable() {
            public void run() {
                load(url);
            }
        });
    }

    private void load(String url) {
        fire(PageListener.LOADING);
        int status = PageListener.SHOWN;
        String html;
        try {
            html = loader.load(url);
        } catch (IOException e) {
            // The failure text is parsed and shown like a page.
            html = "Page not found";
            status = PageListener.FAILED;
        }
        runs = parse(html);
        // Without this reset, a page of the same width would keep the old positions.
        wrapWidth = -1;
        scroll = 0;
        repaint();
        fire(status);
    }

    private void fire(int status) {
        if (listener != null) {
            listener.statusChanged(status);
        }
    }

    /**
     * With a part, takes the first key in Hashtable order that contains it, so "bold" matches both
     * "bold" and "sans-bold". With no match it falls back to the default font, and with no default
     * it uses the style's font.
     */
    private ItemLayout font(String part) {
        Object f = null;
        if (part == null) {
            f = defaultKey == null ? null : fonts.get(defaultKey);
        } else {
            for (Enumeration e = fonts.keys(); f == null && e.hasMoreElements();) {
                String key = (String) e.nextElement();
                f = key.indexOf(part) >= 0 ? fonts.get(key) : null;
            }
        }
        return f != null ? (ItemLayout) f : part == null ? getStyle().getFont() : font(null);
    }

    /** Splits a page into words, each with its font, and breaks. */
    private Vector parse(String html) {
        Vector v = new Vector();
        // bold and italic count the open tags and never go below 0, so a stray closing tag cannot
        // cancel a later opening one.
        int bold = 0, italic = 0, i = 0, n = html.length();
        boolean space = false;
        while (i < n) {
            if (html.charAt(i) == '<') {
                boolean comment = html.startsWith("<!--", i);
                int end = comment ? html.indexOf("-->", i) : html.indexOf('>', i);
                // A comment ends two characters past the start of "-->", which puts i after its
                // '>'. An unclosed tag or comment swallows the rest of the page.
                end = end < 0 ? n : comment ? end + 2 : end;
                String tag = comment ? "" : html.substring(i + 1, end).trim().toLowerCase();
                i = end + 1;
                // Keeps only the tag name, up to a space or '/'. "/h2" gives h2 with d = -1, "br/"
                // gives br, and "p class=x" gives p.
                int d = tag.startsWith("/") ? -1 : 1;
                int k = d < 0 ? 1 : 0;
                while (k < tag.length() && tag.charAt(k) > ' ' && tag.charAt(k) != '/') {
                    k++;
                }
                tag = tag.substring(d < 0 ? 1 : 0, k);
                if (tag.equals("b") || tag.equals("strong")) {
                    bold = Math.max(0, bold + d);
                } else if (tag.equals("i") || tag.equals("em")) {
                    italic = Math.max(0, italic + d);
                } else if (tag.length() == 2 && tag.charAt(0) == 'h' && tag.charAt(1) >= '1' && tag.charAt(1) <= '6') {
                    bold = Math.max(0, bold + d);
                    // An opening heading adds a paragraph gap and a closing heading adds the
                    // larger heading gap. For p, the opening and closing tags both add a paragraph
                    // break.
                    v.addElement(new Run(null, null, false, d < 0 ? HEADING : PARAGRAPH));
                } else if (tag.equals("p")) {
                    v.addElement(new Run(null, null, false, PARAGRAPH));
                } else if (tag.equals("br")) {
                    v.addElement(new Run(null, null, false, LINE));
                }
                continue;
            }
            int end = html.indexOf('<', i);
            String text = decode(html.substring(i, end < 0 ? n : end));
            i = end < 0 ? n : end;
            // Bold wins over italic when both are open.
            ItemLayout f = font(bold > 0 ? "bold" : italic > 0 ? "italic" : null);
            for (int j = 0; j < text.length();) {
                if (text.charAt(j) <= ' ') {
                    // The flag carries across tags. In "a<b>b</b>" the second word has no space,
                    // so layout keeps the two words together as one unit.
                    space = true;
                    j++;
                    continue;
                }
                int s = j;
                while (j < text.length() && text.charAt(j) > ' ') {
                    j++;
                }
                v.addElement(new Run(text.substring(s, j).replace('\u00A0', ' '), f, space, 0));
                space = false;
            }
        }
        return v;
    }

    /** Replaces the character entities; &amp;nbsp; becomes a non-breaking space. */
    private static String decode(String s) {
        for (int i = 0; i < ENTITIES.length; i += 2) {
            // Searching again from k + 1 skips the text just put in. Because &amp; comes last,
            // "&amp;lt;" gives "&lt;" and not "<".
            for (int k = s.indexOf(ENTITIES[i]); k >= 0; k = s.indexOf(ENTITIES[i], k + 1)) {
                s = s.substring(0, k) + ENTITIES[i + 1] + s.substring(k + ENTITIES[i].length());
            }
        }
        return s;
    }

    private int contentWidth() {
        Style s = getStyle();
        // With no width yet assigned, it wraps at the screen width less 10.
        return getWidth() == 0 ? DeviceConfig.getInstance().getWidth() - 10
                : getWidth() - s.getPadding(false, 1) - s.getPadding(false, 3);
    }

    private int viewHeight() {
        return getHeight() - getStyle().getPadding(false, 0) - getStyle().getPadding(false, 2);
    }

    /** Wraps the words into lines, unless already wrapped at this width. */
    private void layout() {
        int w = contentWidth();
        if (w == wrapWidth) {
            return;
        }
        wrapWidth = w;
        int dh = font(null).getHeight();
        int x = 0, y = 0, lineH = 0, gap = 0, first = 0, n = runs.size();
        // The extra pass with r null closes the last line.
        for (int i = 0; i <= n; i++) {
            Run r = i < n ? run(i) : null;
            boolean word = r != null && r.text != null;
            int j = i + 1, uw = 0, sp = 0;
            if (word) {
                uw = r.width();
                // Gathers the words that follow with no space between them, so the whole group
                // moves to the next line together.
                while (j < n && run(j).text != null && !run(j).space) {
                    uw += run(j++).width();
                }
                // A space is only added between words on the same line, never at the start of a
                // line.
                sp = r.space && lineH > 0 ? r.font.stringWidth(" ") : 0;
            }
            if (lineH > 0 && (!word || x + sp + uw > w)) {
                for (int k = first; k < i; k++) {
                    Run q = run(k);
                    q.y = y + lineH - q.font.getHeight();
                }
                y += lineH;
                // If a group is wider than the whole width on an empty line, it is placed there
                // anyway and runs past the edge.
                x = lineH = sp = 0;
            } else if (r != null && r.kind == LINE) {
                // Reached only when no line is open, so a first br just ends the line and a second
                // one adds a blank line.
                y += gap + dh;
                gap = 0;
            }
            if (word) {
                if (lineH == 0) {
                    y += gap;
                    gap = 0;
                    first = i;
                }
                x += sp;
                for (; i < j; i++) {
                    Run q = run(i);
                    q.x = x;
                    x += q.width();
                    lineH = Math.max(lineH, q.font.getHeight());
                }
                // Steps back so the loop's i++ lands on run j.
                i--;
            } else if (r != null && r.kind != LINE && y > 0) {
                // No gap at the top of the page. Gaps take the larger value rather than adding up,
                // so "</h1><p>" leaves one full line of gap.
                gap = Math.max(gap, r.kind == HEADING ? dh : dh / 2);
            }
        }
        contentHeight = y;
    }

    private Run run(int i) {
        return (Run) runs.elementAt(i);
    }

    protected Size calcPreferredSize() {
        layout();
        Style s = getStyle();
        return new Size(DeviceConfig.getInstance().getWidth() - s.getPadding(false, 1) - s.getPadding(false, 3),
                contentHeight);
    }

    public void paint(Graphics g) {
        layout();
        Style s = getStyle();
        int h = viewHeight();
        // max is applied last, so a page shorter than the view scrolls to 0.
        scroll = Math.max(0, Math.min(scroll, contentHeight - h));
        int left = getX() + s.getPadding(rightToLeft, 1), top = getY() + s.getPadding(false, 0);
        javax.microedition.lcdui.Graphics n = g.nativeGraphics;
        // Saves the native clip so it can be restored after drawing only inside the padded view.
        int cx = n.getClipX(), cy = n.getClipY(), cw = n.getClipWidth(), ch = n.getClipHeight();
        g.clipRect(getX(), top, getWidth(), h);
        g.setColor(s.getFgColor());
        for (int i = 0; i < runs.size(); i++) {
            Run r = run(i);
            int y = top + r.y - scroll;
            // Draws only the words that overlap the view vertically.
            if (r.text != null && y + r.font.getHeight() > top && y < top + h) {
                g.setFont(r.font);
                g.drawString(r.text, left + r.x, y);
            }
        }
        g.setClip(cx, cy, cw, ch);
    }

    /**
     * Up and down scroll the page by a line; when it cannot move (the whole
     * page fits), the keys go on to the screen, which scrolls it.
     */
    public void onKeyPressed(int keyCode) {
        int type = DeviceConfig.getInstance().getKeyType(keyCode);
        layout();
        int max = contentHeight - viewHeight();
        // Type 1 moves up a line and type 6 down. With a 16-high font, max 40 and scroll 32, a
        // press down gives min(48, 40) = 40.
        int next = Math.max(0, Math.min(scroll + (type == 1 ? -1 : 1) * font(null).getHeight(), max));
        if ((type == 1 || type == 6) && max > 0 && next != scroll) {
            scroll = next;
            repaint();
        } else {
            // Other keys, and presses that cannot move, go to the base class.
            super.onKeyPressed(keyCode);
        }
    }

    /** A word in its font, or a break. */
    private static final class Run {
        final String text;
        final ItemLayout font;
        final boolean space;
        final int kind;
        int x, y;

        Run(String text, ItemLayout font, boolean space, int kind) {
            this.text = text;
            this.font = font;
            this.space = space;
            this.kind = kind;
        }

        int width() {
            // Called only for words, since a break has no font.
            return font.stringWidth(text);
        }
    }
}
