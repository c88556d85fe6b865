package app.ui.layout

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Modifier.height(height.dp), the Spacer after a closed row (app.ui.compose.DetailScreenLambda).
 */
fun sizedOrFill(modifier: androidx.compose.ui.Modifier, height: Float): app.ui.modifier.Modifier = SizeKt.height(modifier, height)
