package com.dornevan.list;

import java.util.Vector;

/**
 * The items of a list.
 */
public class ListModel {

    private final Vector items = new Vector();

    public ListModel() {
    }

    /** A model of the given items; null gives an empty one. */
    public ListModel(Object[] items) {
        for (int i = 0; items != null && i < items.length; i++) {
            this.items.addElement(items[i]);
        }
    }

    public int getSize() {
        return items.size();
    }

    public Object getItemAt(int index) {
        return items.elementAt(index);
    }

    public void addItem(Object item) {
        items.addElement(item);
    }

    public void removeItem(int index) {
        items.removeElementAt(index);
    }
}
