package O0;

import remap.Real;

/** Name map: androidx.compose.material3.TextFieldColors. */
@Real("androidx.compose.material3.TextFieldColors")
public abstract class B6_2 {
}
