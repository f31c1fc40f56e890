// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

import java.util.Hashtable;

public class Graphics3D {
    private static final Graphics3D instance = new Graphics3D();

    private Object target;
    private boolean depthBuffer;
    private int hints;
    private Camera camera;
    private Transform cameraTransform;

    private Graphics3D() {
    }

    public static Graphics3D getInstance() {
        return instance;
    }

    public static Hashtable getProperties() {
        Hashtable props = new Hashtable();
        props.put("maxTextureDimension", new Integer(256));
        return props;
    }

    /**
     * Accepts any target object, whereas M3G allows only a Graphics or an Image2D.
     */
    public synchronized void bindTarget(Object target, boolean depthBuffer, int hints) {
        if (target == null) {
            throw new NullPointerException();
        }
        if (this.target != null) {
            throw new IllegalStateException("a target is already bound");
        }
        this.target = target;
        this.depthBuffer = depthBuffer;
        this.hints = hints;
    }

    public synchronized void releaseTarget() {
        target = null;
    }

    public void setCamera(Camera camera, Transform transform) {
        this.camera = camera;
        this.cameraTransform = transform;
    }

    public void resetLights() {
    }

    /**
     * Draws nothing, unlike M3G's render.
     */
    public void render(World world) {
    }
}
