/*
 * Places each component of a container in an equal cell of a grid, filling rows in index order and
 * mirroring the column order for right-to-left containers. layout and getPreferredSize share the
 * row count and the tallest-cell height from the two helpers. columns is a divisor in both, so it
 * has to be positive.
 */
package com.mobile.ui.layout;

import com.dornevan.Drawable;
import com.dornevan.ItemGrid;
import com.mobile.ui.geom.Size;
import com.mobile.ui.style.Insets;

/**
 * Lays the components out in a grid of equal cells, row by row. Zero rows
 * means as many rows as the components need.
 */
public final class GridLayout extends Layout {

    private final int rows;
    private final int columns;

    public GridLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    /**
     * With rows at zero the count rounds up: 7 components in 3 columns give (7 + 2) / 3 = 3 rows,
     * and no components give 0.
     */
    private int rowCount(ItemGrid container) {
        int n = container.getComponentCount();
        return rows > 0 ? rows : (n + columns - 1) / columns;
    }

    public void layout(ItemGrid container) {
        Insets p = container.getInsets();
        boolean rtl = container.rightToLeft;
        int left = p.getPadding(rtl, 1);
        int top = p.getPadding(false, 0);
        int width = container.getLayoutWidth() - container.getSideGap() - left - p.getPadding(rtl, 3);
        int height = container.getLayoutHeight() - container.getBottomGap() - top - p.getPadding(false, 2);
        int n = rowCount(container);
        // Integer division drops the remainder: 280 pixels over 3 columns give cells 93 wide,
        // leaving 1 pixel unused.
        int cellW = width / columns;
        // Cells are never shorter than the tallest component needs, even when the rows then
        // overrun the height; the zero check covers an empty container with rows at zero.
        int cellH = n == 0 ? 0 : Math.max(cellHeight(container), height / n);
        for (int i = 0; i < container.getComponentCount(); i++) {
            Drawable c = container.getComponent(i);
            Insets m = c.getInsets();
            // Under right-to-left with 3 columns, index 3 lands in column 2 and index 4 in column
            // 1.
            int col = rtl ? columns - 1 - i % columns : i % columns;
            c.setX(left + col * cellW + m.getMargin(rtl, 1));
            c.setY(top + (i / columns) * cellH + m.getMargin(false, 0));
            c.setWidth(cellW - m.getMargin(false, 1) - m.getMargin(false, 3));
            c.setHeight(cellH - m.getMargin(false, 0) - m.getMargin(false, 2));
        }
    }

    private static int cellHeight(ItemGrid container) {
        int h = 0;
        for (int i = 0; i < container.getComponentCount(); i++) {
            Drawable c = container.getComponent(i);
            h = Math.max(h, c.getPreferredHeight() + c.getInsets().getMargin(false, 0)
                    + c.getInsets().getMargin(false, 2));
        }
        return h;
    }

    public Size getPreferredSize(ItemGrid container) {
        int w = 0;
        for (int i = 0; i < container.getComponentCount(); i++) {
            Drawable c = container.getComponent(i);
            w = Math.max(w, c.getPreferredWidth() + c.getInsets().getMargin(false, 1)
                    + c.getInsets().getMargin(false, 3));
        }
        Insets p = container.getInsets();
        // Widest component times columns and tallest times rows, plus the padding; the side and
        // bottom gaps that layout subtracts are not added here.
        return new Size(w * columns + p.getPadding(false, 1) + p.getPadding(false, 3),
                cellHeight(container) * rowCount(container) + p.getPadding(false, 0) + p.getPadding(false, 2));
    }
}
