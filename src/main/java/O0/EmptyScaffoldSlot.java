package O0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written from its one caller, O0.ScaffoldComposableSingletons (material3's composable singletons of Scaffold.kt, whose four
 * bodies are the default top bar, bottom bar, snackbar host and floating action button slots): composable
 * bodies that show nothing.
 */
public final class EmptyScaffoldSlot implements Function2 {
    public static final EmptyScaffoldSlot j = new EmptyScaffoldSlot();
    public static final EmptyScaffoldSlot k = new EmptyScaffoldSlot();
    public static final EmptyScaffoldSlot l = new EmptyScaffoldSlot();
    public static final EmptyScaffoldSlot o = new EmptyScaffoldSlot();

    @Override
    public final Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
