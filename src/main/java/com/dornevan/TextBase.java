package com.dornevan;

import com.dornevan.style.Style;
import com.mobile.ui.geom.Size;
import com.mobile.ui.geom.Viewport;

import java.util.Vector;

/**
 * A text: one line, or lines wrapped at spaces to the component's width.
 * With the constraint flag 1 << 16 the text is shown masked.
 */
public class TextBase extends Drawable {

    /** The constraint flag that shows the text masked. */
    public static final int PASSWORD = 1 << 16;

    private String text = "";

    private final int rows;
    private final int columns;

    private int maxLength = 255;
    private int constraint;

    /** Whether the text is being edited. */
    protected boolean focused;

    /** The command the device puts on a focused field, if it has one. */
    protected Command itemCommand;

    /** The x of the text within the component. */
    protected int contentX;

    private Vector segments;
    private String wrappedText;
    private int wrappedWidth;

    /** A text of as many wrapped lines as it needs. */
    public TextBase() {
        this(0, 0);
    }

    /**
     * @param rows 1 for a single line, otherwise wrapped lines
     * @param columns how many characters wide it would be; 0 or less for the whole width
     */
    public TextBase(int rows, int columns) {
        super("TextArea");
        this.rows = rows;
        this.columns = columns;
        getStyle().setPadding(2, 2, 2, 2);
        contentX = 2;
    }

    public TextBase(String name, int rows, int columns) {
        this(rows, columns);
        initText(name);
    }

    void initText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        updateDisplay();
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxSize(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    /** The kind of input: the constraint without its flags (2 numeric, 3 phone, 5 decimal). */
    public int getInputType() {
        return constraint & 0xFFFF;
    }

    public boolean isSingleLine() {
        return rows == 1;
    }

    public boolean isScrollable() {
        return !isSingleLine();
    }

    public void setEditing(boolean editing) {
        focused = editing;
        updateDisplay();
    }

    /** Called when editing ends: the field is shown as not edited. */
    protected void clearState() {
        updateDisplay();
    }

    public void updateDisplay() {
        repaint();
    }

    public boolean isClearKey(int keyCode) {
        return keyCode == Screen.CLEAR_KEY;
    }

    public int getLineSpacing() {
        return 2;
    }

    /** The width of the text area. */
    public int getSize() {
        int w = getWidth() > 0 ? getWidth() : DeviceConfig.getInstance().getWidth() - 20;
        return w - getStyle().getPadding(false, 1) - getStyle().getPadding(false, 3);
    }

    /** The top of the text on the display. */
    public int getTop() {
        return getAbsoluteY() + getStyle().getPadding(false, 0);
    }

    /** The left of the text on the display. */
    public int getLeft() {
        return getAbsoluteX() + contentX;
    }

    /** Scrolls a part of the text, given relative to it, into view. */
    public void addViewport(Viewport part, Drawable source) {
        Screen s = getScreen();
        if (s != null) {
            s.scrollToVisible(getTop() + part.y, part.size.height);
        }
    }

    public int getSegmentCount() {
        return isSingleLine() ? 1 : wrap().size();
    }

    public String getSegment(int i) {
        return isSingleLine() ? text : (String) wrap().elementAt(i);
    }

    /** The text as shown: masked with the password flag. */
    public String getDisplayText(String s) {
        if ((constraint & PASSWORD) == 0) {
            return s;
        }
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            b.append('*');
        }
        return b.toString();
    }

    /** Breaks the text into lines at newlines and, to fit the width, at spaces. */
    private Vector wrap() {
        int width = getSize();
        if (segments != null && text.equals(wrappedText) && width == wrappedWidth) {
            return segments;
        }
        ItemLayout font = getStyle().getFont();
        segments = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int nl = text.indexOf('\n', start);
            String para = text.substring(start, nl < 0 ? text.length() : nl);
            while (font.stringWidth(para) > width) {
                int cut = para.length();
                while (cut > 1 && font.substringWidth(para, 0, cut) > width) {
                    cut--;
                }
                int space = para.lastIndexOf(' ', cut);
                if (space > 0) {
                    segments.addElement(para.substring(0, space));
                    para = para.substring(space + 1);
                } else {
                    segments.addElement(para.substring(0, cut));
                    para = para.substring(cut);
                }
            }
            segments.addElement(para);
            if (nl < 0) {
                break;
            }
            start = nl + 1;
        }
        wrappedText = text;
        wrappedWidth = width;
        return segments;
    }

    protected Size calcPreferredSize() {
        ItemLayout font = getStyle().getFont();
        if (isSingleLine()) {
            int w = columns > 0 ? columns * font.stringWidth("W") : getSize();
            return new Size(w, font.getHeight());
        }
        return new Size(getSize(), getSegmentCount() * (font.getHeight() + getLineSpacing()));
    }

    public void paint(Graphics g) {
        paintContent(g);
    }

    /** Draws the lines of the text. */
    public void paintContent(Graphics g) {
        Style s = getStyle();
        javax.microedition.lcdui.Graphics n = g.nativeGraphics;
        int cx = n.getClipX(), cy = n.getClipY(), cw = n.getClipWidth(), ch = n.getClipHeight();
        g.clipRect(getX(), getY(), getWidth(), getHeight());
        g.setFont(s.getFont());
        g.setColor(s.getFgColor());
        int line = s.getFont().getHeight() + getLineSpacing();
        for (int i = 0; i < getSegmentCount(); i++) {
            g.drawString(getDisplayText(getSegment(i)), getX() + contentX,
                    getY() + s.getPadding(false, 0) + i * line);
        }
        g.setClip(cx, cy, cw, ch);
    }
}
