package app.snapshot

typealias ReadableState<T> = androidx.compose.runtime.State<T>
