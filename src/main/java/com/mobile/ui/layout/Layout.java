package com.mobile.ui.layout;

import com.dornevan.Drawable;
import com.dornevan.ItemGrid;
import com.mobile.ui.geom.Size;

/**
 * Places the components of a container.
 */
public abstract class Layout {

    /**
     * Takes note of a component added with a constraint; a layout that
     * places its components in the container's order needs none.
     */
    public void addComponent(Object constraint, Drawable component, ItemGrid container) {
    }

    public void removeComponent(Drawable component) {
    }

    public Object getConstraint(Drawable component) {
        return null;
    }

    /** Sets the position and size of each component of the container. */
    public abstract void layout(ItemGrid container);

    /** The size the container needs, its padding included. */
    public abstract Size getPreferredSize(ItemGrid container);
}
