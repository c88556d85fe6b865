package app.snapshot

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Updater.set(composer, value, setter), the composite key hash of Layout's node.
 */
fun setInt(composer: androidx.compose.runtime.Composer, value: Int?, setter: Function2<*, *, *>?) = ComposerKt.setInt(composer, value as Any?, setter)
