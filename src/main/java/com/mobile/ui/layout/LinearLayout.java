/*
 * Places the components one after another along the axis, 2 vertically and any other value
 * horizontally. Each takes its preferred length and the full space across, less its margins.
 * layout advances a running position past each component and its margins; getPreferredSize sums
 * the lengths with margins and takes the largest extent across.
 */
package com.mobile.ui.layout;

import com.dornevan.Drawable;
import com.dornevan.ItemGrid;
import com.mobile.ui.geom.Size;
import com.mobile.ui.style.Insets;

/**
 * Lays the components out in a line: 1 from left to right, 2 from top to
 * bottom, each as long as it prefers and as wide as the container.
 */
public final class LinearLayout extends Layout {

    private final int axis;

    public LinearLayout(int axis) {
        this.axis = axis;
    }

    public void layout(ItemGrid container) {
        Insets insets = container.getInsets();
        boolean rtl = container.rightToLeft;
        // pos starts after the leading padding and grows by each component's margins and length,
        // with no check against the container's end.
        int pos = axis == 2 ? insets.getPadding(false, 0) : insets.getPadding(rtl, 1);
        int crossStart = axis == 2 ? insets.getPadding(rtl, 1) : insets.getPadding(false, 0);
        int cross = axis == 2
                ? container.getLayoutWidth() - container.getSideGap() - crossStart - insets.getPadding(rtl, 3)
                : container.getLayoutHeight() - container.getBottomGap() - crossStart - insets.getPadding(false, 2);
        for (int i = 0; i < container.getComponentCount(); i++) {
            Drawable c = container.getComponent(i);
            Insets m = c.getInsets();
            if (axis == 2) {
                pos += m.getMargin(false, 0);
                c.setX(crossStart + m.getMargin(rtl, 1));
                c.setY(pos);
                c.setWidth(cross - m.getMargin(false, 1) - m.getMargin(false, 3));
                c.setHeight(c.getPreferredHeight());
                // The height is read back from the component after it is set, so the next
                // component starts below the height it holds.
                pos += c.getHeight() + m.getMargin(false, 2);
            } else {
                // Right-to-left only swaps which padding and margin values are used; x still grows
                // with the index.
                pos += m.getMargin(rtl, 1);
                c.setX(pos);
                c.setY(crossStart + m.getMargin(false, 0));
                c.setWidth(c.getPreferredWidth());
                c.setHeight(cross - m.getMargin(false, 0) - m.getMargin(false, 2));
                pos += c.getWidth() + m.getMargin(rtl, 3);
            }
        }
    }

    public Size getPreferredSize(ItemGrid container) {
        int along = 0, across = 0;
        for (int i = 0; i < container.getComponentCount(); i++) {
            Drawable c = container.getComponent(i);
            Insets m = c.getInsets();
            int w = c.getPreferredWidth() + m.getMargin(false, 1) + m.getMargin(false, 3);
            int h = c.getPreferredHeight() + m.getMargin(false, 0) + m.getMargin(false, 2);
            along += axis == 2 ? h : w;
            across = Math.max(across, axis == 2 ? w : h);
        }
        Insets p = container.getInsets();
        int padW = p.getPadding(false, 1) + p.getPadding(false, 3);
        int padH = p.getPadding(false, 0) + p.getPadding(false, 2);
        // Vertically, two components 20 and 30 high with margins of 1 above and below give a
        // length of 54, plus the top and bottom padding.
        return axis == 2 ? new Size(across + padW, along + padH) : new Size(along + padW, across + padH);
    }
}
