package com.dornevan.style;

/**
 * The line drawn around a component; only the empty one, which draws
 * nothing, is made.
 */
public final class Border {

    private Border() {
    }

    public static Border empty() {
        return new Border();
    }
}
