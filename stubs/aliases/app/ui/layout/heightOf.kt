package app.ui.layout

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Modifier.fillMaxWidth(fraction), the row after the Spacer (app.ui3.LoginContent passes 1).
 */
fun heightOf(modifier: androidx.compose.ui.Modifier, fraction: Float): app.ui.modifier.Modifier = SizeKt.fillMaxWidth(modifier, fraction)
