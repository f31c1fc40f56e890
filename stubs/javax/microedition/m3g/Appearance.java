// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

public class Appearance {
    PolygonMode polygonMode;
    CompositingMode compositingMode;
    final Texture2D[] textures = new Texture2D[2];

    public void setPolygonMode(PolygonMode mode) {
        polygonMode = mode;
    }

    public void setCompositingMode(CompositingMode mode) {
        compositingMode = mode;
    }

    public void setTexture(int index, Texture2D texture) {
        textures[index] = texture;
    }
}
