package app.text;

import remap.Real;

/** Name map: R8's outline of builder + an int + a suffix (app/address/PointsDiscountSheet.java), no library class. */
public final class StringBuilders {
    @Real(value = "appendIntTwo", owner = "remap.Outlines")
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) { throw null; }
}
