package i0

typealias S0_2 = androidx.compose.foundation.ScrollState
