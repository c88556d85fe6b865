package T5;

import remap.Real;

/** Name map: kotlin.ranges.IntRange. */
@Real("kotlin.ranges.IntRange")
public final class d_2 extends kotlin.ranges.IntProgression {
    private d_2() { super(0, 0, 1); }
}
