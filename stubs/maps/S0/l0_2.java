package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.SnapshotMutableLongStateImpl. */
@Real("androidx.compose.runtime.SnapshotMutableLongStateImpl")
public class l0_2 extends androidx.compose.runtime.SnapshotMutableLongStateImpl {
    public l0_2(long value) {
        super(value);
    }

    @Real("getLongValue") public long e() { throw null; }

    @Real("setLongValue") public void f(long value) { throw null; }

    /** Compile-only: the real class has it as a bridge from setValue(Object). */
    public void setValue(Long value) { throw null; }
}
