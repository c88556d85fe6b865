/*
 * The fields mapped to Key.Companion getters are never set, so they hold 0 here rather than key
 * values. Also, a throws instead of comparing.
 */
package y1;

import remap.Real;

/** Name map: androidx.compose.ui.input.key.Key (value class; keys are longs). Static fields stand for Key.Companion's getters. */
@Real("androidx.compose.ui.input.key.Key")
public final class b_2 {
    @Real("equals-impl0") public static boolean a(long a, long b) { throw null; }

    @Real(value = "getDirectionUp-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long d;
    @Real(value = "getDirectionDown-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long e;
    @Real(value = "getDirectionLeft-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long f;
    @Real(value = "getDirectionRight-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long g;
    @Real(value = "getH-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long k;
    @Real(value = "getBackspace-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long s;
    @Real(value = "getDelete-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long t;
    @Real(value = "getMoveHome-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long v;
    @Real(value = "getMoveEnd-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long w;
    @Real(value = "getBackslash-EK5gGoQ", owner = "androidx.compose.ui.input.key.Key$Companion") public static long B;
}
