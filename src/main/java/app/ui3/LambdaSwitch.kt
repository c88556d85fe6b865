/*
 * Packs many small one-argument functions into a single class: each instance is fixed to one case
 * by caseIndex, and invoke casts its argument to that case's expected type and returns a value
 * derived from it. Cases cover model ids, a content transition, text-deletion commands built from
 * cursor positions and a gesture value. A wrong argument type throws ClassCastException at the
 * cast, and any index not matched falls to the list case at the end.
 */
package app.ui3

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.video.Editor as EditorState
import app.video.Player as PublishPending
import app.video.Publish as PublishResult
import app.video.VideoStep as ToggleContentLambda2
import com.belleno.app.data.model.Conversation
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopCoupon
import com.belleno.app.data.model.ShopReview
import com.belleno.app.data.model.ShopUserCoupon
import com.belleno.app.data.model.VideoComment
import org.webrtc.SurfaceViewRenderer

class LambdaSwitch(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val ctx = p1 as Context
                // Media-overlay Z-order lets this renderer's surface draw above another
                // SurfaceView in the same window.
                SurfaceViewRenderer(ctx).apply { setZOrderMediaOverlay(true) }
            }

            // Each id case returns the model's id unchanged; cases 8 and 10 both read
            // ShopUserCoupon.id.
            1 -> (p1 as VideoComment).id
            // New content fades in over 280 ms while the old fades out over 200 ms, and
            // SizeTransform without clipping lets content draw outside the bounds while the size
            // animates.
            2 -> {
                (p1 as AnimatedContentTransitionScope<*>).run {
                (fadeIn(tween(280)) togetherWith fadeOut(tween(200))) using SizeTransform(clip = false) }
            }

            // Cast-only cases like this one and 18, 20, 21 and 22 just check the argument type and
            // return Unit; a mismatch throws.
            3 -> {
                p1 as String
                Unit
            }

            // Integer division truncates toward zero, so 10 gives 2 and -5 gives -1.
            4 -> (p1 as Int) / 4
            5 -> (p1 as Moment).id
            6 -> (p1 as Conversation).id
            7 -> (p1 as ShopAddress).id
            8 -> (p1 as ShopUserCoupon).id
            9 -> (p1 as ShopCoupon).id
            10 -> (p1 as ShopUserCoupon).id
            11 -> (p1 as ShopReview).id
            12 -> {
                val a = p1 as O1.A_2
                val value = Unit
                a.d(O1.w_2.e, value)
                value
            }

            13 -> {
                val invoke = (p1 as Friend)
                // A null nickname falls back to a fixed placeholder string.
                invoke.nickname ?: "用户"
            }

            14 -> (p1 as Friend).id
            15 -> (p1 as VideoComment).id
            16 -> (p1 as Friend).id
            17 -> {
                val obj =
                    p1 as ToggleContentLambda2
                // True only for the three imported step subtypes; any other VideoStep gives false.
                obj is PublishPending || obj is EditorState || obj is PublishResult
            }

            18 -> {
                p1 as String
                Unit
            }

            19 -> {
                // Prefixes a hash sign, so "travel" becomes "#travel".
                val tag = p1 as String
                "#$tag"
            }

            20 -> {
                p1 as R1.M_2
                Unit
            }

            21 -> {
                p1 as R1.M_2
                Unit
            }

            22 -> {
                p1 as W1.y_2
                Unit
            }

            23 -> {
                val text = p1 as J0.b0_2
                val str = text.g.b
                // text.f is the cursor offset and text.g.b the full text.
                val end = text.f.toInt()
                // Start of the code point before the cursor, preferring the emoji-aware breaker
                val previous = if (end > 0) {
                    // A null or negative breaker result falls back to stepping back one code
                    // point, so a surrogate pair ending at offset 5 gives previous 3.
                    val fromBreaker = y0.s_2.t()?.b(end - 1, str) ?: -1
                    if (fromBreaker < 0) Character.offsetByCodePoints(str, end, -1) else fromBreaker
                } else {
                    -1
                }
                // Removes end minus previous chars before the cursor, e.g. 5 - 3 = 2; at offset 0
                // nothing precedes the cursor and the result is null.
                if (previous != -1) androidx.compose.ui.text.input.DeleteSurroundingTextCommand(
                    end - previous,
                    0
                ) else null
            }

            24 -> {
                val text = p1 as J0.b0_2
                // When y0.s_2.p returns a position other than -1, the command removes that
                // position minus the cursor chars after the cursor, e.g. 7 - 5 = 2.
                text.g.b.let { str ->
                    y0.s_2.p(text.f.toInt(), str)
                        .let { p ->
                            if (p != -1) androidx.compose.ui.text.input.DeleteSurroundingTextCommand(
                                0,
                                p - text.f.toInt()
                            ) else null
                        }
                }
            }

            // Cases 25 to 28 pair up: 25 and 27 delete backward from the cursor to the returned
            // position, 26 and 28 delete forward to it; a null position yields no command.
            25 -> {
                (p1 as J0.b0_2).e()
                    ?.let { androidx.compose.ui.text.input.DeleteSurroundingTextCommand((p1).f.toInt() - it, 0) }
            }

            26 -> {
                (p1 as J0.b0_2).d()
                    ?.let { androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, it - p1.f.toInt()) }
            }

            27 -> {
                (p1 as J0.b0_2).c()
                    ?.let { androidx.compose.ui.text.input.DeleteSurroundingTextCommand((p1).f.toInt() - it, 0) }
            }

            28 -> {
                (p1 as J0.b0_2).b()
                    ?.let { androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, it - p1.f.toInt()) }
            }

            else -> {
                // Expects a Float at index 0 and a Boolean at index 1, where true picks Vertical
                // and false Horizontal.
                val list = p1 as List<*>
                val orientation =
                    if (list[1] as Boolean)
                        app.gesture.G0_2.Vertical else app.gesture.G0_2.Horizontal
                y0.t0_2(orientation, list[0] as Float)
            }
        }
    }
}
