/*
 * Suspend job that waits for one frame and then collects the adapter's shared events. Each emitted
 * value goes through a StylusHandwritingCollector that starts handwriting on the host's view.
 * Label records where it resumes: 0 before the frame wait, 1 after it, and 2 during collection.
 */
package app.group.ui

import app.continuation.SuspendHandle
import app.core.UnitResult
import app.core.UnreachableResult
import app.flow.ValueSourceImpl
import app.foundation.FrameTickLambda
import app.functions.Action2
import app.intrinsics.SuspendMarker
import app.lambdas.SuspendBlock
import app.result.ResultChecks
import app.runtime.FrameCallback
import app.runtime.FrameClockLookup

class StylusSessionJob(
    val group: TextInputAdapter,
    val host: InputMethodAccess,
    completion: SuspendHandle?
) : SuspendBlock(2, completion), Action2 {

    /**
     * Resume point: 0 before the frame wait, 1 after it, 2 while collecting.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: SuspendHandle): SuspendHandle {
        return StylusSessionJob(group, host, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as SuspendHandle) as StylusSessionJob).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val tick = FrameTickLambda(10)
                label = 1
                // The frame clock is looked up from this coroutine's context, and the job suspends
                // until that clock delivers a frame.
                if (FrameClockLookup.current(context).awaitFrame(FrameCallback(0, tick), this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultChecks.throwOnFailure(result)

            // A resume after collection always throws, so the job never returns normally from
            // here.
            2 -> {
                ResultChecks.throwOnFailure(result)
                throw UnreachableResult(0)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // When the adapter has no shared events, the job finishes with Unit right after the frame.
        val events = group.shared()
        if (events != null) {
            label = 2
            // The return value of collect is ignored, and the job reports suspension regardless.
            ValueSourceImpl.collect(events as ValueSourceImpl, StylusHandwritingCollector(0, host), this)
            return suspended
        }
        return UnitResult.INSTANCE
    }
}
