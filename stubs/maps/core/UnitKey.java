package core;

import remap.Real;

/** Name map: kotlin.Unit (the key of an effect that runs once). */
@Real("kotlin.Unit")
public final class UnitKey {
    @Real("INSTANCE") public static UnitKey INSTANCE;
}
