package e1;

import remap.Real;

/** Name map: androidx.compose.runtime.snapshots.SnapshotStateList (list members are java.util.List's). */
@Real("androidx.compose.runtime.snapshots.SnapshotStateList")
public class r_2 extends java.util.AbstractList<Object> {
    @Override public Object get(int index) { throw null; }
    @Override public int size() { throw null; }
}
