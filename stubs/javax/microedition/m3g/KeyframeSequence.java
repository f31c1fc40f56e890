// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

public class KeyframeSequence {
    public static final int LINEAR = 1;
    public static final int SLERP = 2;

    final int interpolation;
    final int[] times;
    final float[][] values;
    int duration;

    /**
     * Ignores numComponents and skips the argument checks that M3G enforces.
     */
    public KeyframeSequence(int numKeyframes, int numComponents, int interpolation) {
        this.interpolation = interpolation;
        this.times = new int[numKeyframes];
        this.values = new float[numKeyframes][];
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setKeyframe(int index, int time, float[] value) {
        times[index] = time;
        values[index] = value;
    }
}
