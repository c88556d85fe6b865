package app.ui.layout

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Modifier.fillMaxWidth().
 */
fun fillMax(modifier: androidx.compose.ui.Modifier): app.ui.modifier.Modifier = SizeKt.fillMaxWidth(modifier, 1f)
