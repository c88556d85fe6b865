package O0;

import androidx.compose.runtime.Composer;
import remap.Real;

/** Name map: androidx.compose.material3.OutlinedTextFieldDefaults (its colors go to OutlinedTextField, l4_2.b). */
@Real("androidx.compose.material3.OutlinedTextFieldDefaults")
public final class d4_2 {
    @Real("INSTANCE") public static d4_2 a;

    /** R8's outline of colors(...): three of its eight colours are placed (remap.Outlines.outlinedTextFieldColors). */
    @Real(value = "outlinedTextFieldColors", owner = "remap.Outlines")
    public static B6_2 c(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, Composer composer, int mask) { throw null; }
}
