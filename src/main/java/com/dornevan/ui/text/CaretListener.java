package com.dornevan.ui.text;

/**
 * Hears the caret of a text field move. The field tells it every change;
 * this base listener keeps none, a subclass acts on them.
 */
public class CaretListener {

    /**
     * @param offset the caret offset, -1 when the whole text was set
     * @param type 0 after a deletion, 1 after an insertion, 2 after a change of the text
     */
    public void caretChanged(int offset, int type) {
    }
}
