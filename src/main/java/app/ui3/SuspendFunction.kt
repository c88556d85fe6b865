package app.ui3

/**
 * The base of app/ui3's loaders that run as one suspend step (GroupStoreLoader, CheckInTask,
 * SearchLoader): the caller's coroutine calls [execute].
 */
abstract class SuspendFunction {
    abstract suspend fun execute()
}
