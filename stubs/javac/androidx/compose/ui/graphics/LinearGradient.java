package androidx.compose.ui.graphics;

/**
 * javac-only copy of the real final class (see Brush beside it): not final and without the abstract
 * createShader (whose real name Java can't write), so that its name map (graphicslayer.G_2) can extend it
 * and pass where a Brush is wanted. Never compiled nor run: the real class is.
 */
public class LinearGradient extends Brush {
    protected LinearGradient() { throw null; }
}
