package e1;

import remap.Real;

/** Name map: androidx.compose.runtime.snapshots.Snapshot (the files never name it; e1.m_2.j() returns it). */
@Real("androidx.compose.runtime.snapshots.Snapshot")
public abstract class Snapshot {
    private Snapshot() { throw null; }

    @Real("getSnapshotId") public long g() { throw null; }
}
