package app.common

import androidx.compose.runtime.MutableState

/**
 * The page callback of the image pager (app.ui2.StickerPagerRenderer kind 0, written from that
 * call): kind 1 hands the page's measured size to the state while the page is the current one.
 */
class PageStateCallback(
    private val kind: Int,
    private val state: MutableState<*>,
    private val selected: Boolean
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (selected) (state as MutableState<Any?>).value = value
    }
}
