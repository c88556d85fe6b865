package C5;

import java.util.Map;
import remap.Real;

/**
 * Name map: kotlin.collections.EmptyMap, which is not public: its INSTANCE is reached through
 * MapsKt.emptyMap(), which returns it. Not used as a type.
 */
public final class x_2 {
    private x_2() { }

    @Real(value = "emptyMap", owner = "kotlin.collections.MapsKt") public static Map a;
}
