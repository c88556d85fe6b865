package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.SnapshotMutableDoubleStateImpl (declared without its supertypes, as j0_2). */
@Real("androidx.compose.runtime.SnapshotMutableDoubleStateImpl")
public class i0_2 {
    public i0_2(double value) {
    }

    @Real("getDoubleValue") public double e() { throw null; }

    @Real("setDoubleValue") public void f(double value) { throw null; }

    public Double getValue() { throw null; }
}
