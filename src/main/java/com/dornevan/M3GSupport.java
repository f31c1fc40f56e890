package com.dornevan;

import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Image2D;

/**
 * Helper class for M3G-related utility methods. Methods that use M3G should
 * only be called if M3G is available (see {@link #isAvailable()}).
 */
public final class M3GSupport {

    /** The singleton instance. */
    private static final M3GSupport instance = new M3GSupport();

    /** Whether the M3G classes are available. */
    private static final boolean m3gAvailable;

    // Finds out whether the M3G API can be loaded on this device.
    static {
        boolean b;
        // Any Throwable, not only ClassNotFoundException, counts as unavailable, so a linkage
        // error also yields false.
        try {
            Class.forName("javax.microedition.m3g.Graphics3D");
            b = true;
        } catch (Throwable t) {
            b = false;
        }
        // The blank final is assigned once, after the try, because assigning it in both the try
        // and the catch would not compile.
        m3gAvailable = b;
    }

    /**
     * Private constructor, we don't want public instances.
     */
    private M3GSupport() {
    }

    /**
     * Returns a flag indicating whether M3G is available.
     *
     * @return  <code>true</code> if the M3G classes can be loaded;
     *          <code>false</code> otherwise
     */
    public static boolean isAvailable() {
        return m3gAvailable;
    }

    /**
     * @return  the maximum texture dimensions
     */
    public static int getMaxTextureDimension() {
        // Call only when isAvailable() is true. The property is read on every call and cast to
        // Integer.
        return ((Integer) Graphics3D.getProperties().get("maxTextureDimension")).intValue();
    }

    /**
     * Utility method, returns the previous power of two.
     *
     * @param x   the input
     * @return  half of the next power of two of <var>x</var>
     */
    public static int previousPowerOfTwo(int x) {
        // Example: 100 gives 128 >> 1 = 64, but an exact power such as 64 gives 64 >> 1 = 32. An
        // input of 0 gives 0.
        return nextPowerOfTwo(x) >> 1;
    }

    /**
     * Utility method, returns the next power of two that is not less than x.
     *
     * @param x   the input
     * @return  the next power of two that is greater than or equal to <var>x</var>
     */
    public static int nextPowerOfTwo(int x) {
        // Subtracting first keeps exact powers unchanged (64 -> 63 -> 64). The shifts copy the
        // highest set bit into every lower bit, so 99 becomes 127 and the final increment gives
        // 128. An input of 0 yields 0, and inputs above 2^30 overflow to Integer.MIN_VALUE.
        x--;
        x |= x >> 1;
        x |= x >> 2;
        x |= x >> 4;
        x |= x >> 8;
        x |= x >> 16;
        x++;
        return x;
    }

    /**
     * Renders a scene to the M3G target. The target is always bound without
     * a depth buffer and with the hint 2.
     *
     * @param g   the graphics object representing the M3G target
     * @param clear   not used
     * @param flags   not used
     * @param r   an object representing the scene that is to be rendered
     *            to the M3G target graphics
     */
    public static void renderToTarget(Graphics g, boolean clear, int flags, Callback r) {
        Graphics3D g3d = Graphics3D.getInstance();
        // Release happens in finally because Graphics3D holds a single bound target. A target left
        // bound after a render exception makes the next bindTarget fail.
        g3d.bindTarget(g.nativeGraphics, false, 2);
        try {
            r.render(g3d);
        } finally {
            g3d.releaseTarget();
        }
    }

    /**
     * A scene that renders itself to the bound M3G target.
     */
    public interface Callback {
        void render(Graphics3D g3d);
    }

    /**
     * Creates an RGB <code>Image2D</code> out of an <code>ArgbImage</code>.
     *
     * @param format   not used; the image is always created as <code>Image2D.RGB</code>
     * @param image   the image to be converted
     * @return  the converted image
     */
    public static Image2D createImage(int format, ArgbImage image) {
        // Image2D is built from the native image. An ArgbImage without one is first drawn onto a
        // new native image filled with 0xFFFFFFFF, and the RGB format drops any alpha.
        if (image.image == null) {
            // Draw the image into a new one that has a native image
            int width = image.getWidth();
            int height = image.getHeight();
            ArgbImage temp = ArgbImage.create(width, height, 0xFFFFFFFF);
            temp.getGraphics().drawImage(image, 0, 0);
            image = temp;
        }
        return new Image2D(Image2D.RGB, image.image);
    }
}
