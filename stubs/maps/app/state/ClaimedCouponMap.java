package app.state;

import remap.Real;

/** Name map: androidx.compose.runtime.snapshots.SnapshotStateMap (map members are java.util.Map's). */
@Real("androidx.compose.runtime.snapshots.SnapshotStateMap")
public class ClaimedCouponMap extends java.util.AbstractMap<Object, Object> {
    @Override public java.util.Set<java.util.Map.Entry<Object, Object>> entrySet() { throw null; }
}
