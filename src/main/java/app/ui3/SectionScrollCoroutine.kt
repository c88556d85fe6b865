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
    for (item in listState.h().k) {
        if ((item as p_2).j == stickyKey) {
            stickyIndex = item.a
            break
        }
    }
    expandedRecent.isEmpty()
    // Estimated index of the section header: the four fixed rows (the online friends are one of
    // them), then one row per pinned entry
    var target = 4 + expandedPinned.size
    // Each section before sectionKey adds one header row plus its items: with two pinned entries
    // and one earlier 3-item section, target is 4+2+1+3 = 10.
    for ((key, entries) in sortedEntries) {
        if (key == sectionKey) break
        target++ // header
        target += entries.size // items
    }
    listState.a(y0_2.Default, u_2(listState, stickyIndex ?: target, 0, null))
}
