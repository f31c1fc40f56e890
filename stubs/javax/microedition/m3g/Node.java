// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

import java.util.Vector;

/**
 * Unlike M3G, setOrientation here accepts a zero axis with nonzero angle.
 */
public abstract class Node {
    float tx, ty, tz;
    float angle, ax, ay, az;
    final Vector tracks = new Vector();

    public void addAnimationTrack(AnimationTrack track) {
        tracks.addElement(track);
    }

    public void setTranslation(float x, float y, float z) {
        tx = x;
        ty = y;
        tz = z;
    }

    public void translate(float x, float y, float z) {
        tx += x;
        ty += y;
        tz += z;
    }

    public void setOrientation(float angle, float ax, float ay, float az) {
        this.angle = angle;
        this.ax = ax;
        this.ay = ay;
        this.az = az;
    }
}
