package app.ui3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Written from its one caller, ActionButtonContent 14 (the shop's promotion banner's effect, keyed on the pager):
 * turns the pager to the next of [items] every three seconds, from the last back to the first. The trailing
 * continuation is the compiled form's, unused.
 */
@Suppress("UNUSED_PARAMETER")
fun BannerAutoScroll(pagerState: PagerState, items: List<*>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    while (items.isNotEmpty()) {
        delay(3000)
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % items.size)
    }
}
