package app.ui.layout

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): Modifier.then(modifier).
 */
fun inlineModifier(modifier: androidx.compose.ui.Modifier): app.ui.modifier.Modifier =
    androidx.compose.ui.Modifier.then(modifier) as app.ui.modifier.Modifier
