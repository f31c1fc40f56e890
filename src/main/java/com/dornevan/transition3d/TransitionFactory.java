package com.dornevan.transition3d;

import com.dornevan.DeviceConfig;
import com.dornevan.Graphics;
import com.garnobex.transition3d.Effect;

import javax.microedition.lcdui.Image;

/**
 * Makes the two-dimensional transitions: slides and fades.
 */
public final class TransitionFactory {

    private TransitionFactory() {
    }

    /**
     * The new page slides in over the old one: 0 horizontally (from the
     * right when forward), 1 vertically (from the bottom when forward).
     */
    public static Effect createSlide(int direction, boolean forward, int ms) {
        return new Transition(direction, forward, ms);
    }

    /** The new page fades in over the old one. */
    public static Effect createFade(int ms) {
        return new Transition(FADE, true, ms);
    }

    private static final int FADE = 2;

    private static final class Transition extends Effect {

        private final int kind;
        private final boolean forward;
        private final int duration;
        private long start;
        private int progress;
        private boolean finished;

        Transition(int kind, boolean forward, int duration) {
            this.kind = kind;
            this.forward = forward;
            this.duration = duration;
        }

        public void buildScene() {
            start = -1;
            progress = 0;
            finished = false;
        }

        public Effect makeORReversedEffect(boolean reverse) {
            return new Transition(kind, reverse ? !forward : forward, duration);
        }

        /** Moves to the frame the time asks for; gives false once the last has been shown. */
        public boolean advance() {
            if (finished) {
                return false;
            }
            long now = System.currentTimeMillis();
            if (start < 0) {
                start = now;
            }
            progress = (int) Math.min(1000, (now - start) * 1000 / Math.max(1, duration));
            finished = progress >= 1000;
            return true;
        }

        public void paint(Graphics g) {
            DeviceConfig d = DeviceConfig.getInstance();
            int w = d.getWidth(), h = d.getHeight();
            if (kind == FADE) {
                // going back, the old page fades out over the new one
                (forward ? fromPage : toPage).paint(g);
                fade(g, forward ? toPage : fromPage, forward ? progress : 1000 - progress, w, h);
                return;
            }
            int rest = 1000 - progress;
            int dx = kind == 0 ? w * rest / 1000 : 0;
            int dy = kind == 1 ? h * rest / 1000 : 0;
            if (!forward) {
                dx = -dx;
                dy = -dy;
            }
            fromPage.paint(g);
            g.translate(dx, dy);
            toPage.paint(g);
            g.translate(-dx, -dy);
        }

        /** Draws a page over what is there at the given opacity, in thousandths. */
        private static void fade(Graphics g, com.dornevan.Drawable page, int opacity, int w, int h) {
            Image img = Image.createImage(w, h);
            page.paint(new Graphics(img.getGraphics()));
            int[] px = new int[w * h];
            img.getRGB(px, 0, w, 0, 0, w, h);
            int alpha = opacity * 255 / 1000 << 24;
            for (int i = 0; i < px.length; i++) {
                px[i] = px[i] & 0xFFFFFF | alpha;
            }
            g.setClip(0, 0, w, h);
            g.drawRGB(px, 0, 0, w, h, true);
        }
    }
}
