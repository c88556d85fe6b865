package S0

typealias c0_2<T> = androidx.compose.runtime.MutableState<T>
