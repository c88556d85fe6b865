package app.cache

import com.belleno.app.data.model.Moment

internal object MomentLikeState {
    val momentsByTab = LinkedHashMap<String, ArrayList<Moment>>()
    val likeStateByTab =
        LinkedHashMap<String, Map<Int, Pair<Boolean, Int>>>()
    var cursorToken: String = ""
    var pageToken: String = ""
    var initialized: Boolean = false

    /**
     * The list is stored as passed, but like state is captured now; with duplicate ids the last
     * moment wins.
     */
    fun putMoments(tab: String, list: ArrayList<Moment>) {
        momentsByTab[tab] = list
        // Liked flag and like count of each moment, keyed by moment id
        likeStateByTab[tab] = list.associate { it.id to (it.isLiked to it.likeCount) }
    }
}
