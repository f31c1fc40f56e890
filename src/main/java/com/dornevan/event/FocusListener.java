package com.dornevan.event;

import com.dornevan.Drawable;

/**
 * Hears a component gain and lose the focus.
 */
public interface FocusListener {

    void focusGained(Drawable item);

    void focusLost(Drawable item);
}
