package i4;

/**
 * Steps that R8 outlined from the app's code. Only the string steps are here so far; the Compose
 * steps that the callers also name (b, c, C, D, e, g, r, s, u, v, A) are still missing.
 */
public final class k0_2 {
    private k0_2() { }

    /** prefix + value. */
    public static String i(Object value, Object prefix) {
        return new StringBuilder().append(prefix).append(value).toString();
    }

    /** A builder holding first + value + second + title + third (the caller appends the rest). */
    public static StringBuilder j(Object value, Object first, Object second, Object title, Object third) {
        return new StringBuilder().append(first).append(value).append(second).append(title).append(third);
    }
}
