package app.ui3

import i0.y0_2
import q0.p_2
import q0.u_2
import q0.y_2

suspend fun sectionScrollCoroutine(
    sectionKey: String,
    listState: y_2,
    sortedEntries: List<Pair<String, List<Any?>>>,
    expandedPinned: List<Any?>,
    expandedRecent: ArrayList<Any?>
) {
    val stickyKey = "section_header_$sectionKey"
    var stickyIndex: Int? = null
    for (i in 0 until listState.h().n) {
        if (listState.h().k.any { (it as p_2).j == stickyKey }) {
            stickyIndex = i
            break
        }
    }
    expandedRecent.isEmpty()
    // Estimated index of the section header
    var target = if (expandedPinned.isNotEmpty()) 5 else 4
    // Each section before sectionKey adds one header row plus its items: with pinned entries and
    // one earlier 3-item section, target is 5+1+3 = 9.
    for ((key, entries) in sortedEntries) {
        if (key == sectionKey) break
        target++ // header
        target += entries.size // items
    }
    listState.a(y0_2.Default, u_2(listState, target, 0, null))
}
