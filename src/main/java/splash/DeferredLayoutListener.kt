/*
 * Defers the handler's pending exit callback until a view has been laid out while attached. It
 * then unregisters itself and posts that callback, wrapped with the task, on the target
 * container's next animation frame.
 */
package splash

import android.view.View
import androidx.media3.common.u_2
import app.http.DispatchTask
import app.media.Dispatcher
import tasks.ActionRunnable

class DeferredLayoutListener(
    val handler: SplashBase,
    val task: DispatchTask
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
        // Layouts of a detached view are ignored and leave the listener registered.
        if (!v.isAttachedToWindow) {
            return
        }
        v.removeOnLayoutChangeListener(this)
        val item = handler.pendingExitCallback as u_2? ?: return
        handler.pendingExitCallback = null
        (task.target as Dispatcher).getContainer().postOnAnimation(ActionRunnable(task, 27, item))
    }
}
