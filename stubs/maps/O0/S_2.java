package O0;

import remap.Real;

/** Name map: androidx.compose.material3.CardColors. */
@Real("androidx.compose.material3.CardColors")
public abstract class S_2 {
}
