package u;

/** String building steps that R8 outlined from the app's code. */
public final class o_2 {
    private o_2() { }

    /** prefix + value + suffix. */
    public static String d(Object value, Object prefix, Object suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix).toString();
    }

    /** first + second. */
    public static String e(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    /** builder + value + suffix. */
    public static String f(StringBuilder builder, Object value, Object suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
