package app.ui.compose

typealias ClaimedCouponMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
