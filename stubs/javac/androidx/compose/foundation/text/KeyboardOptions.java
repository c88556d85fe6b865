package androidx.compose.foundation.text;

/**
 * javac-only copy of the real final class, on javac's source path only (pom: excluded from the compiled
 * sources, -implicit:none, -Xprefer:source): not final, so that the name maps of it (README, "Name
 * maps") can extend it and pass where the real class is wanted. Never compiled nor run: the real
 * class is. Only the members that the Java files use, as the real class has them.
 */
public class KeyboardOptions {
    protected KeyboardOptions() { throw null; }
}
