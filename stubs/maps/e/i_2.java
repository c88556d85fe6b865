package e;

import remap.Real;

/** Name map: androidx.activity.compose.ManagedActivityResultLauncher (its launch(input) is g.c_2.a). */
@Real("androidx.activity.compose.ManagedActivityResultLauncher")
public abstract class i_2 extends g.c_2 {
}
