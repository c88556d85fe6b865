package app.snapshot

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Updater.reconcile(composer, block), the check of a reused node.
 */
fun setFlag(composer: androidx.compose.runtime.Composer, block: Function1<*, *>?) = ComposerKt.apply(composer, block)
