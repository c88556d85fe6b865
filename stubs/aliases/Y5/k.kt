package Y5

typealias k = kotlinx.coroutines.CancellableContinuation<Any?>
