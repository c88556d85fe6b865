package app.gesture

typealias G0_2 = androidx.compose.foundation.gestures.Orientation
