package e1;

import remap.Real;

/** Name map: androidx.compose.runtime.snapshots.SnapshotKt (R8 merged its statics here). */
@Real("androidx.compose.runtime.snapshots.SnapshotKt")
public final class m_2 {
    private m_2() { throw null; }

    @Real("currentSnapshot") public static Snapshot j() { throw null; }
}
