package S0;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.SnapshotMutableIntStateImpl. Declared without its supertypes: javac would
 * want setValue(Integer), which the real class has only as a bridge.
 */
@Real("androidx.compose.runtime.SnapshotMutableIntStateImpl")
public class k0_2 {
    public k0_2(int value) {
    }

    @Real("getIntValue") public int e() { throw null; }

    @Real("setIntValue") public void f(int value) { throw null; }

    public Integer getValue() { throw null; }
}
