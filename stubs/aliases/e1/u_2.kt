package e1

typealias u_2 = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
