package e1

typealias r_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
