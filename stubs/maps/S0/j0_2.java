package S0;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.SnapshotMutableFloatStateImpl. Declared without its supertypes: javac would
 * want setValue(Float), which the real class has only as a bridge.
 */
@Real("androidx.compose.runtime.SnapshotMutableFloatStateImpl")
public class j0_2 {
    public j0_2(float value) {
    }

    @Real("getFloatValue") public float e() { throw null; }

    @Real("setFloatValue") public void f(float value) { throw null; }

    public Float getValue() { throw null; }
}
