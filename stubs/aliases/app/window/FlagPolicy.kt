package app.window

/** Name map (kotlinc only): androidx.compose.ui.window.SecureFlagPolicy (Inherit, SecureOn, SecureOff). */
typealias FlagPolicy = androidx.compose.ui.window.SecureFlagPolicy
