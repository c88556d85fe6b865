package app.gesture

typealias Orientation = androidx.compose.foundation.gestures.Orientation
