package e1

typealias r_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
