// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

public class Background {
    boolean colorClear, depthClear;
    int color;
    Image2D image;

    public void setColorClearEnable(boolean enable) {
        colorClear = enable;
    }

    public void setDepthClearEnable(boolean enable) {
        depthClear = enable;
    }

    public void setColor(int argb) {
        color = argb;
    }

    public void setImage(Image2D image) {
        this.image = image;
    }
}
