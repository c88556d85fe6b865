/*
 * Renders a pull-to-refresh body inside a Box. During the first load it shows a centered loading
 * indicator; otherwise it shows a lazy list whose items come from NearbyFeedListContent. In both
 * cases a pill-shaped location banner is drawn after it, so it sits on top. The class also
 * implements the three-argument function type, so an instance can be passed where Box content is
 * expected; that entry forwards to the content property, which calls the composable invoke. The
 * MutableState fields are read here only for the loading check and are otherwise handed on to the
 * list content.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.address.LoadingIndicator
import app.ui.LocationIcon
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * Pull-to-refresh body: a centered progress indicator during the first load, otherwise the
 * feed list, with a location banner drawn on top.
 */
class PullRefreshLocationContent(
    val pullState:        State<Float>,
    val userId:       Long,
    val locationState: State<Float>,
    val mapState:         State<Float>,
    val listState:        State<Float>,
    val items:            List<*>,
    val refreshScope:    CoroutineScope,
    val onRefresh: Function3<*, *, *, *>,
    val onItemClick:     Function1<*, *>,
    val loadingState:            MutableState<Any?>,
    val isRefreshing:            MutableState<Any?>,
    val errorState:              MutableState<Any?>,
    val emptyState:              MutableState<Any?>,
    val scrollState:             MutableState<Any?>,
    val lastUpdated:             MutableState<Any?>,
) : (BoxScope, Composer, Any?) -> Unit {
    // The compiled form's content lambda: rememberComposableLambda invokes it as a Function3 (changed typed Any? here,
    // since the composable invoke below has the JVM form invoke(BoxScope, Composer, int)).
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Any?) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(boxScope, composer, changed as Int)
    }

    /**
     * Wraps the composable invoke as a BoxScope receiver lambda, so the Function3 override above
     * has a composable lambda to forward to; the receiver becomes the boxScope argument.
     */
    private val content: @Composable BoxScope.() -> Unit = { invoke(this) }

    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The indicator shows only while loading is true and no refresh is running, so a
        // pull-to-refresh keeps the list visible instead of blanking it; both states must hold
        // Boolean values or the casts throw.
        if (loadingState.value as Boolean && !(isRefreshing.value as Boolean)) {
            Box(
                modifier            = Modifier.fillMaxSize(),
                contentAlignment    = Alignment.Center,
            ) {
                LoadingIndicator()
            }
        } else {
            // The list content is remembered against the constructor values that describe the
            // feed, so it is rebuilt only when one of them changes. The MutableState fields are
            // not keys, so a new instance that differs only in those states reuses the old content
            // object. This local shadows the content property.
            val content = remember(
                pullState, userId, locationState, mapState, listState,
                items, refreshScope, onRefresh, onItemClick,
            ) {
                NearbyFeedListContent(
                    items, userId, pullState, locationState, mapState, listState, refreshScope,
                    errorState, loadingState, emptyState, scrollState, lastUpdated, onRefresh, onItemClick,
                )
            }
            // The list gets 18.dp side padding, matching the banner below, and no gap between
            // items.
            LazyColumn(
                contentPadding      = PaddingValues(horizontal = 18.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                content             = content,
            )
        }
        // Because it is declared after the loading or list branch, the banner is the Box's last
        // child and is drawn over whichever of the two is shown.
        Box(
            modifier            = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 8.dp),
        ) {
            // Modifier order matters here: clip and background use the 50 percent pill shape, the
            // border follows that same outline, and the padding comes last so it spaces the icon
            // and text inside the border.
            Row(
                modifier          = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .background(AppColors.chipBackground)
                    .border(BorderStroke(0.5.dp, AppColors.chipBorder.copy(alpha = 0.45f)), RoundedCornerShape(50))
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector        = LocationIcon.getImageVector(),
                    contentDescription = null,
                    modifier           = Modifier.size(16.dp),
                    tint               = Color(userId.toULong()),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Weight 1f lets this text take the space left after the icon and the trailing
                // label, which pushes the label to the end of the row.
                Text(
                    "周边事 · 10公里内活动",
                    modifier = Modifier.weight(1f),
                    color = AppColors.primaryColor,
                    fontSize = 12.sp,
                )
                Text(
                    "基于IP自动定位",
                    color = Color(userId.toULong()),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
