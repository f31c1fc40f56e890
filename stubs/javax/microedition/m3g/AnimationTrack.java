// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

public class AnimationTrack {
    public static final int ALPHA = 1;
    public static final int ORIENTATION = 2;
    public static final int TRANSLATION = 3;

    final KeyframeSequence sequence;
    final int property;
    AnimationController controller;

    /**
     * Unlike M3G, this stub checks neither a null sequence nor the property.
     */
    public AnimationTrack(KeyframeSequence sequence, int property) {
        this.sequence = sequence;
        this.property = property;
    }

    public void setController(AnimationController controller) {
        this.controller = controller;
    }
}
