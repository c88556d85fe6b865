package concat;

import remap.Real;

/** Name map: R8's outline of new StringBuilder().append(first).append(second) (no library class). */
public final class StringBuilders {
    @Real(value = "builderOf", owner = "remap.Outlines")
    public static StringBuilder start(Object first, Object second) { throw null; }
}
