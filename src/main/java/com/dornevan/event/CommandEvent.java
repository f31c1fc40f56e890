package com.dornevan.event;

/**
 * Tells a listener which component or command fired.
 */
public class CommandEvent {

    public Object source;

    /** Set by a handler that has dealt with the event. */
    public boolean consumed;

    public CommandEvent(Object source) {
        this.source = source;
    }
}
