package app.car.ui

typealias ClaimedCouponMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
