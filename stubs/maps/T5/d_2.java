package T5;

import remap.Real;

/**
 * Name map: kotlin.ranges.IntRange. Its fields a and b (R8's names for IntProgression's first and
 * last, which the files read directly) stand for getFirst and getLast.
 */
@Real("kotlin.ranges.IntRange")
public final class d_2 extends kotlin.ranges.IntProgression {
    @Real("getFirst") public int a;
    @Real("getLast") public int b;

    private d_2() { super(0, 0, 1); }
}
