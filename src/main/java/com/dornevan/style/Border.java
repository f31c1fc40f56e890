package com.dornevan.style;

/**
 * The line drawn around a component; an empty border draws nothing.
 */
public final class Border {

    final boolean visible;

    private Border(boolean visible) {
        this.visible = visible;
    }

    static final Border LINE = new Border(true);

    public static Border empty() {
        return new Border(false);
    }
}
