/*
 * The constructor throws here, unlike the library's.
 */
package y0;

import remap.Real;

/** Name map: androidx.compose.foundation.text.TextFieldScrollerPosition. */
@Real("androidx.compose.foundation.text.TextFieldScrollerPosition")
public final class t0_2 {
    public t0_2(androidx.compose.foundation.gestures.Orientation initialOrientation, float initial) { throw null; }
}
