/*
 * Suspend lambda that runs a text input session inside a platform input session. Calling it
 * creates a fresh instance that stores the first argument as the session. Its first step starts a
 * TextInputSession with the captured handler, adapter and holder, and waits for it through
 * CoroutineLauncher.run.
 */
package app.group.ui

import app.continuation.SuspendHandle
import app.core.UnitResult
import app.core.UnreachableResult
import app.coroutines.CoroutineLauncher
import app.functions.Action2
import app.intrinsics.SuspendMarker
import app.lambdas.SuspendBlock
import app.platform.PlatformInputSession
import app.result.ResultChecks

class InputSessionLauncher(
    val input: GroupActionHandler?,
    val group: TextInputAdapter,
    val node: TextInputSessionHolder,
    completion: SuspendHandle?
) : SuspendBlock(2, completion), Action2 {

    /**
     * Resume point: 0 before the session starts, 1 once it has been handed to
     * CoroutineLauncher.run.
     */
    var label: Int = 0
    var session: Any? = null

    override fun create(value: Any?, completion: SuspendHandle): SuspendHandle {
        val next = InputSessionLauncher(input, group, node, completion)
        next.session = value
        return next
    }

    /**
     * Whatever invokeSuspend does, the caller always receives the suspended marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as SuspendHandle) as InputSessionLauncher).invokeSuspend(UnitResult.INSTANCE)
        return SuspendMarker.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val platformView = session as PlatformInputSession
                val job = TextInputSession(platformView, input, group, node, null)
                label = 1
                // Both an immediate return from run and a later resume at label 1 reach the throw
                // below, so no normal value is ever returned.
                if (CoroutineLauncher.run(job, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultChecks.throwOnFailure(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        throw UnreachableResult(0)
    }
}
