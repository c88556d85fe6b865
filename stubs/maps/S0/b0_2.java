package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.MutableIntState. */
@Real("androidx.compose.runtime.MutableIntState")
public interface b0_2 extends androidx.compose.runtime.MutableIntState, j1_2<Integer> {
    @Real("getIntValue") int e();

    @Real("setIntValue") void f(int value);
}
