/*
 * Draws pull-to-refresh UI. RefreshSpinner is a white circular surface. Its alpha and layer
 * transform follow the clamped pull progress, and it passes a continuously turning angle to
 * SpinnerContent. PullRefreshContainer wraps content in Material3's PullToRefreshBox with a
 * remembered state and uses PullIndicatorContent as the indicator.
 */
@file:JvmName("RefreshIndicatorKt")

package app.ui2

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.ui.home.Easings
import graphicslayer.Color2

/**
 * This is the fixed diameter of the spinner surface.
 */
val SpinnerSize = 44.dp

@Composable
fun RefreshSpinner(
    refreshing: Boolean,
    progress: Float
) {
    val primary = Color(0xFF14B8A6)
    val secondary = Color(0xFF4FC0AB)
    // Clamping to the range 0 to 1 keeps any overscroll from pushing alpha or the layer action
    // past the values a full pull gives.
    val clamped = progress.coerceIn(0.0f, 1.0f)
    // While pulling, alpha ramps from 0.5 to 1. For example, progress 0 gives 0.5 and progress 0.6
    // gives 0.8. While refreshing, alpha is fully opaque.
    val alpha = if (refreshing) 1.0f else (clamped * 0.5f + 0.5f).coerceAtMost(1.0f)

    // The rotation runs as long as the spinner is composed, one turn every 1000 ms, whether or not
    // it is refreshing.
    val inf = rememberInfiniteTransition(label = "ptr")
    val angle by inf.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(1000, easing = Easings.rotation)),
        label = "arc"
    )

    Surface(
        shape = CircleShape,
        color = Color.White,
        shadowElevation = 4.dp,
        modifier = Modifier
            .size(SpinnerSize)
            .graphicsLayer(remember(alpha, refreshing, clamped) { GraphicsLayerAction(alpha, clamped, refreshing) })
    ) {
        SpinnerContent(
            clamped = clamped,
            primary = primary,
            gold = secondary,
            arcAngle = angle,
            refreshing = refreshing
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshContainer(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // The same state goes to both the box and the indicator, so both read the same pull progress.
    val state = rememberPullToRefreshState()

    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        content = content,
        indicator = { PullIndicatorContent(state, refreshing, enabled) }
    )
}
