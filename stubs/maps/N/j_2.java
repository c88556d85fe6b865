package N;

import remap.Real;

/** Name map: an R8 outline class (Compose node steps and string building), mapped to remap.Outlines. */
public final class j_2 {
    private j_2() { }

    /** value + suffix. */
    @Real(value = "concat", owner = "remap.Outlines")
    public static String g(Object value, Object suffix) { throw null; }

    /** builder + value + suffix. */
    @Real(value = "appendTwo", owner = "remap.Outlines", desc = "(Ljava/lang/StringBuilder;Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/String;", args = "2,0,1")
    public static String h(Object value, Object suffix, StringBuilder builder) { throw null; }

    @Real(value = "concat", owner = "remap.Outlines")
    public static String j(Object first, Object second, Object third) { throw null; }

    @Real(value = "builderOf", owner = "remap.Outlines")
    public static StringBuilder n(Object text) { throw null; }

    /** Inside `if (inserting || rememberedValue != hash)`: remember the hash, apply it with the block. */
    @Real(value = "rememberAndApplyKeyHash", owner = "remap.Outlines")
    public static void p(int hash, androidx.compose.runtime.Composer composer, int appliedHash, kotlin.jvm.functions.Function2 block) { throw null; }

    /** Three ComposerImpl.end calls: endNode for true, endReplaceGroup for false. */
    @Real(value = "endThree", owner = "remap.Outlines")
    public static void s(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) { throw null; }
}
