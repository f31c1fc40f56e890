package com.dornevan;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;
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
        final Dialog d = new Dialog();
        final ChoiceGroup choices = new ChoiceGroup(model);
        final Command chosen = new Command("");
        choices.setSelectedIndex(getSelectedIndex(), false);
        choices.addActionListener(new CommandListener() {
            public void perform(CommandEvent evt) {
                d.close(chosen);
            }
        });
        d.addComponent(choices);
        d.addCommand(new Command("Cancel"));
        if (d.showPacked("Center", true) == chosen) {
            setSelectedIndex(choices.getSelectedIndex(), true);
            super.onSelect();
        }
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(getStyle().getBorderColor());
        g.drawRect(getX(), getY(), getWidth() - 1, getHeight() - 1);
        int s = getHeight() / 3;
        int x = getX() + getWidth() - 3 * s, y = getY() + s;
        for (int i = 0; i < s; i++) {
            g.fillRect(x + i, y + i, 2 * (s - i), 1);
        }
    }
}
