/*
 * A one-row drop-down that reuses ChoiceGroup's model and selection: it paints its selected row
 * with a border and an arrow. Fire or a pointer press opens a dialog holding a second list on the
 * same model, and the index chosen there becomes this list's selection before its listeners are
 * told.
 */
package com.dornevan;

import com.mobile.ui.geom.Size;

/**
 * A drop-down: shows its selected item; fire opens the items to choose
 * from, and the choice becomes its selection.
 */
public class ChoiceList extends ChoiceGroup {

    public ChoiceList(String[] items) {
        super(items);
        setTitle("ChoiceList");
    }

    protected Size calcPreferredSize() {
        return new Size(DeviceConfig.getInstance().getWidth(), getRowHeight());
    }

    public void onKeyPressed(int keyCode) {
        int type = DeviceConfig.getInstance().getKeyType(keyCode);
        // Only fire opens the choices; up and down go to the screen's navigation, so they never
        // change the selection here.
        if (type == 8) {
            onSelect();
        } else if (getScreen() != null) {
            getScreen().navigate(keyCode);
        }
    }

    public void onPointerPressed(int x, int y) {
        onSelect();
    }

    protected void onSelect() {
        // The new list shares this model, and its selection is preset without scrolling.
        ChoiceGroup choices = new ChoiceGroup(model);
        choices.setSelectedIndex(getSelectedIndex(), false);
        int chosen = Dialog.choose(null, choices);
        // Cancel gives -1, which leaves the selection unchanged.
        if (chosen >= 0) {
            setSelectedIndex(chosen, true);
            super.onSelect();
        }
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(getStyle().getBorderColor());
        g.drawRect(getX(), getY(), getWidth() - 1, getHeight() - 1);
        int s = getHeight() / 3;
        int x = getX() + getWidth() - 3 * s, y = getY() + s;
        // Draws a downward triangle of s lines, each 2 pixels narrower and one pixel further in;
        // height 24 gives s 8 and widths 16, 14, down to 2.
        for (int i = 0; i < s; i++) {
            g.fillRect(x + i, y + i, 2 * (s - i), 1);
        }
    }
}
