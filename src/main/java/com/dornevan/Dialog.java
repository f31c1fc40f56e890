package com.dornevan;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;
import com.mobile.ui.layout.BorderLayout;

/**
 * A modal screen shown over the current one. Shown from a handler on the
 * event thread, it goes on handling events until a command closes it, then
 * the screen below comes back and the command chosen is returned.
 */
public class Dialog extends Screen {

    private boolean open;
    private Command result;

    public Dialog() {
        this(null);
    }

    public Dialog(String title) {
        super(title, "Dialog");
    }

    /** Asks a question; true for the first answer, false for the second. */
    public static boolean confirm(String title, String text, int type, ArgbImage icon,
            String okText, String cancelText) {
        Command ok = new Command(okText);
        return message(title, text, icon, ok, cancelText).run(0) == ok;
    }

    public static boolean confirm(String title, String text, String okText, String cancelText) {
        return confirm(title, text, 0, null, okText, cancelText);
    }

    /** Shows a text that closes by itself after the given time. */
    public static void showTimed(String title, String text, int type, ArgbImage icon,
            String okText, String cancelText, long ms) {
        message(title, text, icon, okText == null ? null : new Command(okText), cancelText).run(ms);
    }

    /** Shows a grid of items; pressing one returns its command. */
    public static Command show(String title, ItemGrid grid, Command[] commands) {
        Dialog d = new Dialog(title);
        d.setLayout(new BorderLayout());
        d.addComponent("Center", grid);
        for (int i = 0; i < commands.length; i++) {
            d.addCommand(commands[i]);
        }
        return d.run(0);
    }

    /**
     * Shows a list to choose from: fire on an item closes the dialog.
     * Gives the index chosen, or -1 for Cancel.
     */
    static int choose(String title, ChoiceGroup list) {
        final Dialog d = new Dialog(title);
        final Command chosen = new Command("");
        list.addActionListener(new CommandListener() {
            public void perform(CommandEvent evt) {
                d.close(chosen);
            }
        });
        d.addComponent(list);
        d.addCommand(new Command("Cancel"));
        return d.showPacked("Center", true) == chosen ? list.getSelectedIndex() : -1;
    }

    private static Dialog message(String title, String text, ArgbImage icon, Command ok,
            String cancelText) {
        Dialog d = new Dialog(title);
        if (icon != null) {
            Label l = new Label();
            l.setIcon(icon);
            d.addComponent(l);
        }
        TextBase t = new TextBase();
        t.setFocusable(false);
        t.setText(text);
        d.addComponent(t);
        if (ok != null) {
            d.addCommand(ok);
            d.setDefaultCommand(ok);
        }
        if (cancelText != null && cancelText.length() > 0) {
            d.addCommand(new Command(cancelText));
        }
        return d;
    }

    /** Shows the dialog sized to its content and returns the command chosen. */
    public Command showPacked(String position, boolean modal) {
        return run(0);
    }

    /** Closes the dialog without an answer. */
    public void dispose() {
        close(null);
    }

    void close(Command command) {
        if (open) {
            result = command;
            open = false;
        }
    }

    boolean isOpen() {
        return open;
    }

    /** Shows the dialog until it closes, or for ms milliseconds when ms is not 0. */
    private Command run(long ms) {
        DeviceConfig d = DeviceConfig.getInstance();
        Screen back = d.getCurrent();
        open = true;
        result = null;
        show();
        d.runWhileOpen(this, ms == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + ms);
        open = false;
        d.restore(back);
        return result;
    }

    void fireCommand(Command c) {
        CommandEvent e = new CommandEvent(this);
        c.perform(e);
        if (!e.consumed) {
            close(c);
        }
    }

    public Drawable getContent() {
        return this;
    }

    void layoutScreen() {
        DeviceConfig d = DeviceConfig.getInstance();
        int room = d.getHeight() - getSoftBarHeight() - getTitleHeight() - 16;
        setX(8);
        setWidth(d.getWidth() - 16);
        setHeight(room);
        doLayout();
        setHeight(Math.min(room, getPreferredHeight()));
        setY(8 + getTitleHeight() + (room - getHeight()) / 2);
        doLayout();
        scrollBy(0);
    }

    public void paint(Graphics g) {
        if (below != null) {
            below.paint(g);
        }
        super.paint(g);
        g.setColor(getStyle().getBorderColor());
        g.drawRect(getX() - 1, getY() - getTitleHeight() - 1, getWidth() + 1, getHeight() + getTitleHeight() + 1);
    }
}
