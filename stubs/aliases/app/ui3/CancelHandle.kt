package app.ui3

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Alias for a made-up name (README "Name maps"): `KeyboardActionHandler`'s nullable first controller is the
 * software keyboard's (`LocalSoftwareKeyboardController`), and its `cancel()` the keyboard's `hide()`.
 */
typealias CancelHandle = SoftwareKeyboardController

fun CancelHandle.cancel() = hide()
