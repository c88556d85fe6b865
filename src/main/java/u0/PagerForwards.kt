/*
 * Lets call sites that pass the full positional argument list reach foundation's VerticalPager and
 * HorizontalPager. Each method wraps the pager call in a @Composable lambda, casts it to its
 * compiled (Composer, Int) form and runs it on the given composer with flags 0. Only state,
 * modifier, beyondViewportPageCount and key reach the pager. contentPadding, pageSize,
 * pageSpacing, alignment, flingBehavior, userScrollEnabled, reverseLayout, nestedScrollConnection,
 * snapPosition, overscrollEffect, both changed words and horizontalPager's defaults are ignored,
 * so the pager uses its own defaults for those.
 */
package u0

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Forwards for foundation's VerticalPager and HorizontalPager as the shrunk code calls them (the map android.support.v4.media.session.b_2):
 * the call names the state, modifier, beyondViewportPageCount and key; the other arguments are its defaults (R8 dropped
 * the mask that said so).
 */
object PagerForwards {
    @JvmStatic
    fun verticalPager(
        state: PagerState, modifier: Modifier, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
        pageSpacing: Float, alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean,
        key: Function1<Int, Any>?, nestedScrollConnection: Any?, snapPosition: Any?, overscrollEffect: Any?,
        pageContent: Function4<PagerScope, Int, Composer, Int, Unit>, composer: Composer, changed: Int, changed1: Int
    ) {
        (@Composable {
            // Each page runs pageContent with this PagerScope, the page index, the composer
            // current inside the page and 0 as its change flags.
            VerticalPager(state, modifier, beyondViewportPageCount = beyondViewportPageCount, key = key) { page ->
                pageContent.invoke(this, page, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun horizontalPager(
        state: PagerState, modifier: Modifier, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
        pageSpacing: Float, alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean,
        key: Function1<Int, Any>?, nestedScrollConnection: Any?, snapPosition: Any?, overscrollEffect: Any?,
        pageContent: Function4<PagerScope, Int, Composer, Int, Unit>, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        (@Composable {
            HorizontalPager(state, modifier, beyondViewportPageCount = beyondViewportPageCount, key = key) { page ->
                pageContent.invoke(this, page, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
