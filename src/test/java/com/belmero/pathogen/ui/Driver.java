package com.belmero.pathogen.ui;

import com.dornevan.DeviceConfig;
import com.dornevan.Dialog;
import com.dornevan.Drawable;
import com.dornevan.ItemGrid;
import com.dornevan.Label;
import com.dornevan.Screen;
import com.dornevan.TextBase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Starts the MIDlet under MicroEmulator's headless launcher and presses
 * keys as the emulator sends them.
 */
final class Driver {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;
    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, CLEAR = -8;

    /** Starts the MIDlet with empty record stores and waits for its first screen. */
    static void start() {
        while (Main.midlet != null && current() instanceof Dialog) {
            ((Dialog) current()).dispose();
            sleep(100);
        }
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system",
                "com.belmero.pathogen.ui.Main"});
        for (int i = 0; i < 100 && !(display().getCurrent() instanceof Canvas); i++) {
            sleep(50);
        }
        idle();
    }

    /** Starts the MIDlet anew, as after an exit, with the record stores kept. */
    static void restart() {
        new Main().startApp();
        idle();
    }

    /** Waits until the emulator, then the event thread, have handled every event posted so far. */
    static void idle() {
        Latch emulator = new Latch();
        if (display() != null) {
            display().getDisplay().callSerially(emulator);
            emulator.waitFor(2);
        }
        Latch events = new Latch();
        DeviceConfig.getInstance().callSerially(events);
        events.waitFor(20);
    }

    private static final class Latch extends CountDownLatch implements Runnable {

        Latch() {
            super(1);
        }

        public void run() {
            countDown();
        }

        void waitFor(int seconds) {
            try {
                if (!await(seconds, TimeUnit.SECONDS) && !ended()) {
                    throw new IllegalStateException("event thread busy");
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void press(int key) {
        display().keyPressed(key);
        idle();
        if (display() != null) {
            display().keyReleased(key);
            idle();
        }
    }

    /** The emulator's display of the running MIDlet, null once it has ended. */
    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses the keys of a string: digits, '*' and '#' as on the keypad. */
    static void keys(String keys) {
        for (int i = 0; i < keys.length(); i++) {
            press(keys.charAt(i));
        }
    }

    /** Holds a key down for a long press. */
    static void hold(int key) {
        display().keyPressed(key);
        sleep(1000);
        display().keyReleased(key);
        idle();
    }

    /** Waits past the multi-tap commit delay. */
    static void pause() {
        sleep(1200);
        idle();
    }

    static Screen current() {
        return DeviceConfig.getInstance().getCurrent();
    }

    static String title() {
        return ((Label) current().getTitleBar()).getText();
    }

    /** The text of every label and text shown on the current screen, one a line. */
    static String texts() {
        StringBuffer b = new StringBuffer();
        collect(current(), b);
        return b.toString();
    }

    private static void collect(ItemGrid grid, StringBuffer b) {
        for (int i = 0; i < grid.getComponentCount(); i++) {
            Drawable d = grid.getComponent(i);
            if (d instanceof Label) {
                b.append(((Label) d).getText()).append('\n');
            } else if (d instanceof TextBase) {
                b.append(((TextBase) d).getText()).append('\n');
            } else if (d instanceof ItemGrid) {
                collect((ItemGrid) d, b);
            }
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    /** Opens the main menu's entry at this place, 0 Passwords Manager to 4 Preferences, from the first. */
    static void open(int entry) {
        for (int i = 0; i < entry; i++) {
            press(RIGHT);
        }
        press(FIRE);
    }

    /** Chooses the command at this place in the soft key menu. */
    static void menu(int index) {
        press(LEFT_SOFT);
        for (int i = 0; i < index; i++) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** The dialog shown says this; OK closes it. */
    static void dismiss(String message) {
        org.junit.Assert.assertEquals(message + "\n", texts());
        press(RIGHT_SOFT);
    }

    /** Whether the MIDlet has ended: the emulator went back to its launcher. */
    static boolean ended() {
        return MIDletBridge.getCurrentMIDlet() != Main.midlet;
    }

    /** Types text into the focused field, letters as a computer keyboard sends them, then ends editing. */
    static void type(String text) {
        keys(text);
        press(FIRE);
    }

    /** From the first start: accepts the licence and creates the account with the given password. */
    static void createAccount(String password) {
        start();
        press(RIGHT_SOFT);
        type(password);
        press(DOWN);
        type(password);
        press(DOWN);
        press(DOWN);
        type("smith");
        press(LEFT_SOFT);
        pause();
    }
}
