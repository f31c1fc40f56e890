package com.garnobex.transition3d;

import com.dornevan.Drawable;

/**
 * A transition from one page to another. It is given both pages, builds
 * its scene, is advanced and painted frame by frame until advance() gives
 * false, then released.
 */
public abstract class Effect implements Animatable {

    /** The page going away and the page coming in. */
    public Drawable fromPage, toPage;

    public abstract void buildScene();

    /** A new effect of the same kind, run the other way when reverse is true. */
    public abstract Effect makeORReversedEffect(boolean reverse);

    /** Lets go of the pages. */
    public void release() {
        fromPage = null;
        toPage = null;
    }
}
