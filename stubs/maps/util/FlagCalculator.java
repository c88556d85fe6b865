package util;

import remap.Real;

/** Name map: an R8 outline class (string building), mapped to remap.Outlines. */
public final class FlagCalculator {
    private FlagCalculator() { }

    /** builder + value + suffix. */
    @Real(value = "appendTwo", owner = "remap.Outlines")
    public static String format(StringBuilder builder, Object value, Object suffix) { throw null; }

    /** builder + value + suffix, value an int. */
    @Real(value = "appendIntTwo", owner = "remap.Outlines")
    public static String appendAndClose(StringBuilder builder, int value, String suffix) { throw null; }
}
