package app.snapshot

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
