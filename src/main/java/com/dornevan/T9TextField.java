package com.dornevan;

import com.mobile.ui.layout.GridLayout;
import com.dornevan.ui.resources.Localizer;
import com.dornevan.ui.text.CaretListener;
import com.dornevan.ui.view.Renderer;
import com.mobile.ui.geom.Viewport;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A UI widget that can be used to enter characters using a typical 12-key
 * "telephone" keypad.
 *
 */
public class T9TextField extends TextBase {

    /** The time at which the cursor blink state last changed. */
    private long lastBlinkTime = System.currentTimeMillis();

    /** Whether the blinking cursor is currently shown. */
    private boolean cursorShown = true;

    /** The index of the current segment (line). */
    private int segmentIndex = 0;

    /** The index of the cursor within the current segment. */
    private int charIndex = -1;

    /** The default for whether the screen's commands are set aside while editing. */
    private static boolean cacheItemsDefault = true;

    /** A flag indicating whether a key is being held down. */
    private boolean keyPressed;

    /** The time at which the key was pressed. */
    private long keyPressTime;

    /** The time of the last key release or edit command. */
    private long lastEditTime;

    /** The text as it was before the pending character was entered. */
    private String savedText;

    /** The delay before the pending character is committed. */
    private int commitDelay = 1000;

    /** Whether a character is pending commit. */
    private boolean pendingCommit;

    /** Whether the clear and T9 commands are added to the screen while editing. */
    private boolean interactive = true;

    /**
     * How often the current key has been pressed for the pending character.
     */
    private int pendingCount = 0;

    /**
     * The last key that was pressed; used when the key is held down.
     */
    private int lastKeyCode;

    /** The key that was handled most recently. */
    private int currentKey;

    /**
     * The label of the clear action.
     */
    private static String clearLabel = "Clear";

    /**
     * The label of the T9 action.
     */
    private static String t9Label = "T9";

    /** A flag indicating whether the next key release must not be handled. */
    private boolean repeatSuppressed;

    /** The default command of the screen before editing started. */
    private Command savedCommand;

    /**
     * Keymaps for the modes "ABC", "abc" and "123": for each mode, a table
     * from the key code to a string containing the letters on that key.
     */
    private static Hashtable keymaps;

    private static String[] modeNames = new String[] {
        "Abc",
        "ABC",
        "abc",
        "123",
    };

    /** The current T9 mode. */
    private String currentMode = modeNames[0];

    private String[] modes = modeNames;

    /** The modes whose case follows the preceding text. */
    private static Vector modesWithCase = new Vector();

    /** How long the blinking cursor is shown. */
    private int cursorShownTime = 800;

    /** How long the blinking cursor is hidden. */
    private int cursorHiddenTime = 200;

    /** Whether typing a letter switches to direct input. */
    private static boolean autoT9Enabled = true;

    /** Whether the input mode has been read from the device. */
    private boolean modeInitialized = false;

    /**
     * Whether direct input was last in use; shared by all text fields.
     */
    private static boolean globalT9Active = false;

    /** Whether T9 is active: key codes go in directly as characters, not by multi-tap. */
    private boolean t9Active = globalT9Active;

    /**
     * Whether the screen's commands are set aside while editing.
     */
    private boolean cacheItems = cacheItemsDefault;

    /** The screen's commands set aside while editing. */
    private Command[] cachedItems;

    /** A caret listener we can notify of changes in the caret position. */
    private CaretListener listener = new CaretListener();

    /** A flag indicating whether the cursor is visible or not. */
    private boolean cursorEnabled = true;

    /** The key type that takes us forward. */
    private int forwardKey = 5;

    /** The key type that takes us backward. */
    private int backKey = 2;

    /** The key that cycles through the modes ('#'). */
    private static int modeKey = 35;

    /** The key that opens the symbol picker ('*'). */
    private static int symbolKey = 42;

    /**
     * Returns the "cursor-enabled" flag, indicating whether or not this text
     * field is showing a visual cursor.
     *
     * @return  the "cursor-enabled" flag
     */
    public final boolean isCursorEnabled() {
        return cursorEnabled;
    }

    /**
     * Initiates a new <code>T9TextField</code> component.
     */
    public T9TextField() {
        super(1, 20);
        setTitle("TextField");
        setFocusable(true);
    }

    /**
     * Initiates a new <code>T9TextField</code> component with a size of 10.
     *
     * @param maxLength not used
     */
    public T9TextField(int maxLength) {
        super(1, 10);
        setTitle("TextField");
        setFocusable(true);
    }

    /**
     * Initiates a new <code>T9TextField</code> component with name.
     *
     * @param name The name of the text component.
     */
    public T9TextField(String name) {
        super(name, 1, 20);
        setTitle("TextField");
        setFocusable(true);
    }

    /** Whether the left and right keys start editing. */
    private boolean allowArrowEditing = true;

    /**
     * Creates a new T9TextField with a name.
     *
     * @param name The name of the text component.
     * @param maxLength not used
     */
    public T9TextField(String name, int maxLength) {
        super(name, 1, -1);
        setFocusable(true);
    }

    /**
     * Stops the left and right keys from starting editing.
     *
     * @param disabled not used; the keys are always disabled
     */
    public final void disableArrowEditing(boolean disabled) {
        allowArrowEditing = false;
    }

    /**
     * Ends multi-tap. The next key press inserts a new character instead of replacing the pending
     * one, and savedText is taken afresh.
     */
    private void resetPending() {
        pendingCommit = false;
        savedText = null;
        pendingCount = 0;
    }

    public final boolean isPending() {
        return pendingCommit;
    }

    /**
     * Deletes the character before the position of the current caret.
     * No exception is thrown if the position of the caret is zero.
     */
    public void deleteCharacter() {
        String s = getText();
        if (s.length() <= 0) {
            return;
        }
        int pos = getCursorOffset();
        if (pos <= 0) {
            return;
        }
        // With the caret at 1, the first character is removed and the caret is set to 0 directly
        // rather than through moveBack.
        if (pos == 1) {
            charIndex = 0;
            pos = 0;
        }
        else {
            // moveBack leaves pos on the character to remove. For "abc" with the caret at 2, pos
            // becomes 1 and the result is "ac".
            moveBack();
            pos = getCursorOffset();
        }
        if (pos == s.length()) {
            s = s.substring(0, s.length() - 1);
        }
        else {
            s = s.substring(0, pos) + s.substring(pos + 1, s.length());
        }
        super.setText(s);
        // Deleting also ends any pending multi-tap character.
        resetPending();
        notifyCaret(0, pos);
    }

    public final void setMode(String mode) {
        currentMode = mode;
        updateDisplay();
    }

    public final String getMode() {
        return currentMode;
    }

    public final String[] getModes() {
        return modes;
    }

    /**
     * The current mode resets to the first entry, so the array must be non-empty. Unless direct
     * input is on, every entry must be ABC, abc, 123 or Abc for lookupChar to map it.
     */
    public final void setModes(String[] modes) {
        this.modes = modes;
        currentMode = modes[0];
    }

    final void reset() {
    }

    public void setCursorPosition(int pos) {
        // -1 is accepted and, like any position past the text, clamped. For "abc", -1 gives 0 and
        // 9 gives 3.
        if (pos < -1) {
            throw new IllegalArgumentException("Illegal cursor position: " + pos);
        }
        locateCursor(Math.max(0, Math.min(pos, getText().length())));
    }

    /**
     * Moves the cursor forward.
     */
    private void moveForward() {
        // Single-line text wraps from past the end back to 0 and skips scrolling. Multi-line text
        // moves to the start of the next segment, from the last to the first.
        charIndex++;
        String segment = currentSegment();
        if (charIndex > segment.length() ||
                segmentIndex >= getSegmentCount()) {
            if (isSingleLine()) {
                charIndex = 0;
                return;
            }
            segmentIndex++;
            if (segmentIndex >= getSegmentCount()) {
                segmentIndex = 0;
            }
            charIndex = 0;
        }
        notifyCursorMoved();
    }

    /**
     * Moves the cursor back (left).
     */
    private void moveBack() {
        // Single-line text wraps from before 0 to the end. Multi-line text moves to the end of the
        // previous segment, and from the first segment to the last segment index.
        charIndex--;
        if (charIndex < 0 || segmentIndex >= getSegmentCount()) {
            if (isSingleLine()) {
                charIndex = currentSegment().length();
                return;
            }
            segmentIndex--;
            if (segmentIndex < 0) {
                segmentIndex = getSegmentCount() - 1;
            }
            else {
                charIndex = getSegment(segmentIndex).length();
            }
        }
        notifyCursorMoved();
    }

    /**
     * Scrolls the view so that the current segment is visible.
     */
    private void notifyCursorMoved() {
        if (isSingleLine() || !isScrollable()) {
            return;
        }
        // One row is the layout height plus line spacing. With height 12 and spacing 2, segment 3
        // is shown at y 42 in a 14-pixel viewport.
        int fontHeight = getStyle().getFont().getHeight();
        int rowHeight = fontHeight + getLineSpacing();
        addViewport(new Viewport(contentX, rowHeight * segmentIndex, getSize(), rowHeight), this);
    }

    /**
     * Locates the cursor using a given character position.
     *
     * @param pos   the character position
     */
    private void locateCursor(int pos) {
        if (isSingleLine()) {
            charIndex = pos;
            return;
        }
        String text = getText();
        String segment = "";
        int textPos = 0;
        int segLen = 0;
        int i = 0;
        // Separators are not part of a segment, so a following '\n' or ' ' is counted into segLen
        // to keep textPos aligned with the text. For "ab cd" split into "ab" and "cd", pos 4 stops
        // with i 2, textPos 5 and segLen 2, giving segment 1 and charIndex 1.
        while (textPos <= pos && i < getSegmentCount()) {
            segment = getSegment(i);
            segLen = segment.length();
            if (textPos + segLen < text.length() &&
                    (text.charAt(textPos + segLen ) == '\n' ||
                    text.charAt(textPos + segLen ) == ' ')) {
                segLen++;
            }
            textPos += segLen;
            i++;
        }
        segmentIndex = Math.max(0, i - 1);
        charIndex = segLen - (textPos - pos);
        // A position just past a counted separator at the end of the last segment visited is
        // pulled back, so charIndex never exceeds segment.length().
        if (charIndex == segLen && segLen > segment.length()) {
            charIndex--;
        }
    }

    /**
     * @return  the current segment of text
     *          (or the entire text if the component is single-line)
     */
    private String currentSegment() {
        if (isSingleLine()) {
            return getText();
        }
        return getSegment(segmentIndex);
    }

    /**
     * Moves the cursor in response to a navigation key while editing.
     *
     * @param keyType   the key type (see
     *                  {@link DeviceConfig#getKeyType(int)})
     */
    private void handleNavigation(int keyType) {
        if (!focused) {
            return;
        }
        // forwardKey and backKey are swapped by onShow for right-to-left text.
        if (keyType == forwardKey) {
            moveForward();
            updateDisplay();
        }
        else if (keyType == backKey) {
            moveBack();
            updateDisplay();
        }
        if (isSingleLine()) {
            return;
        }
        // up
        if (keyType == 1) {
            // Up and down wrap between the first and last segment and keep the column, clamped to
            // the new segment's length.
            segmentIndex--;
            if (segmentIndex < 0) {
                segmentIndex = getSegmentCount() - 1;
            }
            String segment = getSegment(segmentIndex);
            if (charIndex > segment.length()) {
                charIndex = segment.length();
            }
            notifyCursorMoved();
            updateDisplay();
        }
        // down
        else if (keyType == 6) {
            segmentIndex++;
            if (segmentIndex >= getSegmentCount()) {
                segmentIndex = 0;
            }
            String segment = getSegment(segmentIndex);
            if (charIndex > segment.length()) {
                charIndex = segment.length();
            }
            notifyCursorMoved();
            updateDisplay();
        }
    }

    /**
     * Returns the cursor offset within the whole text.
     * Valid values range from 0..length.
     *
     * @return the cursor offset.
     */
    public final int getCursorOffset() {
        String s = getText();
        // As a side effect, empty text moves the caret to 0, and the -1 start value of charIndex
        // moves it to the end.
        if (s == null || s.length() == 0) {
            locateCursor(0);
            return 0;
        }
        if (charIndex == -1) {
            locateCursor(getText().length());
        }
        if (isSingleLine()) {
            return charIndex;
        }
        // Mirrors locateCursor: each earlier segment adds its length, plus one for a following
        // separator. With "ab cd", segment 1 and charIndex 1 give 2 + 1 + 1 = 4.
        int segStart = 0;
        for (int i = 0; i < segmentIndex && i < getSegmentCount(); i++) {
            segStart += getSegment(i).length();
            // Account for newlines and spaces:
            if (segStart < s.length() &&
                    (s.charAt(segStart) == '\n' || s.charAt(segStart) == ' ')) {
                segStart++;
            }
        }
        return Math.min(getText().length(), segStart + charIndex);
    }

    /**
     * @return  the segment index
     */
    public final int getSegmentIndex() {
        return segmentIndex;
    }

    /**
     * @return  the character index
     */
    public final int getCharIndex() {
        return charIndex;
    }

    /**
     * Sets the text string and keeps the cursor within it.
     *
     * @param text   the text
     */
    public void setText(String text) {
        super.setText(text);
        // Type 2 with offset -1 reports a text change. The caret is then clamped, since the old
        // segment and char index may lie beyond the new text.
        notifyCaret(2, -1);
        int pos = getCursorOffset();
        if (pos < 0) {
            pos = text.length();
        }
        else if (pos > text.length()) {
            pos = text.length();
        }
        setCursorPosition(pos);
    }

    private static boolean isDeleteKey(int keyCode) {
        // Clear and backspace both count; they delete rather than type.
        return keyCode == Screen.CLEAR_KEY || keyCode == Screen.BACKSPACE_KEY;
    }

    protected final void onClearKey(int keyCode) {
        if (!isDeleteKey(keyCode)) {
            return;
        }
        setText("");
    }

    /** The symbol table for the symbol window. */
    private static final char[] symbolTable;

    /**
     * The symbol table offered by the symbol picker.
     */
    private static char[] symbols = symbolTable = new char[] {
            '.',
            ',',
            '?',
            '!',
            '$',
            '@',
            '\'',
            '-',
            '_',
            ')',
            '(',
            ':',
            ';',
            '&',
            '/',
            '~',
            '\\',
            '%',
            '*',
            '#',
            '+',
            '>',
            '=',
            '<',
            '\"',
    };

    /**
     * The letters on each of the keys '0' to '9'.
     */
    private static final String[] keyLetters = new String[] {
            " 0",
            ".,?!'\"1-()@/:_",
            "ABC2",
            "DEF3",
            "GHI4",
            "JKL5",
            "MNO6",
            "PQRS7",
            "TUV8",
            "WXYZ9",
    };

    public final boolean isT9Active() {
        // The device input mode is read once per field. Modes 2 and 3 turn on direct input and, if
        // not yet set, the shared flag. Mode 0 takes the shared flag left by earlier fields.
        if (!modeInitialized) {
            modeInitialized = true;
            int mode = DeviceConfig.getInstance().getInputMode();
            if (mode != 0) {
                t9Active = mode == 2
                        || mode == 3;
                if (!globalT9Active) {
                    globalT9Active = t9Active;
                }
            }
            else {
                t9Active = globalT9Active;
            }
        }
        return t9Active;
    }

    public final void setT9Active(boolean active) {
        t9Active = active;
    }

    private boolean handleKey(int keyCode, boolean longPress) {
        // Pressing a different key commits the pending character, so multi-tap cycling continues
        // only on the same key.
        if (currentKey != keyCode && pendingCommit) {
            resetPending();
        }
        currentKey = keyCode;
        boolean deleteKey = isDeleteKey(keyCode);
        int pos = getCursorOffset();
        // Direct input inserts any positive key code as a character and returns. In this mode
        // modeKey and symbolKey are therefore typed as text too.
        if (isT9Active() && !deleteKey) {
            if (keyCode > 0) {
                if (savedText == null) {
                    savedText = getText();
                }
                if (pos < 0) {
                    pos = 0;
                    setCursorPosition(0);
                }
                insertText("" + (char) keyCode);
                resetPending();
                notifyCaret(1, pos);
                return true;
            }
        }
        else {
            // The character to be entered or modified (if pending).
            char alphaChar = lookupChar(pendingCount, keyCode, longPress);
            // A zero char means the key has no letters in this mode, and such keys fall through to
            // the mode, delete and symbol checks.
            if (alphaChar != '\0') {
                if (savedText == null) {
                    savedText = getText();
                }
                // The first press inserts the character and marks it pending. Later presses of the
                // same key rebuild the text from savedText with the next letter at pos - 1. With
                // savedText "hi" and the caret at 3 after typing 'a', a second press of '2' gives
                // "hi" + 'b' = "hib".
                if (!pendingCommit) {
                    insertText("" + alphaChar);
                    pendingCommit = true;
                    pendingCount++;
                }
                else if (pos > 0 && pos <= getMaxLength() &&
                        savedText.length() < getMaxLength() &&
                        acceptsInput("" + alphaChar)) {
                    // Replace the pending character with the next one on the key
                    String s = savedText.substring(0, pos - 1) + alphaChar +
                            savedText.substring(pos - 1, savedText.length());
                    pendingCommit = true;
                    pendingCount++;
                    super.setText(s);
                }
                // In the 123 mode each press commits at once. Otherwise caret type 1 reports a new
                // character and type 2 a replaced one.
                if ("123".equals(currentMode)) {
                    resetPending();
                    notifyCaret(1, pos);
                }
                else if (pendingCount == 1) {
                    notifyCaret(1, pos);
                }
                else {
                    notifyCaret(2, pos);
                }
                return true;
            }
        }
        // Cycles to the next mode, wrapping to the first. If the current mode is missing from
        // modes, it stays unchanged, but the key is still consumed.
        if (keyCode == modeKey) {
            for (int i = 0; i < modes.length; i++) {
                if (modes[i].equals(currentMode)) {
                    i++;
                    if (i < modes.length) {
                        setMode(modes[i]);
                    }
                    else {
                        setMode(modes[0]);
                    }
                    break;
                }
            }
            return true;
        }
        if (deleteKey) {
            // A long press on clear or backspace empties the field; a short one deletes one
            // character.
            if (longPress) {
                setText("");
                resetPending();
            }
            else {
                deleteCharacter();
            }
            return true;
        }
        if (keyCode == symbolKey) {
            showSymbolPicker();
            return true;
        }
        // Returning false lets onKeyReleased pass the key to the superclass.
        return false;
    }

    private char lookupChar(int pendingCount,
            int keyCode, boolean longPress) {
        // The keymaps are built lazily once and shared by all fields. "Abc" has no table of its
        // own; it is added to modesWithCase and resolved by applyCase.
        if (keymaps == null) {
            modesWithCase.addElement("Abc");
            keymaps = new Hashtable();

            Hashtable hashUC = new Hashtable();
            for (int i = 0; i < keyLetters.length; i++) {
                // Tables are keyed by the character code of the digit, so index 2 gives key '2'.
                hashUC.put(new Integer(i + '0'), keyLetters[i]);
            }
            keymaps.put("ABC", hashUC);

            Hashtable hashLC = new Hashtable();
            for (int i = 0; i < keyLetters.length; i++) {
                hashLC.put(new Integer(i + '0'), keyLetters[i].toLowerCase());
            }
            keymaps.put("abc", hashLC);

            Hashtable hash123 = new Hashtable();
            for (int i = 0; i < 10; i++) {
                hash123.put(new Integer(i + '0'), i + "");
            }
            keymaps.put("123", hash123);
        }
        String mode = currentMode;
        // A long press always yields the digit from the 123 table.
        if (longPress) {
            mode = "123";
        }
        else if (modesWithCase.contains(mode)) {
            mode = applyCase(mode);
        }
        Hashtable keymap = (Hashtable) keymaps.get(mode);
        String letters;
        // The mode must resolve to ABC, abc or 123; otherwise keymap is null and this throws
        // NullPointerException.
        if ((letters = (String) keymap.get(new Integer(keyCode))) != null) {
            // pendingCount cycles through the key's letters and wraps. On "ABC2", a count of 4
            // gives 'A' again.
            return letters.charAt(pendingCount % letters.length());
        }
        return 0;
    }

    private String applyCase(String mode) {
        // Looks left of the caret for the nearest non-space, skipping the pending character being
        // cycled. A '.' or no such character gives upper case; anything else gives lower case. So
        // "Hi. " gives ABC and "Hi " gives abc.
        int pos = getCursorOffset() - 1;
        if (pendingCommit) {
            pos--;
        }
        String s = getText();
        if (pos >= s.length()) {
            pos = s.length() - 1;
        }
        for (int i = pos; i >= 0; i--) {
            if (s.charAt(i) == '.') {
                return mode.toUpperCase();
            }
            else if (s.charAt(i) != ' ') {
                return mode.toLowerCase();
            }
        }
        return mode.toUpperCase();
    }

    /**
     * Inserts some text into this text field at the position set by
     * {@link #setCursorPosition(int)}.
     *
     * @param text   the text to be inserted
     */
    public final void insertText(String text) {
        String s = getText();
        if (!acceptsInput(text)) {
            return;
        }
        // pos is one past the caret. Input that fails acceptsInput or would exceed getMaxLength is
        // dropped whole, not truncated.
        int pos = getCursorOffset() + 1;
        if (s.length() + text.length() > getMaxLength()) {
            return;
        }
        setText(s.substring( 0, pos - 1 ) + text +
                s.substring(pos - 1, s.length()));
        // A multi-character insert puts the caret after it: caret 2 and "xyz" give pos 3 + 2 = 5.
        // A single character advances with moveForward, which also scrolls.
        if (text.length() > 1) {
            setCursorPosition(pos + (text.length() - 1));
        }
        else {
            moveForward();
        }
    }

    /**
     * Only the first character is checked. For input types 2, 3 and 5, an empty string throws
     * StringIndexOutOfBoundsException.
     */
    private boolean acceptsInput(String s) {
        // numeric
        if (getInputType() == 2) {
            if (s.charAt(0) < '0' || s.charAt(0) > '9') {
                return false;
            }
        }
        // phone number
        else if (getInputType() == 3) {
            if ((s.charAt(0) < '0' || s.charAt(0) > '9') &&
                    s.charAt(0) != '+') {
                return false;
            }
        }
        // decimal
        else if (getInputType() == 5) {
            if ((s.charAt(0) < '0' || s.charAt(0) > '9') &&
                    s.charAt(0) != '+' &&
                    s.charAt(0) != '-' &&
                    s.charAt(0) != '.') {
                return false;
            }
        }
        return true;
    }

    protected void showSymbolPicker() {
        Command cancel = new Command(Localizer.getInstance().getString("cancel", "Cancel"));
        char[] symbols = T9TextField.symbols;
        // The 25 symbols fill 25 / 5 = 5 rows of 5.
        GridLayout layout = new GridLayout(symbols.length / 5, 5);
        ItemGrid grid = new ItemGrid(layout);
        for (int i = 0; i < symbols.length; i++) {
            Item item = new Item(new Command("" + symbols[i]));
            item.setAlignment(Label.CENTER);
            grid.addComponent(item);
        }
        Command cmd = Dialog.show(null, grid, new Command[] { cancel });
        // Cancel, or a dialog closed without a command, inserts nothing.
        if (cmd != null && cmd != cancel) {
            insertText(cmd.getLabel());
        }
    }

    public final void onKeyReleased(int key) {
        if (!isFocusable()) {
            return;
        }
        keyPressed = false;
        lastEditTime = System.currentTimeMillis();
        // Characters are entered on release, not on press. After a long press, repeatSuppressed
        // skips this once, so the short-press character is not typed as well.
        if (!repeatSuppressed && handleKey(key, false)) {
            return;
        }
        repeatSuppressed = false;
        super.onKeyReleased(key);
    }

    /**
     * Gets the current symbol table.
     *
     * @return  the current symbol table
     */
    public static char[] getSymbols() {
        return symbols;
    }

    protected final boolean hasCommandBar() {
        return true;
    }

    protected final void onHide() {
        getScreen().removeAnimatable(this);
        // Timer updates stop. If editing, editing ends and the screen's commands are restored.
        if (focused) {
            if (!interactive) {
                Screen screen = getScreen();
                if (screen != null) {
                    screen.setDefaultCommand(savedCommand);
                }
                savedCommand = null;
            }
            else {
                updateModeCommands(clearCommand, t9Command);
            }
            keyPressed = false;
            setEditing(false);
        }
    }

    public final void setArmed(boolean armed) {
        super.setArmed(armed);
        // Only disarming while editing ends editing and restores the commands.
        if (armed || !focused) {
            return;
        }
        setEditing(false);
        if (!interactive) {
            Screen screen = getScreen();
            screen.setDefaultCommand(savedCommand);
            savedCommand = null;
        }
        else {
            updateModeCommands(clearCommand, t9Command);
        }
        keyPressed = false;
    }

    /**
     * The first command left on the screen after removing the item's command, if any.
     */
    private Command extraCommand;

    /**
     * The 'Clear' command.
     */
    private Command clearCommand = new TextFieldCommand(this, clearLabel, 1);

    /**
     * The 'T9' command.
     */
    private Command t9Command = new TextFieldCommand(this, t9Label, 2);

    public final void onKeyRepeated(int keyCode) {
        // Repeats are passed on only in direct input; multi-tap detects held keys itself in
        // advance.
        if (isT9Active()) {
            super.onKeyRepeated(keyCode);
        }
    }

    public final void onKeyPressed(int keyCode) {
        if (!isFocusable()) {
            return;
        }
        keyPressed = true;
        lastKeyCode = keyCode;
        keyPressTime = System.currentTimeMillis();
        // A letter key code switches this field, and through globalT9Active later fields, to direct
        // input.
        if (autoT9Enabled) {
            if (!t9Active && (keyCode >= 'a' && keyCode <= 'z' ||
                    keyCode >= 'A' && keyCode <= 'Z')) {
                globalT9Active = t9Active = true;
            }
        }
        // While not editing, a press either starts editing and is consumed, or goes on to
        // navigation and the superclass.
        if (!focused) {
            // Decide whether this key starts editing
            boolean startEditing;
            if (isFocusable()) {
                int keyType = DeviceConfig.getInstance().getKeyType(keyCode);
                if (isT9Active()) {
                    startEditing = keyCode > 0 || keyType == 8 ||
                            isDeleteKey(keyCode) || isClearKey(keyCode) ||
                            allowArrowEditing && (keyType == 2 || keyType == 5);
                }
                else {
                    startEditing = keyCode >= '0' && keyCode <= '9' || isDeleteKey(keyCode) ||
                            keyType == 8 ||
                            allowArrowEditing && (keyType == 2 || keyType == 5);
                }
            }
            else {
                startEditing = false;
            }
            if (startEditing) {
                setEditing(true);
                if (!interactive) {
                    Screen screen = getScreen();
                    if (screen != null) {
                        savedCommand = screen.getDefaultCommand();
                        screen.setDefaultCommand(clearCommand);
                    }
                }
                else {
                    t9Command.active = false;
                    clearCommand.active = false;
                    // The Clear command becomes the default, and the previous default is kept in
                    // savedCommand for restoring.
                    savedCommand = swapCommands(clearCommand, t9Command);
                }
                return;
            }
        }
        // handleNavigation returns at once unless editing.
        handleNavigation(DeviceConfig.getInstance().getKeyType(keyCode));
        if (focused) {
            // Decide whether this key ends editing
            int keyType = DeviceConfig.getInstance().getKeyType(keyCode);
            // In direct input only negative key codes can end editing. Single-line fields also end
            // on key types 1 and 6.
            boolean endEditing;
            if (isT9Active()) {
                if (isSingleLine()) {
                    endEditing = keyCode < 0 && (keyType == 8 || keyType == 1 ||
                            keyType == 6 || isClearKey(keyCode));
                }
                else {
                    endEditing = keyCode < 0 && keyType == 8;
                }
            }
            else if (isSingleLine()) {
                endEditing = keyType == 8 || keyType == 1 || keyType == 6;
            }
            else {
                endEditing = keyType == 8;
            }
            if (endEditing) {
                setEditing(false);
                if (!interactive) {
                    Screen screen = getScreen();
                    if (screen != null) {
                        screen.setDefaultCommand(savedCommand);
                        savedCommand = null;
                    }
                }
                else {
                    updateModeCommands(clearCommand, t9Command);
                }
                clearState();
                return;
            }
        }
        // While editing every press stops here, so the superclass sees presses only outside
        // editing.
        if (focused) {
            return;
        }
        super.onKeyPressed(keyCode);
    }

    private Command swapCommands(Command cancel, Command command) {
        Screen screen = getScreen();
        if (screen == null) {
            return null;
        }
        Command swappedCommand = screen.getDefaultCommand();
        // If editing starts while a field command is already the default, the earlier savedCommand
        // is kept so the screen's own default is not replaced.
        if (swappedCommand instanceof TextFieldCommand) {
            swappedCommand = savedCommand;
        }
        // The screen's commands are cached once. A repeat call with cachedItems set leaves the
        // cache alone instead of filling it with the field's own commands.
        if (cacheItems && cachedItems == null) {
            cachedItems = new Command[screen.getCommandCount()];
            for (int i = 0; i < cachedItems.length; i++) {
                cachedItems[i] = screen.getCommand(i);
            }
            screen.removeAllCommands();
            if (DeviceConfig.getInstance().hasExtraCommand()) {
                getScreen().removeCommand(itemCommand);
                extraCommand = getScreen().getCommand(0);
            }
        }
        // Both inserts go to index 0, so command ends up before cancel.
        screen.insertCommand(cancel, 0);
        screen.insertCommand(command, 0);
        screen.setDefaultCommand(cancel);
        return swappedCommand;
    }

    protected final void onSelect() {
        // Select toggles editing on and off.
        if (!focused) {
            setEditing(true);
            if (!interactive) {
                Screen screen = getScreen();
                savedCommand = screen.getDefaultCommand();
                screen.setDefaultCommand(clearCommand);
            }
            else {
                t9Command.active = false;
                clearCommand.active = false;
                savedCommand = swapCommands(clearCommand, t9Command);
            }
            return;
        }
        if (focused) {
            setEditing(false);
            if (!interactive) {
                Screen screen = getScreen();
                screen.setDefaultCommand(savedCommand);
                savedCommand = null;
            }
            else {
                updateModeCommands(clearCommand, t9Command);
            }
            clearState();
            return;
        }
        if (focused) {
            return;
        }
    }

    private void updateModeCommands(Command cancel, Command command) {
        Screen screen = getScreen();
        if (screen == null) {
            return;
        }
        screen.removeCommand(cancel);
        screen.removeCommand(command);
        if (extraCommand != null) {
            screen.removeCommand(extraCommand);
        }
        screen.setDefaultCommand(savedCommand);
        if (cacheItems && cachedItems != null) {
            // Commands are re-added starting from the last cached one. cachedItems is then cleared
            // so the next swap caches afresh.
            for (int i = cachedItems.length - 1; i >= 0; i--) {
                screen.addCommand(cachedItems[i]);
            }
            cachedItems = null;
        }
    }

    final void stopEditing() {
        // Editing state is undone only when something is active; the virtual keyboard is hidden
        // either way.
        if (focused || keyPressed || pendingCommit) {
            setEditing(false);
            Screen screen = getScreen();
            if (screen != null) {
                if (!interactive) {
                    screen.setDefaultCommand(savedCommand);
                }
                else {
                    updateModeCommands(clearCommand, t9Command);
                }
            }
            lastEditTime = System.currentTimeMillis();
            resetPending();
            keyPressed = false;
            repeatSuppressed = false;
        }
        if (DeviceConfig.getInstance().hasVirtualKeyboard()) {
            DeviceConfig.getInstance().showVirtualKeyboard(false);
        }
    }

    /**
     * Resets the key state.
     */
    final void resetKeyState() {
        lastEditTime = System.currentTimeMillis();
        keyPressed = false;
        repeatSuppressed = false;
    }

    public final void paint(Graphics g) {
        Localizer.getInstance().getSkin().paintTextField(g, this);
        // The cursor is drawn only in the shown phase of the blink.
        if (cursorShown && isVisible() && isFocusable()) {
            Localizer.getInstance().getSkin().paintCursor(g, this);
        }
        paintContent(g);
    }

    protected final Renderer createRenderer() {
        if (isSingleLine()) {
            return Localizer.getInstance().getSkin().getRenderer(this);
        }
        return Localizer.getInstance().getSkin().getRenderer(this, true);
    }

    final void initText(String text) {
        super.initText(text);
        setCursorPosition(text.length());
    }

    protected final void onShow() {
        // Right-to-left text swaps the horizontal key types. Registering as animatable makes
        // advance run.
        forwardKey = rightToLeft ? 2 : 5;
        backKey = rightToLeft ? 5 : 2;
        getScreen().addAnimatable(this);
    }

    public final boolean advance() {
        boolean displayChanged = super.advance();
        if (!isVisible()) {
            cursorShown = false;
            return displayChanged;
        }
        long tick = System.currentTimeMillis();
        // The cursor is shown for cursorShownTime (800 ms) and hidden for cursorHiddenTime
        // (200 ms). A phase change returns true for a repaint and skips the commit and long-press
        // checks for that tick.
        if (cursorShown) {
            if (tick - lastBlinkTime > cursorShownTime) {
                lastBlinkTime = tick;
                cursorShown = false;
                return true;
            }
        }
        else if (tick - lastBlinkTime > cursorHiddenTime) {
            lastBlinkTime = tick;
            cursorShown = true;
            return true;
        }
        if (!keyPressed) {
            // A pending character commits commitDelay (1000 ms) after the last release or edit.
            if (pendingCommit && tick - lastEditTime > commitDelay) {
                resetPending();
            }
        }
        else if (tick - keyPressTime >= 800L) {
            // The key is held down: handle it as a long press
            int keyCode = lastKeyCode;
            // After 800 ms held, the key is handled as a long press. keyPressed stays set, so this
            // repeats on every tick until release, and repeatSuppressed keeps the release from
            // typing again.
            repeatSuppressed = true;
            handleKey(keyCode, true);
            handleNavigation(DeviceConfig.getInstance().getKeyType(keyCode));
        }
        return displayChanged;
    }

    public final void onPointerPressed(int x, int y) {
        // Height of a single row
        int fontHeight = getStyle().getFont().getHeight();
        int rowHeight = fontHeight + getLineSpacing();
        // The row comes from the touch y. With rows 14 pixels apart, y 30 below the top gives row
        // 2, clamped to the last segment.
        segmentIndex = (y - getTop()) / rowHeight;
        segmentIndex = Math.min(segmentIndex, getSegmentCount() - 1);

        String segment = getSegment(segmentIndex);
        int size = segment.length();
        int i = 0;
        int j = 0;
        ItemLayout layout = getStyle().getFont();
        int segX = x - getLeft();
        // j ends as the last index whose prefix is narrower than segX. A touch past the whole
        // segment puts the caret at its end.
        for (i = 0; i < size; i++) {
            if (segX <= layout.substringWidth(segment, 0, i)) {
                break;
            }
            j = i;
        }
        if (j == size - 1 && segX > layout.stringWidth(segment)) {
            j = size;
        }
        charIndex = j;

        if (!isFocusable()) {
            return;
        }
        if (DeviceConfig.getInstance().hasVirtualKeyboard()) {
            DeviceConfig.getInstance().showVirtualKeyboard(
                    !DeviceConfig.getInstance().isVirtualKeyboardShown());
        }
        else if (!focused) {
            onSelect();
        }
        else {
            updateDisplay();
        }
        // The superclass gets x relative to the field, but y unchanged.
        super.onPointerPressed(segX, y);
    }

    /**
     * Returns whether the clear and T9 commands are added to the screen
     * while editing.
     *
     * @return  the 'interactive' flag
     */
    public final boolean isInteractive() {
        return interactive;
    }

    /**
     * Sets whether the clear and T9 commands are added to the screen
     * while editing.
     *
     * @param interactive   the 'interactive' flag
     */
    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Notifies the caret listener that the caret has changed.
     *
     * @param commitType   0 after a deletion, 1 after an insertion,
     *                     2 after a change of the text
     * @param offset   the cursor offset
     */
    private void notifyCaret(int commitType, int offset) {
        if (listener != null) {
            listener.caretChanged(offset, commitType);
        }
    }

    /** Lets {@link TextFieldCommand} set the time of the last edit. */
    static long setLastEditTime(T9TextField field, long time) {
        field.lastEditTime = time;
        return time;
    }

    /** Lets {@link TextFieldCommand} clear the key-pressed flag. */
    static boolean clearKeyPressed(T9TextField field, boolean value) {
        field.keyPressed = false;
        return false;
    }

    /** Lets {@link TextFieldCommand} clear the repeat-suppressed flag. */
    static boolean clearRepeatSuppressed(T9TextField field, boolean value) {
        field.repeatSuppressed = false;
        return false;
    }
}
