package base;

import remap.Real;

/** Name map: kotlin.Unit. */
@Real("kotlin.Unit")
public final class Unit {
    @Real("INSTANCE") public static Unit INSTANCE;
}
