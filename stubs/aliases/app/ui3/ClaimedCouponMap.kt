package app.ui3

typealias ClaimedCouponMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
