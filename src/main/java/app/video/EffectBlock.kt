package app.video

/**
 * A LaunchedEffect block as the shrunk VideoComposables.kt stores it (a Function2 of the scope and the continuation):
 * its effects are the suspend functions, called in the block.
 */
internal fun effect(block: suspend (Y5.x_2) -> Unit): Any = block
