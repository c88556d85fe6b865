package app.nav;

import remap.Real;

/**
 * Name map: androidx.navigation.NavBackStackEntry (final: the R8 names of the entry extend this
 * declaration, so their values pass to app.ui2.CaptchaUtils). The field stands for getArguments().
 */
@Real("androidx.navigation.NavBackStackEntry")
public abstract class NavBackStackEntry implements androidx.lifecycle.LifecycleOwner, androidx.lifecycle.ViewModelStoreOwner {
    @Real("getArguments") public android.os.Bundle arguments;
}
