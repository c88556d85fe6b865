package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

/**
 * The pull-to-refresh indicator of [PullRefreshContainer]: the spinner at the top centre, shown while
 * the list is pulled or refreshing, following the pull's progress; nothing when refreshing is off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullIndicatorContent(state: PullToRefreshState, refreshing: Boolean, enabled: Boolean) {
    val progress = state.distanceFraction
    if (!enabled || (!refreshing && progress <= 0f)) return
    Box(Modifier.fillMaxWidth().padding(top = 12.dp), contentAlignment = Alignment.TopCenter) {
        RefreshSpinner(refreshing, progress)
    }
}

/**
 * The spinner's arc from [primary] to [gold]: while pulled it grows with [clamped] (up to three
 * quarters of a turn); while refreshing it is a fixed three-quarter arc turned by [arcAngle].
 */
@Composable
fun SpinnerContent(clamped: Float, primary: Color, gold: Color, arcAngle: Float, refreshing: Boolean) {
    val sweep = if (refreshing) 270f else 270f * clamped
    Canvas(Modifier.fillMaxSize().padding(11.dp)) {
        val stroke = 3.dp.toPx()
        rotate(if (refreshing) arcAngle else 0f) {
            drawArc(
                brush = Brush.sweepGradient(listOf(primary, gold)),
                startAngle = -90f,
                sweepAngle = sweep,
                useCenter = false,
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
        }
    }
}
