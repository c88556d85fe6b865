package O2

typealias a_2 = kotlinx.coroutines.CoroutineScope
