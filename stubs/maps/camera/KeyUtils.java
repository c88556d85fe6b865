package camera;

import remap.Real;

/** Name map: an R8 outline of a data class's hashCode step (the name is made up). */
public final class KeyUtils {
    private KeyUtils() { }

    /** (hash + value.hashCode()) * factor. */
    @Real(value = "hashString", owner = "remap.Outlines")
    public static int combine(int hash, int factor, String value) { throw null; }
}
