// Stand-in for the JSR 184 M3G API (no renderer; nothing is drawn).
package javax.microedition.m3g;

public class Mesh extends Node {
    final VertexBuffer vertices;
    final TriangleStripArray triangles;
    final Appearance appearance;

    public Mesh(VertexBuffer vertices, TriangleStripArray triangles, Appearance appearance) {
        this.vertices = vertices;
        this.triangles = triangles;
        this.appearance = appearance;
    }
}
