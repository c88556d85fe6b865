/*
 * Suspend job for one input method session on a platform view. On its first run it builds the
 * view's InputMethodAccess and a request, and launches the stylus job when the composer flag is
 * enabled. It then lets onBound configure the request, stores the request in adapter.session, and
 * suspends in startInputMethod. Every way out of the session, including a failure from the start
 * call, any resume result or a misplaced resume, ends with adapter.session cleared and an
 * exception thrown.
 */
package app.group.ui

import app.continuation.SuspendHandle
import app.core.UnitResult
import app.core.UnreachableResult
import app.coroutines.CoroutineLauncher
import app.coroutines.LaunchScope
import app.flags.ComposerFlags
import app.functions.Action2
import app.intrinsics.SuspendMarker
import app.lambdas.SuspendBlock
import app.platform.PlatformInputSession
import app.result.ResultChecks

class TextInputSession(
    val platformView: PlatformInputSession,
    val onBound: GroupActionHandler?,
    val group: TextInputAdapter,
    val node: TextInputSessionHolder,
    completion: SuspendHandle?
) : SuspendBlock(2, completion), Action2 {

    /**
     * Resume point: 0 before the input method starts, 1 while it is running.
     */
    var label: Int = 0
    var session: Any? = null

    override fun create(value: Any?, completion: SuspendHandle): SuspendHandle {
        val next = TextInputSession(platformView, onBound, group, node, completion)
        next.session = value
        return next
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as SuspendHandle) as TextInputSession).invokeSuspend(UnitResult.INSTANCE)
        return SuspendMarker.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val adapter = group
        val failure: Throwable = if (label == 0) {
            ResultChecks.throwOnFailure(result)
            val scope = session as LaunchScope
            val view = platformView.view
            val access = InputMethodAccess(view)
            // The request maps local coordinates to the screen through the holder, and uses the
            // same access object that the stylus job receives.
            val request = ViewContainer(platformView.view, LocalToScreenReference(node), access)
            if (ComposerFlags.enabled) {
                CoroutineLauncher.launch(scope, null, null, StylusSessionJob(adapter, access, null), 3)
            }
            // onBound runs before the request is published in adapter.session, so it sees the
            // request before anything else does.
            onBound?.invoke(request)
            adapter.session = request
            try {
                label = 1
                // A throw here is caught below, so adapter.session is still cleared before the
                // error is rethrown.
                platformView.startInputMethod(request, this)
                return suspended
            } catch (t: Throwable) {
                t
            }
        } else {
            // Only label 1 is a valid resume point; other values throw before any cleanup.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                ResultChecks.throwOnFailure(result)
                // Even a successful resume becomes an exception, so control always reaches the
                // cleanup below.
                throw UnreachableResult(0)
            } catch (t: Throwable) {
                t
            }
        }
        // the input session ended: forget the request before rethrowing
        adapter.session = null
        throw failure
    }
}
