package app.ui3

import androidx.compose.ui.focus.FocusManager

/**
 * Alias for a made-up name (README "Name maps"): `KeyboardActionHandler`'s second controller is the focus
 * manager (`LocalFocusManager`), and its `navigateBack()` the focus manager's `clearFocus()`.
 */
typealias AppNavigator = FocusManager

fun AppNavigator.navigateBack() = clearFocus()
