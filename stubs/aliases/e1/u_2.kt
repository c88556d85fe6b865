package e1

typealias u_2<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
