package androidx.compose.ui.graphics;

/**
 * javac-only copy of the real sealed class, on javac's source path only (pom: excluded from the compiled
 * sources, -implicit:none, -Xprefer:source): without the abstract applyTo (whose real name Java can't
 * write), so that the copy of LinearGradient below and its name map compile as concrete classes. Never
 * compiled nor run: the real class is. Only the members that the Java files use, as the real class has them.
 */
public abstract class Brush {
    public static Companion Companion;

    protected Brush() { throw null; }

    public static final class Companion {
        private Companion() { throw null; }
    }
}
