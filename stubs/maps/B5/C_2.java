package B5;

import remap.Real;

/** Name map: kotlin.Unit. */
@Real("kotlin.Unit")
public final class C_2 {
    /**
     * Never assigned here, so null, unlike Kotlin's Unit.INSTANCE.
     */
    @Real("INSTANCE") public static C_2 a;

    private C_2() { }
}
