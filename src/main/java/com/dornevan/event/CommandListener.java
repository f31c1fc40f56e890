package com.dornevan.event;

/**
 * Hears an item or a list fire.
 */
public interface CommandListener {

    void perform(CommandEvent evt);
}
