/*
 * Holds child drawables in insertion order and hands their sizing and placement to a Layout
 * object. Adding a component with a non-null constraint registers it with the layout first, and
 * every add and remove also sets the child's parent link and requests a repaint. doLayout runs the
 * layout on this grid and then recurses into child grids, so nested grids are laid out after their
 * parent's layout has run. Painting shifts the graphics origin to the grid's position, has each
 * child paint its content, then shifts it back.
 */
package com.dornevan;

import com.mobile.ui.geom.Size;
import com.mobile.ui.layout.Layout;
import com.mobile.ui.layout.LinearLayout;

import java.util.Vector;

/**
 * A container: holds components and has its layout place them.
 */
public class ItemGrid extends Drawable {

    private final Vector components = new Vector();

    private Layout layout;

    public ItemGrid() {
        this(new LinearLayout(2));
    }

    public ItemGrid(Layout layout) {
        this("Panel", layout);
    }

    protected ItemGrid(String styleName, Layout layout) {
        super(styleName);
        this.layout = layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Drawable component) {
        addComponent(null, component);
    }

    public void addComponent(Object constraint, Drawable component) {
        // Only constrained components are handed to the layout; with a null constraint the
        // component is just appended to the list.
        if (constraint != null) {
            layout.addComponent(constraint, component, this);
        }
        components.addElement(component);
        component.parent = this;
        repaint();
    }

    public void removeComponent(Drawable component) {
        // The layout is asked to drop the component whether or not it was ever added to it with a
        // constraint.
        layout.removeComponent(component);
        components.removeElement(component);
        component.parent = null;
        repaint();
    }

    public int getComponentCount() {
        return components.size();
    }

    public Drawable getComponent(int i) {
        return (Drawable) components.elementAt(i);
    }

    /** Where the components' coordinates start, on the display. */
    int getOriginX() {
        return getAbsoluteX();
    }

    /**
     * Screen overrides this to subtract its scroll offset when it has no parent.
     */
    int getOriginY() {
        return getAbsoluteY();
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    public int getLayoutHeight() {
        return getHeight();
    }

    /** Room kept free at the right, e.g. for a scroll bar. */
    public int getSideGap() {
        return 0;
    }

    /** Room kept free at the bottom. */
    public int getBottomGap() {
        return 0;
    }

    public int getPreferredWidth() {
        // Nothing is cached: each call asks the layout for a fresh preferred size, and width and
        // height ask separately.
        return layout.getPreferredSize(this).width;
    }

    public int getPreferredHeight() {
        return layout.getPreferredSize(this).height;
    }

    /** Places the components, and theirs. */
    public void doLayout() {
        layout.layout(this);
        // Only direct children that are grids are recursed into; deeper levels are reached through
        // their own doLayout.
        for (int i = 0; i < components.size(); i++) {
            if (components.elementAt(i) instanceof ItemGrid) {
                ((ItemGrid) components.elementAt(i)).doLayout();
            }
        }
    }

    public void refresh() {
        super.refresh();
        for (int i = 0; i < components.size(); i++) {
            getComponent(i).refresh();
        }
    }

    public void paint(Graphics g) {
        // Children paint in coordinates relative to this grid, so the origin is moved by the
        // grid's x and y and moved back once all children are drawn.
        g.translate(getX(), getY());
        for (int i = 0; i < components.size(); i++) {
            getComponent(i).paintContent(g, true);
        }
        g.translate(-getX(), -getY());
    }
}
