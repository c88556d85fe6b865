package app.core;

import remap.Real;

/** Name map: kotlin.Unit. */
@Real("kotlin.Unit")
public final class UnitResult {
    /**
     * Null here; kotlin.Unit.INSTANCE never is.
     */
    @Real("INSTANCE") public static UnitResult INSTANCE;
}
