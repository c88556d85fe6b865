package app.ui.layout

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
