package app.snapshot

typealias ChallengeState<T> = androidx.compose.runtime.MutableState<T>
