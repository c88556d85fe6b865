package app.continuation;

import remap.Real;

/**
 * Name map: kotlin.coroutines.Continuation, declared without the real interface: its users are Kotlin
 * classes in compiled form (create and invokeSuspend on Object), which the real interface's
 * resumeWith(Result) would leave abstract.
 */
@Real("kotlin.coroutines.Continuation")
public interface SuspendHandle {
}
