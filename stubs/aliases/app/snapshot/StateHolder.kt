package app.snapshot

typealias StateHolder = androidx.compose.runtime.snapshots.StateObject
