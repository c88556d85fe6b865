package tasks

import androidx.media3.common.u_2
import app.http.DispatchTask
import app.media.Dispatcher

/** A posted action; kind 27 hands the laid-out splash view to the splash exit listener. */
class ActionRunnable(val task: DispatchTask, val kind: Int, val item: u_2) : Runnable {
    override fun run() {
        if (kind == 27) {
            (task.target as Dispatcher).getContainer().bringToFront()
            item.onSplashScreenExit(task.target as Dispatcher)
        }
    }
}
