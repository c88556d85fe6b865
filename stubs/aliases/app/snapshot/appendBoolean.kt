package app.snapshot

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): ComposerImpl.end(isNode), which is private: endNode() for true, endReplaceGroup() for false.
 */
fun androidx.compose.runtime.Composer.appendBoolean(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}
