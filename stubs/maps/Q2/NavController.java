package Q2;

import androidx.navigation.NavOptions;
import kotlin.jvm.functions.Function1;
import remap.Real;

/**
 * Name map: androidx.navigation.NavController, with R8's member names: n is navigate$default, whose
 * navigator extras R8 dropped (passed as null); m is navigate(route, builder).
 */
@Real("androidx.navigation.NavController")
public class NavController extends androidx.navigation.NavController {
    public NavController(android.content.Context context) {
        super(context);
    }

    @Real(value = "navigate$default", args = "0,1,2,-1,3,-1",
            desc = "(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;Landroidx/navigation/Navigator$Extras;ILjava/lang/Object;)V")
    public static void n(NavController controller, String route, NavOptions options, int defaults) { throw null; }

    @Real("navigate") public final void m(String route, Function1 builder) { throw null; }
}
