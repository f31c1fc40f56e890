/*
 * Places up to five child drawables in a container's north, south, east, west and center slots,
 * one reference per slot. getConstraint maps a child back to its slot name. layout works inward
 * from the padded bounds: north and south take full-width strips at their preferred heights, and
 * east and west split the band left between them at their preferred widths. Center gets the rest.
 * getPreferredSize sums the same arrangement. Under right-to-left, east and west swap sides.
 */
package com.mobile.ui.layout;

import com.dornevan.Drawable;
import com.dornevan.ItemGrid;
import com.mobile.ui.geom.Size;
import com.mobile.ui.style.Insets;

public final class BorderLayout extends Layout {

    /* side indices used for padding and margins: 0 top, 1 left, 2 bottom, 3 right */
    private Drawable north, center, east, south, west;


    /**
     * Sets width, height and y for a side child and leaves x to the caller. Height stretches from
     * top to bottom, less the child's top and bottom margins.
     */
    private static void placeEastWest(Drawable component, int maxWidth, int bottom, int top) {
        component.setWidth(Math.min(maxWidth, component.getPreferredWidth()));
        component.setHeight(bottom - top - component.getInsets().getMargin(false, 0) - component.getInsets().getMargin(false, 2));
        component.setY(top + component.getInsets().getMargin(false, 0));
    }


    /**
     * The north and south counterpart: width spans left to right less side margins, height is
     * capped at maxHeight, and the caller sets y.
     */
    private static void placeNorthSouth(Drawable container, Drawable component, int right, int left, int maxHeight) {
        component.setWidth(right - left - component.getInsets().getMargin(false, 1) - component.getInsets().getMargin(false, 3));
        component.setHeight(Math.min(maxHeight, component.getPreferredHeight()));
        component.setX(left + component.getInsets().getMargin(container.rightToLeft, 1));
    }


    public final void addComponent(Object constraint, Drawable component, ItemGrid container) {
        if (constraint == null) {
            throw new IllegalArgumentException("Cannot add component to BorderLayout Container without constraint parameter");
        }

        Drawable old;

        if ("Center".equals(constraint)) {
            old = this.center;
            this.center = component;
        } else if ("North".equals(constraint)) {
            old = this.north;
            this.north = component;
        } else if ("South".equals(constraint)) {
            old = this.south;
            this.south = component;
        } else if ("East".equals(constraint)) {
            old = this.east;
            this.east = component;
        } else if ("West".equals(constraint)) {
            old = this.west;
            this.west = component;
        } else {
            throw new IllegalArgumentException("cannot add to layout: unknown constraint: " + constraint);
        }
        // Replacing a slot's occupant removes the old child from the container; re-adding the same
        // child keeps it.
        if (old != null && old != component) {
            container.removeComponent(old);
        }

    }

    public final void removeComponent(Drawable d) {

        // Only the first slot holding d is cleared, checked in the order center, north, south,
        // east, west; an unplaced drawable is ignored.
        if (d == center) {
            center = null;
            return;
        }

        if (d == north) {
            north = null;
            return;
        }

        if (d == south) {
            south = null;
            return;
        }

        if (d == east) {
            east = null;
            return;
        }

        if (d == west) {
            west = null;
            return;
        }
    }

    public final Object getConstraint(Drawable d) {
        if (d == center) {
            return "Center";
        }
        if (d == north) {
            return "North";
        }
        if (d == south) {
            return "South";
        }
        if (d == east) {
            return "East";
        }
        // Null means the drawable sits in no slot.
        return d == west ? "West" : null;
    }

    public final void layout(ItemGrid container) {

        Insets insets = container.getInsets();
        int top = insets.getPadding(false, 0);
        // bottom and right are the inner edges left after the gaps and padding are taken from the
        // layout size.
        int bottom = container.getLayoutHeight() - container.getBottomGap() - insets.getPadding(false, 2);
        int left = insets.getPadding(container.rightToLeft, 1);
        int right = container.getLayoutWidth() - container.getSideGap() - insets.getPadding(container.rightToLeft, 3);
        int width = container.getWidth();
        int height = container.getHeight();

        if (container.rightToLeft) {
            // Under right-to-left, the side gap is also taken from the left edge.
            left += container.getSideGap();
        }

        if (north != null) {
            Drawable nr = north;
            placeNorthSouth(container, nr, right, left, height);
            nr.setY(top + nr.getInsets().getMargin(false, 0));
            // top moves past north's height and both vertical margins: top 0, height 20 and
            // margins 2 give 24.
            top += nr.getHeight() + nr.getInsets().getMargin(false, 0) + nr.getInsets().getMargin(false, 2);

        }
        if (south != null) {
            Drawable sr = south;
            placeNorthSouth(container, sr, right, left, height);
            sr.setY(bottom - sr.getHeight() - sr.getInsets().getMargin(false, 2));
            // bottom moves up the same way: bottom 100, height 10 and margins 2 put south at y 88
            // and give 86.
            bottom -= (sr.getHeight() + sr.getInsets().getMargin(false, 0) + sr.getInsets().getMargin(false, 2));
        }

        Drawable er = east;
        Drawable wr = west;
        // Under right-to-left, west takes the right-hand position and east the left.
        if (container.rightToLeft) {
            er = west;
            wr = east;
        }
        if (er != null) {
            Drawable r = er;
            placeEastWest(er, width, bottom, top);
            int t = right - r.getWidth();
            // er hugs the right edge: with right 200, width 40 and side margins 2, x is 158 and
            // right shrinks to 156.
            r.setX(t - r.getInsets().getMargin(container.rightToLeft, 3));
            right -= r.getWidth() + r.getInsets().getMargin(false, 1) + r.getInsets().getMargin(false, 3);
        }
        if (wr != null) {
            Drawable r = wr;
            placeEastWest(wr, width, bottom, top);
            r.setX(left + r.getInsets().getMargin(container.rightToLeft, 1));
            left += r.getWidth() + r.getInsets().getMargin(false, 1) + r.getInsets().getMargin(false, 3);
        }
        if (center != null) {
            Drawable r;
            (r = center).setWidth(right - left - r.getInsets().getMargin(false, 1) - r.getInsets().getMargin(false, 3));
            r.setHeight(bottom - top - r.getInsets().getMargin(false, 0) - r.getInsets().getMargin(false, 2));
            r.setX(left + r.getInsets().getMargin(container.rightToLeft, 1));
            r.setY(top + r.getInsets().getMargin(false, 0));
        }
    }


    /**
     * East, west and center widths add up, and their heights take the maximum. North and south add
     * to the height and can only widen the result. With zero margins and padding, sides 30, 50 and
     * 20 wide and 40 tall, plus a north 120 by 10, give 120 by 50.
     */
    public final Size getPreferredSize(ItemGrid container) {
        Size s = new Size(0, 0);
        if (east != null) {
            s.width = east.getPreferredWidth() + east.getInsets().getMargin(false, 1) + east.getInsets().getMargin(false, 3);
            s.height = Math.max(east.getPreferredHeight() + east.getInsets().getMargin(false, 0) + east.getInsets().getMargin(false, 2), s.height);
        }
        if (west != null) {
            s.width = s.width + west.getPreferredWidth() + west.getInsets().getMargin(false, 1) + west.getInsets().getMargin(false, 3);
            s.height = Math.max(west.getPreferredHeight() + west.getInsets().getMargin(false, 0) + west.getInsets().getMargin(false, 2), s.height);
        }
        if (center != null) {
            s.width = s.width + center.getPreferredWidth() + center.getInsets().getMargin(false, 1) + center.getInsets().getMargin(false, 3);
            s.height = Math.max(center.getPreferredHeight() + center.getInsets().getMargin(false, 0) + center.getInsets().getMargin(false, 2), s.height);
        }
        if (north != null) {
            s.width = Math.max(north.getPreferredWidth() + north.getInsets().getMargin(false, 1) + north.getInsets().getMargin(false, 3), s.width);
            s.height = s.height + north.getPreferredHeight() + north.getInsets().getMargin(false, 0) + north.getInsets().getMargin(false, 2);
        }
        if (south != null) {
            s.width = Math.max(south.getPreferredWidth() + south.getInsets().getMargin(false, 1) + south.getInsets().getMargin(false, 3), s.width);
            s.height = s.height + south.getPreferredHeight() + south.getInsets().getMargin(false, 0) + south.getInsets().getMargin(false, 2);
        }
        s.width = s.width + container.getInsets().getPadding(false, 1) + container.getInsets().getPadding(false, 3);
        s.height = s.height + container.getInsets().getPadding(false, 0) + container.getInsets().getPadding(false, 2);
        return s;
    }
}
