// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

public class CompositingMode {
    public static final int ALPHA = 1;

    int blending;
    boolean alphaWrite, depthTest;

    public void setBlending(int mode) {
        blending = mode;
    }

    public void setAlphaWriteEnable(boolean enable) {
        alphaWrite = enable;
    }

    public void setDepthTestEnable(boolean enable) {
        depthTest = enable;
    }
}
