package com.dornevan.ui.view;

/**
 * Hears how the loading of a page in an {@link HtmlView} goes.
 */
public abstract class PageListener {

    /** The page starts loading. */
    public static final int LOADING = 0;

    /** The page could not be read. */
    public static final int FAILED = 3;

    /** The page is laid out and shown. */
    public static final int SHOWN = 4;

    /**
     * Called on the event thread with {@link #LOADING}, then {@link #SHOWN}
     * or {@link #FAILED}.
     */
    public abstract void statusChanged(int status);
}
