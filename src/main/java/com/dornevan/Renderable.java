package com.dornevan;

import com.mobile.ui.geom.Viewport;

/**
 * A painter: draws itself into the given area.
 */
public interface Renderable {

    void paint(Graphics g, Viewport r);
}
