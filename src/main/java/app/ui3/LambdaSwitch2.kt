/*
 * Maps an integer kind, fixed at construction, to one of many single-argument behaviours behind
 * the untyped Function1 interface, so one class can serve as many different callbacks. Each call
 * to invoke casts its argument to the type its branch expects. A branch returns an identifier, a
 * Boolean, a grid span, an animation transform or a dispose result, or it draws into or configures
 * a scope and returns Unit. No state is kept between calls, and any kind outside 0 through 28
 * falls to a plain fade transition.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.chat2.ConversationItem
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.MusicPost
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.NearbyUser
import com.belleno.app.data.model.ShopCartItem
import com.belleno.app.data.model.StickerData
import com.belleno.app.data.model.StickerPackData
import java.io.File

// 按 kind 分派的多个无捕获 lambda（Function1）。
class LambdaSwitch2(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result type depends on kind, so callers must cast it back. An argument of the wrong type
     * makes the cast fail and throw rather than return a default.
     */
    override fun invoke(p1: Any?): Any? {
        // This local shadows kotlin.Unit inside invoke, but it holds the same object, so every
        // return Unit still yields the real Unit.
        val Unit = kotlin.Unit
        when (kind) {
            0 -> {
                // The cast only checks the type. The result is Unit whatever the string holds.
                val target = p1 as String
                return Unit
            }
            1 -> {
                val job = p1 as Job
                return job.id
            }
            2 -> {
                val f = p1 as Friend
                return f.id
            }
            3 -> {
                val item = p1 as ConversationItem
                return item.conversationId
            }
            4 -> {
                val progress = p1 as Int
                // 触发 backgroundBrush 所在文件的初始化
                backgroundBrush
                return Unit
            }
            5 -> {
                val p = p1 as GraphicsLayerScope
                // Setting clip makes the layer clip what it draws to its shape.
                p.clip = true
                return Unit
            }
            6 -> {
                val post = p1 as MusicPost
                return post.id
            }
            7 -> {
                val user = p1 as NearbyUser
                return user.id
            }
            8 -> {
                val e = p1 as NearbyEvent
                return e.id
            }
            9 -> {
                // Unlike kinds 0, 10, 16 and 23, this cast accepts null.
                val target = p1 as String?
                return Unit
            }
            10 -> {
                val target = p1 as String
                return Unit
            }
            11 -> {
                val status = p1 as String
                return Unit
            }
            12 -> {
                val status = p1 as String
                return Unit
            }
            13 -> {
                val scope = p1 as AnimatedContentTransitionScope<ContentPage>
                // Moving forward gives 1 and moving back or staying put gives -1. For example,
                // going from index 1 to 3 with a width of 900 brings the new page in from +300 px
                // (900 / 3) and moves the old page out to -225 px (900 / 4). The integer division
                // drops any remainder.
                val directionMultiplier = if (scope.targetState.index > scope.initialState.index) 1 else -1
                val dir = directionMultiplier
                val slideIn = slideInHorizontally(
                    animationSpec = tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { fullWidth -> dir * (fullWidth / 3) },
                )
                val enterFade = fadeIn(
                    animationSpec = tween(220),
                )
                val dir2 = directionMultiplier
                val slideOut = slideOutHorizontally(
                    animationSpec = tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { fullWidth -> -dir2 * (fullWidth / 4) },
                )
                val exitFade = fadeOut(
                    animationSpec = tween(180),
                )
                // Each side runs its slide and its fade at the same time. The fades are shorter
                // than the 300 ms slides, so the opacity settles before the motion ends.
                return (slideIn + enterFade) togetherWith (slideOut + exitFade)
            }
            14 -> {
                val u = p1 as Friend
                return u.id
            }
            15 -> {
                val scope = p1 as DisposableEffectScope
                // The cleanup block is empty, so nothing is released when the effect leaves
                // composition.
                return scope.onDispose { }
            }
            16 -> {
                val target = p1 as String
                return Unit
            }
            17 -> {
                val item = p1 as java.io.File
                // isFile is false for directories and for paths that do not exist.
                return item.isFile
            }
            18 -> {
                val item = p1 as java.io.File
                return item.isFile
            }
            19 -> {
                val item = p1 as File
                return item.isFile
            }
            20 -> {
                val scope = p1 as LazyGridItemSpanScope
                // Every item gets a span of two cells, whatever its content.
                return GridItemSpan(2)
            }
            21 -> {
                val scope = p1 as LazyGridItemSpanScope
                return GridItemSpan(2)
            }
            22 -> {
                val item = p1 as ShopCartItem
                return item.id
            }
            23 -> {
                val target = p1 as String
                return Unit
            }
            24 -> {
                val scope = p1 as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                // The outline covers the whole draw area with 28 dp corners, converted to pixels
                // using the scope's density.
                val cardPath = Path().apply {
                    addRoundRect(
                        RoundRect(
                            Rect(0f, 0f, w, h),
                            CornerRadius(with(scope) { 28.dp.toPx() }),
                        ),
                    )
                }
                // No start or end point is given, so the gradient uses the default line from the
                // top-left corner towards the far corner. The highlight fades from white to
                // transparent along that diagonal.
                val topHighlight = Brush.linearGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.35f),
                        Color(0xFF14B8A6).copy(alpha = 0.22f),
                        Color.Transparent,
                    ),
                )
                // Stroke draws only the 1 dp outline, not a filled card.
                scope.drawPath(
                    path = cardPath,
                    brush = topHighlight,
                    style = Stroke(width = with(scope) { 1.dp.toPx() }),
                )
                return Unit
            }
            25 -> {
                val pack = p1 as StickerPackData
                return Unit
            }
            26 -> {
                val sticker = p1 as StickerData
                return sticker.id
            }
            27 -> {
                val value = p1 as Boolean
                return Unit
            }
            28 -> {
                val scope = p1 as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                // toInt truncates, so a size below 1 px becomes 0. This guard stops the modulo
                // below from dividing by zero.
                if (w.toInt() <= 0 || h.toInt() <= 0) return Unit
                // The positions come from fixed formulas, so the same 28 dots appear on every draw
                // at the same size.
                repeat(28) { i ->
                    val x = ((i * 137 + 23) % w.toInt()).toFloat()
                    val y = ((i * 89 + 41) % h.toInt()).toFloat()
                    // The radius cycles through 0.5, 1.0 and 1.5 dp as i % 3 steps through 0, 1
                    // and 2.
                    val r = 0.5f + (i % 3) * 0.5f
                    // The alpha cycles through 0.07, 0.14, 0.21 and 0.28 as i % 4 + 1 steps
                    // through 1 to 4.
                    val alpha = (i % 4 + 1) * 0.07f
                    scope.drawCircle(
                        color = Color.White.copy(alpha = alpha),
                        radius = with(scope) { r.dp.toPx() },
                        center = Offset(x, y),
                    )
                }
                return Unit
            }
            else -> {
                // This branch accepts a scope of any state type because it does not read the
                // states.
                val scope = p1 as AnimatedContentTransitionScope<*>
                val enterFade = fadeIn(animationSpec = tween(280))
                val exitFade = fadeOut(
                    animationSpec = tween(200),
                )
                // SizeTransform(clip = false) lets content draw outside its bounds while the
                // container changes size. The fade-in (280 ms) outlasts the fade-out (200 ms).
                return with(scope) { (enterFade togetherWith exitFade).using(SizeTransform(clip = false)) }
            }
        }
    }
}
