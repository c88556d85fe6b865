/*
 * Renders the label area of the recharge button as a composable lambda that takes a RowScope, the
 * Composer and a changed-flags Int. It paints a two-colour gradient chosen by the theme, emits one
 * layout node through the composer, and places bold 15sp text inside it. The text shows the amount
 * only while quoteState holds a quote. Because quoteState.value is read during composition, the
 * label changes when the quote arrives or is cleared.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.cache.DimensionKt
import app.ui2.CaptchaUtils
import app.ui.theme.AppColors
import com.belleno.app.data.model.PhoneRechargeQuote

/**
 * 立即充值按钮
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class RechargeButton(private val isDarkTheme: Boolean, private val amount: Double, private val quoteState: MutableState<PhoneRechargeQuote?>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // When the flags show no changed input and the composer allows skipping, the body is
        // skipped and its group is closed, so the previous output is kept.
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        val fillModifier = o0.K0.c
        // The dark theme takes both gradient stops from AppColors, and the light theme uses two
        // fixed greys.
        val brush = if (isDarkTheme) {
            app.push3.U_2.m(listOf(AppColors.onSurfaceColor, AppColors.hintColor))
        } else {
            app.push3.U_2.m(listOf(Color(0xFFBDBDBD), Color(0xFF9E9E9E)))
        }
        val modifier = fillModifier.background(brush)
        val boxId = o0.t_2.d(g1.c_2.e, false)
        val groupId1 = p2.compositeKeyHashCode.hashCode()
        val localId2 = p2.currentCompositionLocalMap
        val materialized = g1.a_2.d(p2, modifier)
        val factory = G1.g_2.b
        // startReusableNode must pair with the endNode call at the end. A fresh insertion creates
        // a node from the factory, and a recomposition reuses the existing node.
        p2.startReusableNode()
        if (p2.inserting) {
            p2.createNode(factory)
        } else {
            p2.useNode()
        }
        S0.i_2.K(G1.g_2.f, p2, boxId)
        S0.i_2.K(G1.g_2.e, p2, localId2)
        S0.i_2.x(p2, groupId1, G1.g_2.g)
        S0.i_2.G(p2, G1.g_2.h)
        S0.i_2.K(G1.g_2.d, p2, materialized)
        // With a quote present, the amount goes through "%.2f", so 12.5 is shown as 12.50 after
        // the prefix. Without a quote, only the plain label is shown.
        val text = if (quoteState.value != null) CaptchaUtils.formatWithPrefix(arrayOf<Any?>(amount), 1, "%.2f", "立即充值 ¥") else "立即充值"
        val textStyle = DimensionKt.sp(15 /*0xf*/)
        O0.N6.c(text, null, n1.t_2.f, textStyle, null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 1597824 /*0x186000*/, 0, 262058 /*0x3ffea*/)
        p2.endNode()
    }
}
