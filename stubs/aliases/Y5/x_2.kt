package Y5

typealias x_2 = kotlinx.coroutines.CoroutineScope
