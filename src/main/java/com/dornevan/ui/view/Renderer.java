package com.dornevan.ui.view;

import com.dornevan.ChoiceGroup;
import com.dornevan.Drawable;

/**
 * Draws the rows of a list: gives the component that paints one item.
 */
public interface Renderer {

    Drawable getItem(ChoiceGroup list, Object value, int index, boolean selected);

    /** A component painted over the selected row, or null for none. */
    Drawable getFocusItem(ChoiceGroup list);
}
