package androidx.media3.extractor;

import remap.Real;

/** Name map: an R8 outline of a data class's hashCode step (the name is made up, no media3 class). */
public final class HashCodes {
    private HashCodes() { }

    /** (hash + Boolean.hashCode(value)) * factor. */
    @Real(value = "hashBoolean", owner = "remap.Outlines")
    public static int combine(int hash, int factor, boolean value) { throw null; }
}
