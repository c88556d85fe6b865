package H1

typealias W0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
