package Q2;

import remap.Real;

/** Name map: androidx.navigation.NavBackStackEntry (app.navigation.NavContentLambda's name for it). */
@Real("androidx.navigation.NavBackStackEntry")
public abstract class NavBackStackEntry extends app.nav.NavBackStackEntry {
}
