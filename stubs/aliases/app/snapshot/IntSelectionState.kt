package app.snapshot

typealias IntSelectionState = androidx.compose.runtime.MutableIntState
