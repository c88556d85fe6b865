package runtime

typealias State<T> = androidx.compose.runtime.State<T>
