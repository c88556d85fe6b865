package coupons

typealias ClaimedCouponMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
