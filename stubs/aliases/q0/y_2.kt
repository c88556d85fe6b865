package q0

typealias y_2 = androidx.compose.foundation.lazy.LazyListState
