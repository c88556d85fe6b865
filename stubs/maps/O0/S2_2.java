package O0;

import remap.Real;

/** Name map: androidx.compose.material3.ListItemColors. */
@Real("androidx.compose.material3.ListItemColors")
public abstract class S2_2 {
}
