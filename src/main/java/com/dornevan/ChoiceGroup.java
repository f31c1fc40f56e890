/*
 * Shows the items of a list model as rows of one shared height, each row being the drawable the
 * renderer gives for an item, its index and whether it is selected. Two pieces of state drive
 * everything: the selected index and the first visible row, top. setSelectedIndex is the single
 * path that changes both, and keys, pointer presses and model changes all go through it. paint
 * then draws the rows from top downwards, and a pointer press on a row or the inherited fire
 * handling calls the action listeners.
 */
package com.dornevan;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;
import com.dornevan.list.ItemStyle;
import com.dornevan.list.ListModel;
import com.dornevan.ui.view.Renderer;
import com.mobile.ui.geom.Size;

import java.util.Vector;

/**
 * A list: one row an item, drawn by its renderer. Up and down move the
 * selection, fire calls the action listeners.
 */
public class ChoiceGroup extends Drawable {

    /** The items. */
    public ListModel model;

    /** 1: the selection wraps from the last item to the first and back. */
    public int selectionMode;

    private Renderer renderer = new ItemStyle(false);

    /**
     * Never negative, since setSelectedIndex raises it to 0; it keeps its value on an empty list,
     * where getSelectedIndex and getSelectedItem report -1 and null instead.
     */
    private int selected;

    /** The first row shown. */
    private int top;

    /**
     * CommandListener objects, each told in the order added when onSelect runs.
     */
    private final Vector listeners = new Vector();

    public ChoiceGroup(Object[] items) {
        this(new ListModel(items));
    }

    public ChoiceGroup(Vector items) {
        // The items are copied into a new array, so later changes to the Vector do not reach the
        // list.
        this(new ListModel(toArray(items)));
    }

    ChoiceGroup(ListModel model) {
        super("List");
        this.model = model;
        setFocusable(true);
    }

    private static Object[] toArray(Vector v) {
        Object[] a = new Object[v.size()];
        v.copyInto(a);
        return a;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        repaint();
    }

    /** Reads the installed theme into the list's style and into its rows'. */
    public void refresh() {
        super.refresh();
        // Each row drawable is fetched as unselected and has its own style reloaded.
        for (int i = 0; i < size(); i++) {
            renderer.getItem(this, model.getItemAt(i), i, false).refresh();
        }
    }

    public void setModel(ListModel model) {
        this.model = model;
        // Keeps the old selection when it still fits; on an empty model the minimum is -1, which
        // setSelectedIndex raises to 0.
        setSelectedIndex(Math.min(selected, size() - 1), true);
    }

    public void addActionListener(CommandListener listener) {
        listeners.addElement(listener);
    }

    public int size() {
        return model.getSize();
    }

    public void addItem(Object item) {
        model.addItem(item);
        repaint();
    }

    public int getSelectedIndex() {
        return size() == 0 ? -1 : selected;
    }

    public Object getSelectedItem() {
        return size() == 0 ? null : model.getItemAt(selected);
    }

    /** Selects an item and, when asked, scrolls it into view. */
    public void setSelectedIndex(int index, boolean scroll) {
        // Only the lower bound is clamped here.
        selected = Math.max(0, index);
        if (scroll) {
            int rowHeight = getRowHeight();
            // Rows that fit in the list's height, at least 1; for example, height 100 and rows 24
            // high give 4.
            int visible = Math.max(1, getHeight() / Math.max(1, rowHeight));
            if (selected < top) {
                top = selected;
            } else if (selected >= top + visible) {
                top = selected - visible + 1;
            }
            // Stops top from showing empty space past the end: with 10 items, 4 visible rows and
            // selection 9, top becomes 6; with fewer items than visible rows it becomes 0.
            top = Math.max(0, Math.min(top, size() - visible));
            Screen s = getScreen();
            if (s != null && s.isShown()) {
                // Passes the selected row's display y so that the screen scrolls it into view as
                // well.
                s.scrollToVisible(getAbsoluteY() + (selected - top) * rowHeight, rowHeight);
            }
        }
        repaint();
    }

    int getRowHeight() {
        if (size() == 0) {
            // With no items to measure, a row is the font height plus 4.
            return getStyle().getFont().getHeight() + 4;
        }
        // Every row takes the height of the first item's row.
        return renderer.getItem(this, model.getItemAt(0), 0, false).getPreferredHeight();
    }

    protected Size calcPreferredSize() {
        return new Size(DeviceConfig.getInstance().getWidth(), getRowHeight() * Math.max(1, size()));
    }

    public void onKeyPressed(int keyCode) {
        int type = DeviceConfig.getInstance().getKeyType(keyCode);
        int n = size();
        // Up moves back one row, or wraps from the first row to the last in mode 1 (5 items,
        // selection 0 gives 4); keys not handled here fall through to the inherited fire and
        // navigation handling.
        if (type == 1 && n > 0 && (selected > 0 || selectionMode == 1)) {
            setSelectedIndex(selected > 0 ? selected - 1 : n - 1, true);
        } else if (type == 6 && n > 0 && (selected < n - 1 || selectionMode == 1)) {
            setSelectedIndex(selected < n - 1 ? selected + 1 : 0, true);
        } else {
            super.onKeyPressed(keyCode);
        }
    }

    public void onPointerPressed(int x, int y) {
        // Row under the pointer: 50 with the list at display y 10, rows 20 high and top 3 gives 3
        // + 40 / 20 = 5.
        int row = top + (y - getAbsoluteY()) / Math.max(1, getRowHeight());
        if (row >= 0 && row < size()) {
            setSelectedIndex(row, true);
            onSelect();
        }
    }

    protected void onSelect() {
        for (int i = 0; i < listeners.size(); i++) {
            ((CommandListener) listeners.elementAt(i)).perform(new CommandEvent(this));
        }
    }

    public void paint(Graphics g) {
        javax.microedition.lcdui.Graphics n = g.nativeGraphics;
        // The clip is saved so that it can be put back after clipRect narrows it to the list.
        int cx = n.getClipX(), cy = n.getClipY(), cw = n.getClipWidth(), ch = n.getClipHeight();
        g.clipRect(getX(), getY(), getWidth(), getHeight());
        int rowHeight = getRowHeight();
        for (int i = top; i < size() && (i - top) * rowHeight < getHeight(); i++) {
            Drawable row = renderer.getItem(this, model.getItemAt(i), i, i == selected);
            row.setX(getX());
            row.setY(getY() + (i - top) * rowHeight);
            row.setWidth(getWidth());
            row.setHeight(rowHeight);
            // Painted with full false, so rows get no focus frame.
            row.paintContent(g, false);
        }
        g.setClip(cx, cy, cw, ch);
    }
}
