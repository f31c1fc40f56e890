package com.mobile.ui.geom;

/**
 * A width and a height.
 */
public final class Size {

    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
