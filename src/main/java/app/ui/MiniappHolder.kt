package app.ui

import com.belleno.app.data.model.MiniappItem

/** The mini-app that the miniappRunner route shows: the route has no argument, so its opener hands the app over here. */
object MiniappHolder {
    @JvmField var current: MiniappItem? = null

    /** An app waiting to be shown next (taken as current when the runner opens again). */
    @JvmField var pending: MiniappItem? = null
}
