package h2

typealias u_2 = androidx.compose.ui.window.DialogWindowProvider
