package com.dornevan;

import com.dornevan.event.CommandEvent;

/**
 * An internal command of the text field for its clear and T9 actions.
 */
final class TextFieldCommand extends Command {

    /** The text field that owns this command. */
    private final T9TextField owner;

    /**
     * Initiates a new <code>TextFieldCommand</code> with a label text and type.
     *
     * @param textfieldref the owning text field.
     * @param label Command's label text.
     * @param type 1 for the clear command, 2 for the T9 command.
     */
    TextFieldCommand(T9TextField textfieldref, String label, int type) {
        super(label, type);
        owner = textfieldref;
    }

    public final void perform(CommandEvent it) {
        // Every value is marked consumed, including one that neither case handles.
        it.consumed = true;
        switch (id) {
            case 1:
                // The owner's edit time and key flags are reset first, as resetKeyState does, so a
                // held key is not then handled as a long press.
                T9TextField.setLastEditTime(owner, System.currentTimeMillis());
                T9TextField.clearKeyPressed(owner, false);
                T9TextField.clearRepeatSuppressed(owner, false);
                owner.deleteCharacter();
                return;
            case 2:
                it.consumed = true;
                owner.setT9Active(!owner.isT9Active());
                break;
        }
    }

}
