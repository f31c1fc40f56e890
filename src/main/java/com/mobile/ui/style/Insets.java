package com.mobile.ui.style;

/**
 * Padding and margins of a component, one value a side: 0 top, 1 left,
 * 2 bottom, 3 right. Right-to-left swaps the left and right sides.
 */
public class Insets {

    protected final int[] padding = new int[4];
    protected final int[] margin = new int[4];

    private static int side(boolean rightToLeft, int side) {
        if (rightToLeft && (side & 1) == 1) {
            return 4 - side;
        }
        return side;
    }

    public final int getPadding(boolean rightToLeft, int side) {
        return padding[side(rightToLeft, side)];
    }

    public final int getMargin(boolean rightToLeft, int side) {
        return margin[side(rightToLeft, side)];
    }

    public final void setPadding(int top, int left, int bottom, int right) {
        padding[0] = top;
        padding[1] = left;
        padding[2] = bottom;
        padding[3] = right;
    }
}
