package com.dornevan;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;

import java.util.Vector;

/**
 * A button: a focusable label. Fire or a pointer press calls its action
 * listeners with the item as the source, then runs its command, if any,
 * on its screen.
 */
public class Item extends Label {

    private final Vector listeners = new Vector();

    private Command command;

    public Item() {
        super("Item", null);
        setFocusable(true);
    }

    public Item(Command command) {
        super("Item", command.getLabel());
        this.command = command;
        setFocusable(true);
    }

    public void addActionListener(CommandListener listener) {
        listeners.addElement(listener);
    }

    protected void onSelect() {
        for (int i = 0; i < listeners.size(); i++) {
            ((CommandListener) listeners.elementAt(i)).perform(new CommandEvent(this));
        }
        if (command != null && getScreen() != null) {
            getScreen().fireCommand(command);
        }
    }
}
