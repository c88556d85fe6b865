package S0;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.SnapshotMutableLongStateImpl. Declared without its supertypes: javac would
 * want setValue(Long), which the real class has only as a bridge.
 */
@Real("androidx.compose.runtime.SnapshotMutableLongStateImpl")
public class l0_2 {
    public l0_2(long value) {
    }

    @Real("getLongValue") public long e() { throw null; }

    @Real("setLongValue") public void f(long value) { throw null; }

    @Real("setLongValue") public void record(long value) { throw null; }

    public Long getValue() { throw null; }
}
