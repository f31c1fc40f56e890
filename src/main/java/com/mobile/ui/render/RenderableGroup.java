/*
 * Paints each held renderable in array order with the same graphics and viewport, so later entries
 * paint after earlier ones.
 */
package com.mobile.ui.render;

import com.dornevan.Graphics;
import com.dornevan.Renderable;
import com.mobile.ui.geom.Viewport;

public final class RenderableGroup implements Renderable {

    public Renderable[] renderables;

    public RenderableGroup(Renderable[] r) {
        this.renderables = r;
    }

    public final void paint(Graphics g, Viewport r) {
        for (int i = 0; i < this.renderables.length; ++i) {
            this.renderables[i].paint(g, r);
        }

    }
}
