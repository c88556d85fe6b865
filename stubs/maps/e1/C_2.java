package e1;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.snapshots.StateRecord. Subclasses override a (assign) and
 * b (create(long)) and c (create()).
 */
@Real("androidx.compose.runtime.snapshots.StateRecord")
public abstract class C_2 {
    public C_2(long snapshotId) { throw null; }

    @Real("assign") public abstract void a(C_2 value);
    @Real("create") public C_2 b(long snapshotId) { throw null; }
    @Real("create") public abstract C_2 c();
}
