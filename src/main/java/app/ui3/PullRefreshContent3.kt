/*
 * Supplies the body of a pull-refresh container as a three-argument function whose second argument
 * must be an S0.o_2 that is also an S0.t_2, and whose third must be a Number; p1 is never read.
 * When the masked flag equals 16 and F() returns true, only W() is called. Otherwise every
 * constructor field except refreshState is checked through g, e, h or i. A PullRefreshListContent
 * built from those fields is stored with n0, or the stored one is reused. It then goes to P3_2.a
 * together with the i0.z.g background and refreshState.
 */
package app.ui3

/**
 * Content of the pull-to-refresh box: a list filling the box on the theme background.
 */
class PullRefreshContent3(
    val refreshState: q0.y_2,
    val onPullStart: () -> Unit,
    val pullThreshold: Int,
    val onPullEnd: () -> Unit,
    val extraCount: Int,
    val indicatorOffset: () -> Unit,
    val onRefresh: () -> Unit,
    val onDragChange: () -> Unit,
    val enabled: Boolean,
    val maxDistance: Int,
    val onSettle: () -> Unit,
    val listItems: ArrayList<Any?>,
    val onRefreshAction: Function1<Any?, Unit>,
    val listState: List<Any?>,
    val dataState: List<Any?>,
    val footerItems: List<Any?>?,
    val pendingItems: List<Any?>?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val background = i0.z.g(o0.K0.c, w3.a_2.a(composer), graphicslayer.C_2.b)
            val composerImpl = composer as S0.t_2
            composerImpl.c0(-560816060)
            val changedArgs = composerImpl.g(onPullStart) or composerImpl.e(pullThreshold) or
                composerImpl.g(onPullEnd) or composerImpl.e(extraCount) or composerImpl.g(indicatorOffset) or
                composerImpl.g(onRefresh) or composerImpl.g(onDragChange) or composerImpl.h(enabled) or
                composerImpl.e(maxDistance) or composerImpl.g(onSettle)
            val anyChanged = changedArgs or composerImpl.i(listItems) or composerImpl.g(onRefreshAction) or
                composerImpl.i(listState) or composerImpl.i(dataState) or composerImpl.i(footerItems) or
                composerImpl.i(pendingItems)
            var content = composerImpl.Q()
            // For example, if only maxDistance changes from 200 to 300, e(maxDistance) returns
            // true, so a content object holding 300 replaces the stored one. With nothing changed,
            // the stored object is reused as is.
            if (anyChanged || content === S0.n_2.a) {
                content = PullRefreshListContent(
                    listState, dataState, footerItems, onPullStart, pullThreshold, onPullEnd, extraCount,
                    indicatorOffset, onRefresh, onDragChange, enabled, maxDistance, onSettle, listItems,
                    onRefreshAction, pendingItems
                )
                composerImpl.n0(content)
            }
            @Suppress("UNCHECKED_CAST")
            val listContent = content as Function1<Any?, Unit>
            composerImpl.t()
            app.account.ui.P3_2.a(background, refreshState, null, false, null, null, null, false, null, listContent, composerImpl, 0, 508)
        }
        return Unit
    }
}
