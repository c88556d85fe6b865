package g1;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier.Companion (the empty Modifier). */
@Real("androidx.compose.ui.Modifier$Companion")
public abstract class o_2 implements r_2 {
    @Real(value = "Companion", owner = "androidx.compose.ui.Modifier")
    public static o_2 a;
}
