package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.SnapshotMutableIntStateImpl. */
@Real("androidx.compose.runtime.SnapshotMutableIntStateImpl")
public class k0_2 extends androidx.compose.runtime.SnapshotMutableIntStateImpl implements b0_2 {
    public k0_2(int value) {
        super(value);
    }

    @Real("getIntValue") public int e() { throw null; }

    @Real("setIntValue") public void f(int value) { throw null; }

    /** Compile-only: the real class has it as a bridge from setValue(Object). */
    public void setValue(Integer value) { throw null; }
}
