package app.ui.layout

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Spacer(modifier).
 */
fun emitModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = PaddingKt.spacer(composer, modifier)
