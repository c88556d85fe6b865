package app.snapshot

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Updater.set(composer, value, setter), a node update of Layout.
 */
fun setKeyed(setter: Function2<*, *, *>?, composer: androidx.compose.runtime.Composer, value: Any?) = ComposerKt.set(setter, composer, value)
