package measure

/** Name map (kotlinc only): androidx.compose.ui.layout.IntrinsicMeasurable. */
typealias IntrinsicMeasurable = androidx.compose.ui.layout.IntrinsicMeasurable
