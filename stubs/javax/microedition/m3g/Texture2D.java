// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

/**
 * Unlike M3G, invalid filter, wrap or blend modes are stored without throwing.
 */
public class Texture2D {
    public static final int FILTER_NEAREST = 1;
    public static final int WRAP_CLAMP = 1;
    public static final int FUNC_REPLACE = 1;

    final Image2D image;
    int levelFilter, imageFilter;
    int wrapS, wrapT;
    int blending;

    public Texture2D(Image2D image) {
        this.image = image;
    }

    public void setFiltering(int levelFilter, int imageFilter) {
        this.levelFilter = levelFilter;
        this.imageFilter = imageFilter;
    }

    public void setWrapping(int wrapS, int wrapT) {
        this.wrapS = wrapS;
        this.wrapT = wrapT;
    }

    public void setBlending(int func) {
        blending = func;
    }
}
