package androidx.compose.ui.text.font;

/**
 * javac-only copy of the real final class, on javac's source path only (pom: excluded from the compiled
 * sources, -implicit:none, -Xprefer:source): not final, so that the name maps of it (README, "Name
 * maps") can extend it and pass where the real class is wanted. Never compiled nor run: the real
 * class is. Only the members that the Java files use, as the real class has them.
 */
public class FontWeight implements Comparable<FontWeight> {
    public static final Companion Companion = null;

    protected FontWeight() { throw null; }

    public int compareTo(FontWeight other) { throw null; }

    public static final class Companion {
        private Companion() { throw null; }

        public final FontWeight getSemiBold() { throw null; }
        public final FontWeight getBold() { throw null; }
        public final FontWeight getMedium() { throw null; }
    }
}
