package S0

typealias j1_2<T> = androidx.compose.runtime.State<T>
