package v1

typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
