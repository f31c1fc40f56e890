package com.dornevan.list;

import com.dornevan.ChoiceGroup;
import com.dornevan.Drawable;
import com.dornevan.Label;
import com.dornevan.ui.view.Renderer;

/**
 * The default list renderer: each item's text on a row of the list's style,
 * the selected row in the theme's selection colours.
 */
public class ItemStyle implements Renderer {

    private final Label row = new Label();

    private final boolean numbered;

    /**
     * @param numbered whether each row starts with its number
     */
    public ItemStyle(boolean numbered) {
        this.numbered = numbered;
        row.setTitle("List");
        row.getStyle().setPadding(2, 4, 2, 4);
    }

    public Drawable getItem(ChoiceGroup list, Object value, int index, boolean selected) {
        row.setText(numbered ? (index + 1) + ". " + value : String.valueOf(value));
        row.selected = selected;
        row.getStyle().setTransparency(selected ? 100 : 0);
        return row;
    }

    public Drawable getFocusItem(ChoiceGroup list) {
        return null;
    }
}
