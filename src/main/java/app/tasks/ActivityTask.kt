package app.tasks

import android.app.Activity

/** Work on an activity's UI thread; kind 15 closes the incoming-call screen of an ended call. */
class ActivityTask(val kind: Int, val activity: Activity) : Runnable {
    override fun run() {
        if (kind == 15) activity.finish()
    }
}
