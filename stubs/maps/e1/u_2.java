package e1;

import remap.Real;

/** Name map: androidx.compose.runtime.snapshots.SnapshotStateMap (map members are java.util.Map's). */
@Real("androidx.compose.runtime.snapshots.SnapshotStateMap")
public class u_2<K, V> extends java.util.AbstractMap<K, V> {
    @Override public java.util.Set<java.util.Map.Entry<K, V>> entrySet() { throw null; }
}
