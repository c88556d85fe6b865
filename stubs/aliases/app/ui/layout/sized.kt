package app.ui.layout

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Modifier.height(height.dp), the height of a Spacer between rows (app.ui3.LoginContent).
 */
fun sized(modifier: androidx.compose.ui.Modifier, height: Float): app.ui.modifier.Modifier = SizeKt.height(modifier, height)
