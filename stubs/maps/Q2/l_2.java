package Q2;

import remap.Real;

/** Name map: androidx.navigation.NavBackStackEntry. */
@Real("androidx.navigation.NavBackStackEntry")
public abstract class l_2 implements androidx.lifecycle.LifecycleOwner, androidx.lifecycle.ViewModelStoreOwner {
}
