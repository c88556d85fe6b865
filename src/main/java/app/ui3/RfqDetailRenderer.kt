/*
 * Renders an RFQ detail's quotes inside a themed card, with mode choosing the layer. Any mode
 * other than 0 draws the card and hands its content to a new renderer in mode 0. Mode 0 lays out a
 * header with the quote count, a hint when there are no quotes, and one row per quote. Each row
 * gets an OrderActionHandler built from the quote and the shared states, kept across
 * recompositions until an input changes. Both modes first check whether they can skip drawing.
 */
package app.ui3

import android.content.Context
import com.belleno.app.data.model.ShopRFQDetailData
import app.ui.compose.OrderActionHandler
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.ThemeColors

class RfqDetailRenderer(
    private val detail: ShopRFQDetailData, private val scope: CoroutineScope,
    private val pageThreshold: Int, private val context: Context,
    private val rfqState: S0.b0_2, private val quoteSubmitState: S0.c0_2<Any?>,
    private val reviewState: S0.c0_2<Any?>, private val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerParam: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                // Card content: header, empty hint and one row per quote
                val composer = composerParam as S0.o_2
                val changedFlags = (changed as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4, so the result is 16 only when bit 4 is set
                // and bit 0 is clear. For example, 16 or 18 pass, while 1 or 17 do not. Only then,
                // and only if F() returns true, is drawing skipped after W().
                if ((changedFlags and 0x11) == 16) {
                    val skipComposer = composer as S0.t_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return Unit
                    }
                }
                val modifier = o0.b_2.C(g1.o_2.a, 12f)
                val measurePolicy = o0.C_2.a(o0.m_2.i(8f), g1.c_2.o, composer, 6)
                val composerImpl = composer as S0.t_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, modifier)
                val factory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, measurePolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, compositeKeyHash, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                val quotes = detail.quotes
                // The header text puts the quote count between two fixed strings, using 0 when
                // quotes is null.
                O0.N6.c(
                    u.o_2.d(quotes?.size ?: 0, "\u5546\u5bb6\u62a5\u4ef7\uff08", "\uff09"),
                    null, 0L, 0L, null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1572864, 0, 262078
                )
                composerImpl.c0(-1973154290)
                val quotesList = detail.quotes
                // A null list and an empty list both show the hint, and in both cases the loop
                // below draws no rows.
                if (quotesList == null || quotesList.isEmpty()) {
                    val fontSize = k4.b4_2.b(12)
                    O0.N6.c(
                        "\u5c1a\u65e0\u5546\u5bb6\u62a5\u4ef7", null, n1.t_2.d, fontSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122
                    )
                }
                composerImpl.t()
                val quoteItems = detail.quotes
                composerImpl.c0(-1973149410)
                if (quoteItems != null) {
                    for (quote in quoteItems) {
                        // canEdit depends only on the detail, not on the quote, so every row gets
                        // the same value. It is true only when canManage holds and status is
                        // exactly "open" or "reviewing".
                        val canEdit = detail.canManage &&
                            (detail.status == "open" || detail.status == "reviewing")
                        // A row is selected when the value read from rfqState through e() equals
                        // its quote id.
                        val isSelected = (rfqState as S0.k0_2).e() == quote.id
                        composerImpl.c0(1430683257)
                        // Non-short-circuit or checks every input. The handler is rebuilt when the
                        // quote, scope, pageThreshold or context reports a change, or when Q()
                        // returns S0.n_2.a, and the new one is stored with n0.
                        val invalid = composerImpl.i(quote) or composerImpl.i(scope) or
                            composerImpl.e(pageThreshold) or composerImpl.i(context)
                        var remembered = composerImpl.Q()
                        if (invalid || remembered == S0.n_2.a) {
                            remembered = OrderActionHandler(
                                quote, scope, rfqState, pageThreshold, context, quoteSubmitState, reviewState
                            )
                            composerImpl.n0(remembered)
                        }
                        val onClick = remembered as O5.a_2
                        composerImpl.t()
                        RfqDetailScreen.QuoteItem(quote, canEdit, isSelected, onClick, composer, 0)
                        O0.E4_2.e(null, 0.0f, 0L, composer, 0, 7)
                    }
                }
                composerImpl.t()
                composerImpl.s()
                return Unit
            }
            else -> {
                // List item: a card whose content is this renderer in card mode
                val composer = composerParam as S0.o_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipComposer = composer as S0.t_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return Unit
                    }
                }
                // The card colours come from the theme's card background, and the corner shape
                // uses 10f.
                val colors = O0.E4_2.t(ThemeColors.cardBackground(composer), composer, 0)
                val shape = x0.e_2.b(10f)
                // The card content is a composable lambda keyed 121480779 that wraps a new
                // renderer with the same inputs and mode 0, so the quote layout of mode 0 is drawn
                // inside this card.
                O0.E4_2.d(
                    null, shape, colors, null, null,
                    a1.RememberComposableLambda.d(
                        121480779,
                        RfqDetailRenderer(
                            detail, scope, pageThreshold, context, rfqState, quoteSubmitState, reviewState, 0
                        ),
                        composer
                    ),
                    composer, 196608, 25
                )
                return Unit
            }
        }
    }
}
