package com.dornevan;

import com.dornevan.event.CommandEvent;

/**
 * A soft key command. Subclasses put their action in {@link #perform}.
 */
public class Command {

    /** The command's type, given by its creator. */
    protected int id;

    /** Whether the command is offered. */
    public boolean active = true;

    private String label;

    public Command(String label) {
        this(label, 0);
    }

    public Command(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Runs when the command is chosen; a plain command does nothing itself.
     */
    public void perform(CommandEvent evt) {
    }
}
