/*
 * Packs many small callbacks into one class selected by caseIndex. Each case casts its argument to
 * the type it expects, so a wrong type throws ClassCastException. The cases build two WebViews,
 * derive item keys and field selectors, negate ints, assemble animation transitions from nested
 * UiCallback2 and MappingFunction instances, configure graphics layers and draw background layers.
 * Cases that create a further UiCallback2 choose its caseIndex from this same class, such as 15,
 * 23 and 24.
 */
package app.ui3

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.motion.OffsetLambda as MappingFunction
import app.chat2.ConversationItem
import com.belleno.app.data.model.DailyStatItem
import com.belleno.app.data.model.FavoriteItem
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.GlobalSearchHit
import com.belleno.app.data.model.Group
import com.belleno.app.data.model.Moment

class UiCallback2(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val receiver = arg as SemanticsPropertyReceiver
                return Unit
            }
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                return Unit
            }
            2 -> {
                val receiver = arg as SemanticsPropertyReceiver
                return Unit
            }
            3 -> {
                val context = arg as Context
                return WebView(context).apply {
                    // Cases 3 and 4 differ only in the page loaded, and both switch off JavaScript
                    // and DOM storage.
                    webViewClient = PaymentWebViewClient(0)
                    settings.javaScriptEnabled = false
                    settings.domStorageEnabled = false
                    loadUrl("https://app.example/legal/privacy.html")
                }
            }
            4 -> {
                val context = arg as Context
                return WebView(context).apply {
                    webViewClient = PaymentWebViewClient(0)
                    settings.javaScriptEnabled = false
                    settings.domStorageEnabled = false
                    loadUrl("https://app.example/legal/agreement.html")
                }
            }
            5 -> {
                val contact = arg as Friend
                // The prefixes keep keys distinct across cases: a Friend with id 7 gives system_7,
                // contact_7 or c_7 in cases 5, 6 and 7.
                return "system_" + contact.id
            }
            6 -> {
                val contact = arg as Friend
                return "contact_" + contact.id
            }
            7 -> {
                val contact = arg as Friend
                return "c_" + contact.id
            }
            8 -> {
                val convo = arg as ConversationItem
                // The key joins three fields, so chatType 1, id 5 and conversationId 9 give
                // s_1_5_9. Items that share an id still differ by type or conversation.
                return "s_" + convo.chatType + "_" + convo.id + "_" + convo.conversationId
            }
            9 -> {
                val msg = arg as GlobalSearchHit
                return "m_" + msg.messageId
            }
            10 -> {
                val item = arg as SelectableFriend
                // Cases 10 to 13 return one field of the item unchanged.
                return item.name
            }
            11 -> {
                val post = arg as FavoriteItem
                return post.id
            }
            12 -> {
                val item = arg as DailyStatItem
                return item.income
            }
            13 -> {
                val item = arg as DailyStatItem
                return item.expense
            }
            14 -> {
                val scope = arg as androidx.compose.animation.AnimatedContentTransitionScope<*>
                // The scope itself is not read. The result pairs one chain built from
                // MappingFunction(14) with another built from UiCallback2(15).
                return f0.i_2.d(
                    f0.L_2.l(MappingFunction(14)).a(f0.L_2.e(null, 3)),
                    f0.L_2.o(UiCallback2(15)).a(f0.L_2.f(null, 3))
                )
            }
            15 -> {
                val offset = arg as Int
                // Returns the negated value, so 300 gives -300; cases 23 and 24 do the same.
                return -offset
            }
            16 -> {
                val layer = arg as graphicslayer.P_2
                layer.f(true)
                return Unit
            }
            17 -> {
                val layer = arg as graphicslayer.P_2
                // Makes the same f(true) call as case 16, after setting A to 16f and B from a
                // value built with 12f.
                layer.A(16.0f)
                layer.B(x0.e_2.b(12f))
                layer.f(true)
                return Unit
            }
            18 -> {
                arg as Int
                // (a read of DrawDefaults.graphic, a class in no file, for its class init only)
                return Unit
            }
            19 -> {
                val child = arg as Moment
                return child.id
            }
            20 -> {
                val child = arg as Group
                return child.id
            }
            21 -> {
                val drawScope = arg as p1.e_2
                // p1.e_2.N is called twice, with baseColor passed through n1.t_2.c with 0.18 and
                // then 0.1, plus the values 160 and 100. If c() holds 400 in its high half and 800
                // in its low half, the packed offsets are (360, -60) and (-60, 780).
                val baseColor = n1.t_2.f
                // Offsets are packed as x in the high 32 bits and y in the low 32 bits
                p1.e_2.N(
                    drawScope,
                    n1.t_2.c(0.18f, baseColor),
                    160.0f,
                    (java.lang.Float.floatToRawIntBits(
                        java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - 40.0f
                    ).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(-60.0f).toLong() and 0xffffffffL),
                    null,
                    120
                )
                val color = n1.t_2.c(0.1f, baseColor)
                val bottom = java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) - 20.0f
                p1.e_2.N(
                    drawScope,
                    color,
                    100.0f,
                    (java.lang.Float.floatToRawIntBits(-60.0f).toLong() shl 32) or (0xffffffffL and java.lang.Float.floatToRawIntBits(bottom).toLong()),
                    null,
                    120
                )
                return Unit
            }
            22 -> {
                val scope = arg as androidx.compose.animation.AnimatedContentTransitionScope<*>
                // targetState must be a Boolean. True pairs a UiCallback2(23) chain with a plain
                // f0.L_2.f(null, 3), and false pairs a plain f0.L_2.e(null, 3) with a
                // UiCallback2(24) chain.
                return if (scope.targetState as Boolean) {
                    f0.i_2.d(f0.L_2.n(UiCallback2(23)).a(f0.L_2.e(null, 3)), f0.L_2.f(null, 3))
                } else {
                    f0.i_2.d(f0.L_2.e(null, 3), f0.L_2.q(UiCallback2(24)).a(f0.L_2.f(null, 3)))
                }
            }
            23 -> {
                val offset = arg as Int
                return -offset
            }
            24 -> {
                val offset = arg as Int
                return -offset
            }
            25 -> {
                val drawScope = arg as p1.e_2
                // width and height come from the high and low float halves of c(). Every center
                // and radius below scales from them, with the radii scaling from width alone.
                val width = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt())
                val height = java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt())
                val endColor = n1.t_2.j
                // Each stop array ends at 1.0 with endColor. The first two step alpha from 0.55 to
                // 0.25 and from 0.45 to 0.18 on their base colors, and the third has only 0.4
                // before endColor.
                val firstStops = arrayOf(
                    Pair(0.0f, n1.t_2(n1.t_2.c(0.55f, graphicslayer.C_2.d(4279600241L)))),
                    Pair(0.45f, n1.t_2(n1.t_2.c(0.25f, graphicslayer.C_2.d(4279600241L)))),
                    Pair(1.0f, n1.t_2(endColor))
                )
                val firstX = 0.2f * width
                val firstY = height * 0.18f
                // With width 1000 and height 2000, the first center is (200, 360) with radius 750.
                val firstCenter = (java.lang.Float.floatToRawIntBits(firstX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(firstY).toLong() and 0xffffffffL)
                val firstRadius = 0.75f * width
                // The radius goes both to app.push3.U_2.t and to E, so the two values stay equal.
                p1.e_2.E(drawScope, app.push3.U_2.t(firstStops, firstCenter, firstRadius), firstRadius, firstCenter, null, 120)
                val secondStops = arrayOf(
                    Pair(0.0f, n1.t_2(n1.t_2.c(0.45f, graphicslayer.C_2.d(4278630100L)))),
                    Pair(0.5f, n1.t_2(n1.t_2.c(0.18f, graphicslayer.C_2.d(4278630100L)))),
                    Pair(1.0f, n1.t_2(endColor))
                )
                // With the same size, this center is (850, 1640) and the radius is 700.
                val secondX = 0.85f * width
                val secondY = 0.82f * height
                val secondCenter = (java.lang.Float.floatToRawIntBits(secondX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(secondY).toLong() and 0xffffffffL)
                val secondRadius = 0.7f * width
                p1.e_2.E(drawScope, app.push3.U_2.t(secondStops, secondCenter, secondRadius), secondRadius, secondCenter, null, 120)
                val thirdStops = arrayOf(
                    Pair(0.0f, n1.t_2(n1.t_2.c(0.4f, graphicslayer.C_2.d(4278929213L)))),
                    Pair(1.0f, n1.t_2(endColor))
                )
                val thirdX = 0.5f * width
                // thirdY is negative, so height 2000 puts this center at (500, -200), with radius
                // 900 from width 1000.
                val thirdY = -height * 0.1f
                val thirdCenter = (java.lang.Float.floatToRawIntBits(thirdX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(thirdY).toLong() and 0xffffffffL)
                val thirdRadius = width * 0.9f
                p1.e_2.E(drawScope, app.push3.U_2.t(thirdStops, thirdCenter, thirdRadius), thirdRadius, thirdCenter, null, 120)
                return Unit
            }
            else -> {
                val text = arg as String
                return Unit
            }
        }
    }
}
