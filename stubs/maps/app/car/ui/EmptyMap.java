package app.car.ui;

import java.util.Map;
import remap.Real;

/**
 * Name map: kotlin.collections.EmptyMap, which is not public: its INSTANCE is reached through
 * MapsKt.emptyMap(), which returns it. Not used as a type.
 */
public final class EmptyMap {
    private EmptyMap() { }

    @Real(value = "emptyMap", owner = "kotlin.collections.MapsKt") public static Map INSTANCE;
}
