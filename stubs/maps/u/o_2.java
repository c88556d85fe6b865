package u;

import remap.Real;

/** Name map: an R8 outline class (string building), mapped to remap.Outlines. */
public final class o_2 {
    private o_2() { }

    /** prefix + value + suffix. */
    @Real(value = "concat", owner = "remap.Outlines", desc = "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/String;", args = "1,0,2")
    public static String d(Object value, Object prefix, Object suffix) { throw null; }

    @Real(value = "concat", owner = "remap.Outlines")
    public static String e(Object first, Object second) { throw null; }

    @Real(value = "appendTwo", owner = "remap.Outlines")
    public static String f(StringBuilder builder, Object value, Object suffix) { throw null; }
}
