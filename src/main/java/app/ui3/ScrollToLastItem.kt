package app.ui3

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/** ActionThunk 24 (a profile's 点击回到头像): scrolls the page back to its top. */
class ScrollToLastItem(private val state: ScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollTo(0)
    }
}
