package app.hotel.screen

typealias ClaimedCouponMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
