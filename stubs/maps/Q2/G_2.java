package Q2;

import remap.Real;

/** Name map: androidx.navigation.NavHostController. */
@Real("androidx.navigation.NavHostController")
public class G_2 extends androidx.navigation.NavHostController {
    private G_2() { super(null); }

    @Real("navigate") public final void m(String route, kotlin.jvm.functions.Function1 builder) { throw null; }
}
