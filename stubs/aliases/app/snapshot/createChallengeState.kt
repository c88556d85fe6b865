package app.snapshot

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): mutableStateOf(value); the caller remembers the state.
 */
fun createChallengeState(value: Int): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
