package com.dornevan;

import com.garnobex.transition3d.Effect;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The device: one full-screen canvas on the MIDP display and one event
 * thread. Key and pointer events from the canvas are queued and handled on
 * that thread, which also advances the current screen's animations and
 * paints the screen into a buffer that the canvas shows.
 */
public final class DeviceConfig implements Runnable {

    private static final int PRESSED = 1, RELEASED = 2, REPEATED = 3, POINTER = 4;

    private static DeviceConfig instance;

    private final Surface canvas = new Surface();

    private final Vector events = new Vector();

    private Thread thread;

    private Screen current;

    private Image buffer;

    private boolean dirty;

    /** The effect running, or null. */
    private Effect transition;

    private DeviceConfig() {
        canvas.setFullScreenMode(true);
    }

    public static DeviceConfig getInstance() {
        if (instance == null) {
            instance = new DeviceConfig();
        }
        return instance;
    }

    /** Puts the canvas on the MIDlet's display and starts the event thread. */
    public static void init(MIDlet midlet) {
        DeviceConfig d = getInstance();
        Display.getDisplay(midlet).setCurrent(d.canvas);
        if (d.thread == null) {
            d.thread = new Thread(d, "events");
            d.thread.start();
        }
    }

    public int getWidth() {
        return canvas.getWidth();
    }

    public int getHeight() {
        return canvas.getHeight();
    }

    public Screen getCurrent() {
        return current;
    }

    /**
     * Gives the game action of a navigation key: up 1, left 2, right 5,
     * down 6, fire 8; 0 for any other key.
     */
    public int getKeyType(int keyCode) {
        if (keyCode >= 0) {
            return 0;
        }
        try {
            return canvas.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** The input mode the device starts text entry in: 0, none of its own. */
    public int getInputMode() {
        return 0;
    }

    /** Whether the device puts a command of its own on a focused item. */
    public boolean hasExtraCommand() {
        return false;
    }

    public boolean hasVirtualKeyboard() {
        return false;
    }

    public boolean isVirtualKeyboardShown() {
        return false;
    }

    public void showVirtualKeyboard(boolean show) {
    }

    /** Whether the device has little memory to spare. */
    public boolean isLowEndDevice() {
        return Runtime.getRuntime().totalMemory() < 1024 * 1024;
    }

    /** Asks for the current screen to be painted again. */
    public void repaint() {
        dirty = true;
    }

    /** Runs a task on the event thread. */
    public void callSerially(Runnable task) {
        post(task);
    }

    private void post(Object event) {
        synchronized (events) {
            events.addElement(event);
            events.notify();
        }
    }

    /**
     * Makes a screen current. The outgoing screen's transition plays first,
     * reversed when going back; a dialog keeps the screen below it shown.
     */
    synchronized void setCurrent(Screen next, boolean back) {
        Screen prev = current;
        if (prev == next) {
            return;
        }
        if (prev != null && !(next instanceof Dialog)) {
            prev.hideNotify();
        }
        next.below = prev;
        next.layoutScreen();
        Effect e = prev == null ? null : prev.getTransition();
        if (e != null) {
            if (back) {
                e = e.makeORReversedEffect(true);
            }
            e.fromPage = prev;
            e.toPage = next;
            e.buildScene();
            transition = e;
            while (e.advance()) {
                paintNow();
                sleep(20);
            }
            transition = null;
            e.release();
        }
        current = next;
        next.showNotify();
        paintNow();
    }

    /** Puts back the screen that was current under a dialog that closed. */
    synchronized void restore(Screen screen) {
        if (current != null) {
            current.hideNotify();
        }
        current = screen;
        paintNow();
    }

    /** Handles events until the dialog closes or the time is up. */
    void runWhileOpen(Dialog dialog, long until) {
        while (dialog.isOpen() && System.currentTimeMillis() < until) {
            handleNext(Math.min(30, Math.max(1, until - System.currentTimeMillis())));
        }
    }

    public void run() {
        while (true) {
            handleNext(30);
        }
    }

    /** Handles one event, if one comes within the wait, then the animations. */
    private void handleNext(long wait) {
        Object event = null;
        synchronized (events) {
            if (events.isEmpty()) {
                try {
                    events.wait(wait);
                } catch (InterruptedException e) {
                }
            }
            if (!events.isEmpty()) {
                event = events.elementAt(0);
                events.removeElementAt(0);
            }
        }
        synchronized (this) {
            try {
                if (event instanceof Runnable) {
                    ((Runnable) event).run();
                } else if (event != null) {
                    dispatch((int[]) event);
                }
                if (current != null && current.advanceAnimations()) {
                    dirty = true;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (dirty) {
                paintNow();
            }
        }
    }

    private void dispatch(int[] e) {
        Screen s = current;
        if (s == null) {
            return;
        }
        switch (e[0]) {
            case PRESSED:
                s.keyPressed(e[1]);
                break;
            case RELEASED:
                s.keyReleased(e[1]);
                break;
            case REPEATED:
                s.keyRepeated(e[1]);
                break;
            default:
                s.pointerPressed(e[1], e[2]);
                break;
        }
        dirty = true;
    }

    /** Paints the current screen, or the running transition, into the buffer. */
    private synchronized void paintNow() {
        dirty = false;
        int w = getWidth(), h = getHeight();
        if (buffer == null || buffer.getWidth() != w || buffer.getHeight() != h) {
            buffer = Image.createImage(w, h);
        }
        Graphics g = new Graphics(buffer.getGraphics());
        g.setClip(0, 0, w, h);
        try {
            if (transition != null) {
                transition.paint(g);
            } else if (current != null) {
                current.paint(g);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        canvas.repaint();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    /** The canvas: passes input to the event thread and shows the buffer. */
    private final class Surface extends Canvas {

        protected void paint(javax.microedition.lcdui.Graphics g) {
            Image b = buffer;
            if (b != null) {
                g.drawImage(b, 0, 0, javax.microedition.lcdui.Graphics.TOP
                        | javax.microedition.lcdui.Graphics.LEFT);
            }
        }

        protected void keyPressed(int keyCode) {
            post(new int[] {PRESSED, keyCode, 0});
        }

        protected void keyReleased(int keyCode) {
            post(new int[] {RELEASED, keyCode, 0});
        }

        protected void keyRepeated(int keyCode) {
            post(new int[] {REPEATED, keyCode, 0});
        }

        protected void pointerPressed(int x, int y) {
            post(new int[] {POINTER, x, y});
        }

        protected void sizeChanged(int w, int h) {
            post(new Runnable() {
                public void run() {
                    if (current != null) {
                        current.layoutScreen();
                    }
                }
            });
        }
    }
}
