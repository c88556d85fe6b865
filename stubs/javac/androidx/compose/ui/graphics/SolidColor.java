package androidx.compose.ui.graphics;

/**
 * javac-only copy of the real final class (see Brush beside it): not final and without Brush's abstract
 * applyTo, so that its name map (graphicslayer.W_2) can extend it and pass where a Brush is wanted.
 * Never compiled nor run: the real class is.
 */
public class SolidColor extends Brush {
    protected SolidColor() { throw null; }
}
