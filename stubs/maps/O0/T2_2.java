package O0;

import remap.Real;

/** Name map: androidx.compose.material3.ListItemDefaults (an object: its getters are called on INSTANCE). */
@Real("androidx.compose.material3.ListItemDefaults")
public final class T2_2 {
    @Real("getElevation-D9Ej5fM") public static float a;

    /** colors(containerColor): R8 dropped the other colours and the mask (not 0); forwarded. */
    @Real(value = "listItemColors", owner = "O0.Material3Forwards")
    public static S2_2 a(long containerColor, androidx.compose.runtime.Composer composer) { throw null; }
}
