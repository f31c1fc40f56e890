/*
 * A top-level screen that takes the whole display: a grid laid out between a title bar and a
 * soft-key bar, which scrolls its content vertically, tracks one focused component and routes key
 * and pointer input. show and goBack hand the screen to DeviceConfig.setCurrent. showNotify and
 * hideNotify notify every descendant, and showNotify picks an initial focus. addCommand inserts at
 * index 0, so the command at the last index, the earliest added, is on the right soft key. A
 * screen that has a parent paints like an ordinary grid instead.
 */
package com.dornevan;

import com.dornevan.event.CommandEvent;
import com.dornevan.style.Style;
import com.garnobex.transition3d.Animatable;
import com.garnobex.transition3d.Effect;
import com.mobile.ui.geom.Viewport;
import com.mobile.ui.layout.LinearLayout;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A whole display: a title bar, the components and a soft key bar. The
 * first command added sits on the right soft key; the left one holds the
 * second, or "Menu" listing all but the first when there are more.
 */
public class Screen extends ItemGrid {

    public static final int CLEAR_KEY = -8;
    public static final int BACKSPACE_KEY = 8;

    static final int LEFT_SOFT_KEY = -6;
    static final int RIGHT_SOFT_KEY = -7;

    /** Stands on the left soft key when there are more than two commands. */
    private static final Command MENU = new Command("Menu");

    private String title;
    private final Label titleBar = new Label();
    private final Label softBar = new Label();

    /** The commands, the last added first. */
    private final Vector commands = new Vector();

    /** Each command's label as it was when the command was added. */
    private final Hashtable labels = new Hashtable();
    /**
     * Fired from navigate when the key type is 8.
     */
    private Command defaultCommand;

    private final Vector animatables = new Vector();

    private boolean scrollable = true;
    /**
     * Vertical scroll offset in pixels; scrollBy keeps it between 0 and the layout height minus
     * the visible height.
     */
    private int scrollY;

    private Drawable focused;
    private Effect transition;

    /** Paints the background; by default the style's colour and image. */
    private Renderable backgroundPainter = new Renderable() {
        public void paint(Graphics g, Viewport r) {
            Style s = getStyle();
            g.fillRect(r.x, r.y, r.size.width, r.size.height, s.getBackgroundColor(), s.getTransparency());
            if (s.getBackgroundImage() != null) {
                g.drawImage(s.getBackgroundImage(), r.x, r.y);
            }
        }
    };

    private boolean shown;

    /** The screen that was on the display when this one was shown. */
    Screen below;

    public Screen() {
        this(null);
    }

    public Screen(String title) {
        this(title, "Screen");
    }

    Screen(String title, String styleName) {
        super(styleName, new LinearLayout(2));
        titleBar.setTitle("Title");
        titleBar.getStyle().setTransparency(100);
        titleBar.getStyle().setPadding(2, 3, 2, 3);
        softBar.setTitle("SoftKey");
        softBar.getStyle().setTransparency(100);
        // A null title hides the bar and gives it zero height.
        setTitle(title);
    }

    public void show() {
        DeviceConfig.getInstance().setCurrent(this, false);
    }

    /** Shows this screen again, the transition played backwards. */
    public void goBack() {
        DeviceConfig.getInstance().setCurrent(this, true);
    }

    public boolean isShown() {
        return shown;
    }

    /** Sets the text of the title bar. */
    public void setTitle(String title) {
        this.title = title;
        titleBar.setText(title);
    }

    public void addCommand(Command command) {
        // Example: adding A, then B, then C leaves [C, B, A]. A is on the right soft key, the left
        // shows MENU, and the menu lists B then C.
        insertCommand(command, 0);
    }

    public void insertCommand(Command command, int index) {
        commands.insertElementAt(command, index);
        // The label is kept as it is now, so later relabelling of the command does not change what
        // this screen shows.
        labels.put(command, command.getLabel());
        repaint();
    }

    public void removeCommand(Command command) {
        commands.removeElement(command);
        repaint();
    }

    public void removeAllCommands() {
        commands.removeAllElements();
        repaint();
    }

    public Command getCommand(int index) {
        return (Command) commands.elementAt(index);
    }

    public int getCommandCount() {
        return commands.size();
    }

    public void setDefaultCommand(Command command) {
        defaultCommand = command;
    }

    public Command getDefaultCommand() {
        return defaultCommand;
    }

    /** The label a command had when it was added here. */
    private String getLabel(Command c) {
        Object label = labels.get(c);
        // Falls back to the command's current label when none was recorded.
        return label == null ? c.getLabel() : (String) label;
    }

    /** The command on a soft key, MENU, or null. */
    Command getSoftCommand(boolean right) {
        int n = commands.size();
        // With one command only the right key has it. With two, the right gets index 1 and the
        // left index 0. With three or more the left gets MENU.
        if (n == 0 || !right && n == 1) {
            return null;
        }
        if (right) {
            return getCommand(n - 1);
        }
        return n == 2 ? getCommand(0) : MENU;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setTransition(Effect transition) {
        this.transition = transition;
    }

    public Effect getTransition() {
        return transition;
    }

    public Renderable getBackgroundPainter() {
        return backgroundPainter;
    }

    public void setBackgroundPainter(Renderable painter) {
        backgroundPainter = painter;
    }

    /** Re-reads the installed theme into every component's style. */
    public void refreshTheme() {
        refresh();
        titleBar.refresh();
        softBar.refresh();
    }

    public void addAnimatable(Animatable a) {
        if (!animatables.contains(a)) {
            animatables.addElement(a);
        }
    }

    public void removeAnimatable(Animatable a) {
        animatables.removeElement(a);
    }

    /** Advances the animations; true when one wants a repaint. */
    boolean advanceAnimations() {
        boolean changed = false;
        for (int i = 0; i < animatables.size(); i++) {
            // Uses |= rather than || so every animatable advances even after one has reported a
            // change.
            changed |= ((Animatable) animatables.elementAt(i)).advance();
        }
        return changed;
    }

    public Drawable getFocused() {
        return focused;
    }

    public Drawable getTitleBar() {
        return titleBar;
    }

    int getTitleHeight() {
        return title == null ? 0 : titleBar.getPreferredHeight();
    }

    int getSoftBarHeight() {
        // A fixed 4 pixels is added to the soft bar's font height; the soft bar's padding is not
        // used.
        return softBar.getStyle().getFont().getHeight() + 4;
    }

    /** Sets the screen's place on the display and lays it out. */
    void layoutScreen() {
        DeviceConfig d = DeviceConfig.getInstance();
        setX(0);
        // The content area lies between the bars: a 320-high display with a 20-high title and an
        // 18-high soft bar leaves 282.
        setY(getTitleHeight());
        setWidth(d.getWidth());
        setHeight(d.getHeight() - getY() - getSoftBarHeight());
        doLayout();
        // A zero scroll re-clamps scrollY to the new layout height, so content that shrank is not
        // left scrolled past its end.
        scrollBy(0);
    }

    public int getLayoutHeight() {
        // A top-level scrollable screen lays out at least its preferred height, so its content can
        // run below the visible area and be scrolled to.
        if (scrollable && getParent() == null) {
            return Math.max(getHeight(), getPreferredHeight());
        }
        return getHeight();
    }

    int getOriginY() {
        // The top-level origin moves up by scrollY so that children's absolute positions follow
        // the scrolling.
        return getParent() == null ? getY() - scrollY : super.getOriginY();
    }

    void scrollBy(int dy) {
        // Example: scrollY 0, dy 50, layout height 400 and height 282 give min(50, 118) = 50. A
        // negative total stops at 0.
        scrollY = Math.max(0, Math.min(scrollY + dy, getLayoutHeight() - getHeight()));
        repaint();
    }

    /** Scrolls so that the given stretch of the display is within the screen. */
    public void scrollToVisible(int absY, int h) {
        int top = getAbsoluteY();
        // A stretch below the visible bottom scrolls down first. A stretch above the top then
        // scrolls up, so for one taller than the screen its top ends up shown.
        if (absY + h > top + getHeight()) {
            scrollBy(absY + h - top - getHeight());
        }
        if (absY < top) {
            scrollBy(absY - top);
        }
    }

    void showNotify() {
        shown = true;
        Vector all = new Vector();
        collect(this, all, false);
        for (int i = 0; i < all.size(); i++) {
            ((Drawable) all.elementAt(i)).onShow();
        }
        // Focus is kept if it is still on this screen; otherwise the first focusable component
        // gets it.
        if (focused == null || focused.getScreen() != this) {
            focused = null;
            Vector f = getFocusables();
            if (f.size() > 0) {
                setFocus((Drawable) f.elementAt(0));
            }
        }
    }

    void hideNotify() {
        shown = false;
        Vector all = new Vector();
        collect(this, all, false);
        for (int i = 0; i < all.size(); i++) {
            ((Drawable) all.elementAt(i)).onHide();
        }
    }

    /** Lists the components below a grid, or only the focusable ones. */
    private static void collect(ItemGrid grid, Vector into, boolean focusableOnly) {
        for (int i = 0; i < grid.getComponentCount(); i++) {
            Drawable d = grid.getComponent(i);
            if (!focusableOnly || d.isFocusable()) {
                into.addElement(d);
            }
            // When collecting focusables, a focusable grid counts as one entry and its children
            // are not searched, while non-focusable grids are searched. Full collection searches
            // every grid, depth first, parent before its children.
            if (d instanceof ItemGrid && !(focusableOnly && d.isFocusable())) {
                collect((ItemGrid) d, into, focusableOnly);
            }
        }
    }

    Vector getFocusables() {
        Vector v = new Vector();
        collect(this, v, true);
        return v;
    }

    /** Gives the focus to a component and scrolls it into view. */
    public void setFocus(Drawable d) {
        // Refocusing the same component does nothing, not even a scroll.
        if (d == focused) {
            return;
        }
        Drawable old = focused;
        focused = d;
        if (old != null) {
            old.setArmed(false);
        }
        if (d != null) {
            d.setArmed(true);
            // The height is capped at the screen's height, so a component taller than the screen
            // is scrolled to show its top.
            scrollToVisible(d.getAbsoluteY(), Math.min(d.getHeight(), getHeight()));
        }
    }

    /** Moves the focus with the arrow keys, or scrolls with nothing to focus. */
    void navigate(int keyCode) {
        int type = DeviceConfig.getInstance().getKeyType(keyCode);
        // Key types 1 and 2 step back through the focus order and 5 and 6 step forward; other
        // types give 0.
        int step = type == 1 || type == 2 ? -1 : type == 5 || type == 6 ? 1 : 0;
        if (type == 8) {
            if (defaultCommand != null) {
                fireCommand(defaultCommand);
            }
            return;
        }
        if (step == 0) {
            return;
        }
        Vector f = getFocusables();
        int i = f.indexOf(focused) + step;
        // At either end of the list, or with nothing focused, types 1 and 6 scroll by one line of
        // the screen's font instead, and types 2 and 5 do nothing.
        if (focused != null && i >= 0 && i < f.size()) {
            setFocus((Drawable) f.elementAt(i));
        } else if (type == 1 || type == 6) {
            scrollBy(step * getStyle().getFont().getHeight());
        }
    }

    void keyPressed(int keyCode) {
        // Soft keys are handled by the screen and never reach the focused component. Other keys go
        // to the focused component and reach navigate only when nothing is focused.
        if (keyCode == LEFT_SOFT_KEY || keyCode == RIGHT_SOFT_KEY) {
            Command c = getSoftCommand(keyCode == RIGHT_SOFT_KEY);
            if (c == MENU) {
                showMenu();
            } else if (c != null) {
                fireCommand(c);
            }
        } else if (focused != null) {
            focused.onKeyPressed(keyCode);
        } else {
            navigate(keyCode);
        }
    }

    void keyReleased(int keyCode) {
        // Soft key releases are held back, the same as their presses.
        if (focused != null && keyCode != LEFT_SOFT_KEY && keyCode != RIGHT_SOFT_KEY) {
            focused.onKeyReleased(keyCode);
        }
    }

    void keyRepeated(int keyCode) {
        if (focused != null) {
            focused.onKeyRepeated(keyCode);
        }
    }

    void pointerPressed(int px, int py) {
        DeviceConfig d = DeviceConfig.getInstance();
        // A tap in the soft bar strip counts as a soft key press by half: on a 240-wide display, x
        // 100 is the left key.
        if (py >= d.getHeight() - getSoftBarHeight()) {
            keyPressed(px < d.getWidth() / 2 ? LEFT_SOFT_KEY : RIGHT_SOFT_KEY);
            return;
        }
        Vector f = getFocusables();
        // Only focusables are hit-tested, scanning from the end so the later one wins where bounds
        // overlap; taps on nothing focusable are ignored.
        for (int i = f.size() - 1; i >= 0; i--) {
            Drawable c = (Drawable) f.elementAt(i);
            int cx = c.getAbsoluteX(), cy = c.getAbsoluteY();
            if (px >= cx && px < cx + c.getWidth() && py >= cy && py < cy + c.getHeight()) {
                setFocus(c);
                c.onPointerPressed(px, py);
                return;
            }
        }
    }

    /** Runs a command chosen on this screen. */
    void fireCommand(Command c) {
        c.perform(new CommandEvent(this));
    }

    /** Lists all commands but the one on the right soft key, and runs the one chosen. */
    private void showMenu() {
        Vector others = new Vector();
        // Starts at n-2 to leave out the right soft key's command, so the menu runs from the
        // earliest added to the latest.
        for (int i = commands.size() - 2; i >= 0; i--) {
            others.addElement(getCommand(i));
        }
        String[] names = new String[others.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getLabel((Command) others.elementAt(i));
        }
        int chosen = Dialog.choose("Menu", new ChoiceGroup(names));
        // A negative index runs nothing.
        if (chosen >= 0) {
            fireCommand((Command) others.elementAt(chosen));
        }
    }

    /** The label of the select key: the focused component's, else the screen's. */
    private String getSelectLabel() {
        if (focused != null && focused.selectText != null) {
            return focused.selectText;
        }
        return selectText;
    }

    public void paintContent(Graphics g, boolean full) {
        // A nested screen paints as an ordinary component, without bars or scrolling.
        if (getParent() != null) {
            super.paintContent(g, full);
        } else {
            paint(g);
        }
    }

    public void paint(Graphics g) {
        if (getParent() != null) {
            super.paint(g);
            return;
        }
        DeviceConfig d = DeviceConfig.getInstance();
        int w = d.getWidth(), h = d.getHeight();
        // With transparency under 100 the screen below is painted first so it shows through.
        if (below != null && getStyle().getTransparency() < 100) {
            below.paint(g);
        }
        paintBody(g);
        if (title != null) {
            titleBar.setX(getX());
            titleBar.setY(getY() - getTitleHeight());
            titleBar.setWidth(getWidth());
            titleBar.setHeight(getTitleHeight());
            // The clip is widened again because paintBody limited it to the content area.
            g.setClip(0, 0, w, h);
            titleBar.paintContent(g, true);
        }
        int sh = getSoftBarHeight();
        g.setClip(0, 0, w, h);
        g.fillRect(0, h - sh, w, sh, softBar.getStyle().getBackgroundColor(), 100);
        g.setColor(softBar.getStyle().getFgColor());
        g.setFont(softBar.getStyle().getFont());
        ItemLayout font = softBar.getStyle().getFont();
        Command left = getSoftCommand(false), right = getSoftCommand(true);
        if (left != null) {
            g.drawString(getLabel(left), 2, h - sh + 2);
        }
        if (right != null) {
            // The right label is right-aligned 2 pixels from the edge: on a 240-wide display a
            // 30-wide label starts at 208. The select label is centred.
            g.drawString(getLabel(right), w - 2 - font.stringWidth(getLabel(right)), h - sh + 2);
        }
        String select = getSelectLabel();
        if (select != null) {
            g.drawString(select, (w - font.stringWidth(select)) / 2, h - sh + 2);
        }
    }

    /** Paints the background painter and the components of the screen. */
    void paintBody(Graphics g) {
        // Clipping to the content area keeps the background and scrolled components off the bars.
        g.setClip(getX(), getY(), getWidth(), getHeight());
        if (backgroundPainter != null) {
            backgroundPainter.paint(g, new Viewport(getX(), getY(), getWidth(), getHeight()));
        }
        // Moves up by scrollY on top of the grid's own translation in ItemGrid.paint, then moves
        // back so the bars are drawn unscrolled.
        g.translate(0, -scrollY);
        super.paint(g);
        g.translate(0, scrollY);
    }
}
