package B5;

import remap.Real;

/** Name map: kotlin.Result (value class; the constructor stands for its box). */
@Real("kotlin.Result")
public final class o_2 {
    @Real("box-impl") public o_2(Object value) { throw null; }
}
