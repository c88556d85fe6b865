package checks;

import remap.Real;

/** Name map: com.google.android.gms.common.internal.Objects. */
@Real("com.google.android.gms.common.internal.Objects")
public final class Equality {
    private Equality() { }

    @Real("equal") public static boolean same(Object a, Object b) { throw null; }
}
