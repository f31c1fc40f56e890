// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

public class Image2D {
    public static final int RGB = 1;

    final int format;
    final Object image;

    public Image2D(int format, Object image) {
        this.format = format;
        this.image = image;
    }
}
