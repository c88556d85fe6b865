package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.SnapshotMutableStateImpl. */
@Real("androidx.compose.runtime.SnapshotMutableStateImpl")
public class n0_2<T> extends androidx.compose.runtime.SnapshotMutableStateImpl<T> implements c0_2<T> {
    n0_2() {
        super(null, null);
    }
}
