/*
 * Every method throws here, where the real controller navigates to the route.
 */
package Q2;

import remap.Real;

/** Name map: androidx.navigation.NavHostController. */
@Real("androidx.navigation.NavHostController")
public class G_2 extends androidx.navigation.NavHostController {
    private G_2() { super(null); }

    /** navigate(route, navOptions) with its default mask; R8 dropped the navigatorExtras argument. */
    @Real(value = "navigate$default", owner = "androidx.navigation.NavController", args = "0,1,2,-1,3,-1",
            desc = "(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;Landroidx/navigation/Navigator$Extras;ILjava/lang/Object;)V")
    public static void n(androidx.navigation.NavController navController, String route, androidx.navigation.NavOptions navOptions, int mask) { throw null; }

    @Real("navigate") public final void m(String route, kotlin.jvm.functions.Function1 builder) { throw null; }
}
