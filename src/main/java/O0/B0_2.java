package O0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written from its one caller, O0.G0_2 (material3's composable singletons of Scaffold.kt, whose four
 * bodies are the default top bar, bottom bar, snackbar host and floating action button slots): composable
 * bodies that show nothing.
 */
public final class B0_2 implements Function2 {
    public static final B0_2 j = new B0_2();
    public static final B0_2 k = new B0_2();
    public static final B0_2 l = new B0_2();
    public static final B0_2 o = new B0_2();

    @Override
    public final Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
