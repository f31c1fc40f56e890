package com.dornevan;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image held either as a MIDP image or as ARGB pixels.
 */
public class ArgbImage {

    /** The MIDP image, or null when the image is held as pixels. */
    public Image image;

    /** Whether the pixels carry alpha and whether they are all opaque. */
    public boolean hasAlpha;
    public boolean opaque = true;

    private int[] argb;
    private int width, height;

    public ArgbImage(Image image) {
        this.image = image;
        if (image != null) {
            width = image.getWidth();
            height = image.getHeight();
        }
    }

    public ArgbImage(int[] argb, int width, int height) {
        this.argb = argb;
        this.width = width;
        this.height = height;
    }

    public static ArgbImage load(String path) throws IOException {
        ArgbImage img = new ArgbImage(Image.createImage(path));
        img.hasAlpha = true;
        return img;
    }

    /**
     * Creates a drawable image filled with one colour.
     */
    public static ArgbImage create(int width, int height, int argb) {
        ArgbImage img = new ArgbImage(Image.createImage(width, height));
        Graphics g = img.getGraphics();
        g.setColor(argb);
        g.fillRect(0, 0, width, height);
        return img;
    }

    public Graphics getGraphics() {
        return new Graphics(image.getGraphics());
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns a copy of the pixels, row by row.
     */
    public int[] getPixels() {
        int[] px = new int[width * height];
        if (argb != null) {
            System.arraycopy(argb, 0, px, 0, px.length);
        } else {
            image.getRGB(px, 0, width, 0, 0, width, height);
        }
        return px;
    }

    /**
     * Returns the image scaled to the given size.
     */
    public ArgbImage copyWithSize(int w, int h) {
        int[] src = getPixels();
        int[] dst = new int[Math.max(0, w * h)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                dst[y * w + x] = src[(y * height / h) * width + x * width / w];
            }
        }
        return copyOf(dst, w, h);
    }

    /**
     * Returns the image turned clockwise by the given angle about its centre,
     * in a frame of the same size; corners turned in from outside are clear.
     */
    public ArgbImage rotate(int degrees) {
        int[] src = getPixels();
        int[] dst = new int[src.length];
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad), sin = Math.sin(rad);
        double cx = (width - 1) / 2.0, cy = (height - 1) / 2.0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = (int) Math.floor(cos * (x - cx) + sin * (y - cy) + cx + 0.5);
                int sy = (int) Math.floor(-sin * (x - cx) + cos * (y - cy) + cy + 0.5);
                if (sx >= 0 && sx < width && sy >= 0 && sy < height) {
                    dst[y * width + x] = src[sy * width + sx];
                }
            }
        }
        ArgbImage img = copyOf(dst, width, height);
        img.hasAlpha = true;
        img.opaque = false;
        return img;
    }

    private ArgbImage copyOf(int[] px, int w, int h) {
        ArgbImage img = new ArgbImage(px, w, h);
        img.hasAlpha = hasAlpha;
        img.opaque = opaque;
        return img;
    }

    /**
     * Draws the image with its top left corner at x, y.
     */
    protected void paint(Graphics g, Object cookie, int x, int y) {
        if (argb == null) {
            g.nativeGraphics.drawImage(image, x, y, javax.microedition.lcdui.Graphics.TOP
                    | javax.microedition.lcdui.Graphics.LEFT);
        } else if (width > 0 && height > 0) {
            g.drawRGB(argb, x, y, width, height, hasAlpha || !opaque);
        }
    }
}
