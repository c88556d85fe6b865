package ranges;

import remap.Real;

/** Name map: kotlin.ranges.IntRange. */
@Real("kotlin.ranges.IntRange")
public final class IntRange {
    public IntRange(int start, int endInclusive) { throw null; }
}
