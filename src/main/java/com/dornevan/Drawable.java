package com.dornevan;

import com.dornevan.event.FocusListener;
import com.dornevan.style.Style;
import com.dornevan.ui.resources.Localizer;
import com.garnobex.transition3d.Animatable;
import com.mobile.ui.geom.Size;
import com.mobile.ui.style.Insets;

import java.util.Vector;

/**
 * A component: a rectangle in its container that paints itself, may take
 * the focus and hears keys while it has it. Its position is relative to its
 * container; it paints itself at {@link #getX()}, {@link #getY()} in the
 * container's coordinates.
 */
public abstract class Drawable implements Animatable {

    private int x, y, width, height;

    /** The name under which the theme styles this component. */
    private String styleName;

    private Style style;

    ItemGrid parent;

    private boolean focusable;

    private boolean armed;

    private Vector focusListeners;

    /** Whether the component lays out and reads right to left. */
    public boolean rightToLeft;

    /** Whether the component is drawn as the selected one. */
    public boolean selected;

    /** The label of the select key while this component has the focus. */
    public String selectText;

    public Drawable() {
        this("Label");
    }

    protected Drawable(String styleName) {
        this.styleName = styleName;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The x of this component on the display. */
    public int getAbsoluteX() {
        return parent == null ? x : parent.getOriginX() + x;
    }

    /** The y of this component on the display. */
    public int getAbsoluteY() {
        return parent == null ? y : parent.getOriginY() + y;
    }

    /** The size of the content, padding left out. */
    protected Size calcPreferredSize() {
        return new Size(0, 0);
    }

    public int getPreferredWidth() {
        return calcPreferredSize().width + getStyle().getPadding(false, 1) + getStyle().getPadding(false, 3);
    }

    public int getPreferredHeight() {
        return calcPreferredSize().height + getStyle().getPadding(false, 0) + getStyle().getPadding(false, 2);
    }

    /** The style; the theme's settings are read the first time it is asked for. */
    public Style getStyle() {
        if (style == null) {
            style = new Style(this instanceof Screen && parent == null ? 100 : 0);
            style.load(Localizer.getInstance().getTheme(), getTitle());
        }
        return style;
    }

    public Insets getInsets() {
        return getStyle();
    }

    /** Names the style this component takes from the theme. */
    public void setTitle(String styleName) {
        this.styleName = styleName;
        refresh();
    }

    public String getTitle() {
        return styleName;
    }

    /** Reads the installed theme into the style again and repaints. */
    public void refresh() {
        getStyle().load(Localizer.getInstance().getTheme(), getTitle());
        repaint();
    }

    public boolean isFocusable() {
        return focusable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public boolean isArmed() {
        return armed;
    }

    public ItemGrid getParent() {
        return parent;
    }

    /** The screen this component is on, or null. */
    public Screen getScreen() {
        Drawable d = this;
        while (d.parent != null) {
            d = d.parent;
        }
        return d instanceof Screen ? (Screen) d : null;
    }

    /** Whether this component's screen is on the display. */
    public boolean isVisible() {
        Screen s = getScreen();
        return s != null && s.isShown();
    }

    public void repaint() {
        DeviceConfig.getInstance().repaint();
    }

    public void addFocusListener(FocusListener listener) {
        if (focusListeners == null) {
            focusListeners = new Vector();
        }
        focusListeners.addElement(listener);
    }

    /**
     * Called when the component gains (true) or loses (false) the focus;
     * tells the focus listeners.
     */
    public void setArmed(boolean armed) {
        this.armed = armed;
        for (int i = 0; focusListeners != null && i < focusListeners.size(); i++) {
            FocusListener l = (FocusListener) focusListeners.elementAt(i);
            if (armed) {
                l.focusGained(this);
            } else {
                l.focusLost(this);
            }
        }
        repaint();
    }

    /** Moves to the next animation frame; true when a repaint is due. */
    public boolean advance() {
        return false;
    }

    public abstract void paint(Graphics g);

    /**
     * Paints the background (at the style's opacity, in the selection colour
     * when selected), the background image, the content and, with the
     * focus, a frame in the selection colour.
     */
    public void paintContent(Graphics g, boolean full) {
        Style s = getStyle();
        g.fillRect(x, y, width, height, selected ? s.getSelectedBgColor() : s.getBackgroundColor(),
                s.getTransparency());
        if (s.getBackgroundImage() != null) {
            g.drawImage(s.getBackgroundImage(), x, y);
        }
        paint(g);
        if (armed && focusable && full) {
            g.setColor(s.getSelectedBgColor());
            g.drawRect(x, y, width - 1, height - 1);
        }
    }

    /** A key went down while this component has the focus. */
    public void onKeyPressed(int keyCode) {
        if (DeviceConfig.getInstance().getKeyType(keyCode) == 8) {
            onSelect();
        } else if (getScreen() != null) {
            getScreen().navigate(keyCode);
        }
    }

    public void onKeyReleased(int keyCode) {
    }

    public void onKeyRepeated(int keyCode) {
    }

    /** The pointer went down on this component, at display coordinates. */
    public void onPointerPressed(int x, int y) {
        onSelect();
    }

    /** Fire was pressed on this component. */
    protected void onSelect() {
    }

    /** The component's screen went on the display. */
    protected void onShow() {
    }

    /** The component's screen left the display. */
    protected void onHide() {
    }
}
