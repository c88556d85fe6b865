package text;

import remap.Real;

/** Name map: R8's outline of a prefix followed by String.format over the first count arguments (remap.Outlines). */
public final class Formats {
    private Formats() { }

    @Real(value = "prefixFormat", owner = "remap.Outlines")
    public static String prefixFormat(Object[] args, int count, String format, String prefix) { throw null; }
}
