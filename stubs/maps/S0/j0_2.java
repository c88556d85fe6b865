package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.SnapshotMutableFloatStateImpl. */
@Real("androidx.compose.runtime.SnapshotMutableFloatStateImpl")
public class j0_2 extends androidx.compose.runtime.SnapshotMutableFloatStateImpl {
    public j0_2(float value) {
        super(value);
    }

    @Real("getFloatValue") public float e() { throw null; }

    @Real("setFloatValue") public void f(float value) { throw null; }

    /** Compile-only: the real class has it as a bridge from setValue(Object). */
    public void setValue(Float value) { throw null; }
}
