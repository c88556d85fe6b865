package app.ui

import com.belleno.app.data.model.MiniappItem

/** The mini-app that the miniappRunner route shows: the route has no argument, so its opener hands the app over here. */
object MiniappHolder {
    @JvmStatic var entity: MiniappItem? = null

    /** What the app shown before left waiting; opening another app clears it. */
    @JvmStatic var pending: Any? = null
}
