/*
 * The constructor passes null corner sizes, unlike RoundedCornerShape.
 */
package x0;

import remap.Real;

/** Name map: androidx.compose.foundation.shape.RoundedCornerShape. */
@Real("androidx.compose.foundation.shape.RoundedCornerShape")
public abstract class d_2 extends androidx.compose.foundation.shape.CornerBasedShape {
    d_2() {
        super(null, null, null, null);
    }
}
