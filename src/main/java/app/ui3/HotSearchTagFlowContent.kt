/*
 * Renders one chip for each entry of tags. It runs inside an existing composition and is called
 * with a scope, a composer and change flags. Each chip is a box node whose content takes one of
 * two layouts. If imageUrls holds a usable URL for the tag, the box holds a row with an image and
 * the tag text. Otherwise it holds a column with the tag text, an optional subtitle and an
 * optional price. selectedTag sets the fill, border, font weight and text colors, headerTag adds a
 * corner badge, and a tap passes the chip's tag to onTagClick.
 */
package app.ui3

import app.ui.ComposeUtils
import app.util.FlagCalculator
import coil.compose.SingletonAsyncImageKt

/**
 * Works as the content function itself, so callers pass an instance wherever a (scope, composer,
 * flags) lambda is expected. priceSelector and subtitleSelector are called for every tag,
 * including tags that take the image layout, which ignores their results.
 */
class HotSearchTagFlowContent(
    val tags: List<String>,
    val selectedTag: String,
    val priceSelector: (String) -> Double?,
    val subtitleSelector: (String) -> String?,
    val imageUrls: Map<String, String>,
    val headerTag: String,
    val highlightColor: Long,
    val onTagClick: (String) -> Unit,
) : (o0.Z_2, S0.o_2, Int) -> Unit {

    override fun invoke(scope: o0.Z_2, composer: S0.o_2, flags: Int) {
        // Skip the whole group when nothing changed and the composer allows skipping
        if ((flags and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            // Chips are emitted in list order, and an empty list emits nothing. A tag listed twice
            // yields two chips, and both are marked selected when it equals selectedTag. itemIndex
            // holds the tag string itself, not a position.
            for (itemIndex in tags) {
                val isSelected = selectedTag == itemIndex
                val price = priceSelector(itemIndex)
                val subtitle = subtitleSelector(itemIndex)
                val imageUrl = imageUrls[itemIndex]
                // A tag with no entry in imageUrls, or whose URL V5.q_2.E rejects, falls back to
                // the text layout with subtitle and price.
                val hasImage = imageUrl != null && !V5.q_2.E(imageUrl)
                val isHeader = headerTag == itemIndex

                val emptyModifier = g1.o_2.a
                val topStart = g1.c_2.a
                // topStart is reused for the header badge's alignment and policy, so changing it
                // moves both the chip content and the badge.
                val box = o0.t_2.d(topStart, false)
                val composerImpl = composer as S0.t_2
                val compositeHash = composerImpl.T.hashCode()
                val compositionContext = composerImpl.m()
                val modifier = g1.a_2.d(composer, emptyModifier)
                val factory = G1.g_2.b
                // This outer node stays open until the q(true) at the end of the loop body. In
                // this method every g0 is matched by a later q(true) and every keyed c0 by a later
                // q(false), in nesting order, so edits must keep them balanced.
                composerImpl.g0()
                // Both paths lead into the same property writes below. Every node in this method
                // writes policy, composition context, hash, block and modifier in this same order.
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                val setPolicy = G1.g_2.f
                S0.i_2.K(setPolicy, composer, box)
                val setCompositionContext = G1.g_2.e
                S0.i_2.K(setCompositionContext, composer, compositionContext)
                val setHash = G1.g_2.g
                S0.i_2.x(composer, compositeHash, setHash)
                val block = G1.g_2.h
                S0.i_2.G(composer, block)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, modifier)
                val boxScope = o0.y_2.a
                val centerVertically = g1.c_2.k
                val emptySlot = S0.n_2.a
                val rectangleShape = graphicslayer.C_2.b
                val highlight = highlightColor
                // The click lambda below captures this local onClick and the current tag, not the
                // instance.
                val onClick = onTagClick

                if (hasImage) {
                    // The image layout's group starts here and ends with the q(false) placed just
                    // after its row closes.
                    composerImpl.c0(-1353860134)
                    val cornerRadius = 6f
                    // Selected and unselected chips get different fill constants; the rest of the
                    // modifier chain is identical.
                    val background = i0.z.g(
                        k1.h_2.c(emptyModifier, x0.e_2.b(cornerRadius)),
                        if (isSelected) graphicslayer.C_2.d(4294963440L) else graphicslayer.C_2.d(4294309365L),
                        rectangleShape
                    )
                    // Example: a selected chip gets border width 1.5 in highlightColor, and an
                    // unselected chip gets 0.5 in a fixed color constant.
                    val borderWidth = (if (isSelected) 1.5 else 0.5).toFloat()
                    val borderColor = if (isSelected) highlight else graphicslayer.C_2.d(4292927712L)
                    val bordered = i0.z.i(background, borderWidth, borderColor, x0.e_2.b(cornerRadius))
                    composerImpl.c0(-459297312)
                    // A new lambda is built and stored only when g reports a change for onClick or
                    // the tag, or when the slot read by Q still holds emptySlot. Otherwise the
                    // stored lambda is reused. Both g calls always run because the infix or does
                    // not short-circuit.
                    val clickInvalid = composerImpl.g(onClick) or composerImpl.g(itemIndex)
                    var clickAction = composerImpl.Q()
                    if (clickInvalid || clickAction === emptySlot) {
                        clickAction = { onClick(itemIndex) }
                        composerImpl.n0(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val chipClick = clickAction as () -> Unit
                    composerImpl.t()
                    val clickable = i0.z.o(bordered, false, null, chipClick, 15)
                    val padding = 4f
                    // Padding is 4 in three positions and 12 in the remaining one.
                    val padded = o0.b_2.F(clickable, padding, padding, 12f, padding)
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val rowHash = composerImpl.T.hashCode()
                    val rowContext = composerImpl.m()
                    val rowModifier = g1.a_2.d(composer, padded)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setPolicy, composer, rowPolicy)
                    S0.i_2.K(setCompositionContext, composer, rowContext)
                    // Gets the same hash, setHash and block that the outer box passed separately
                    // to S0.i_2.x and S0.i_2.G.
                    ComposeUtils.setCompositeKeyHash(rowHash, composer, setHash, composer, block)
                    S0.i_2.K(setModifier, composer, rowModifier)
                    // The map is read again here instead of reusing imageUrl, which hasImage
                    // already checked for this tag.
                    val model = imageUrls[itemIndex]
                    val imageModifier = i0.z.g(
                        k1.h_2.c(o0.K0.o(emptyModifier, 36f), x0.e_2.b(padding)),
                        graphicslayer.C_2.d(4293848814L),
                        rectangleShape
                    )
                    val contentScale = E1.h_2.a
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        model, itemIndex, imageModifier, null, null, null, contentScale, 0.0f, null, 0, false,
                        null, composer, 1572864, 0, 4024
                    )
                    // Here the size comes from ComposeUtils.spacedFontSize with 6 and 13, while
                    // the text layout uses k4.b4_2.b(13) directly.
                    val fontSize = ComposeUtils.spacedFontSize(emptyModifier, cornerRadius, composer, 13)
                    val fontWeight = if (isSelected) V1.k.f else V1.k.d
                    composerImpl.c0(527699208)
                    // Unselected text takes field q of the O0.y0_2 value read through k, so only
                    // selected chips use highlightColor for the label.
                    val textColor = if (isSelected) {
                        highlight
                    } else {
                        (composerImpl.k(O0.z0_2.a) as O0.y0_2).q
                    }
                    composerImpl.t()
                    O0.N6.c(
                        itemIndex, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24576, 0, 262058
                    )
                    // Closes the row node, then the group keyed -1353860134.
                    composerImpl.s()
                    composerImpl.t()
                } else {
                    composerImpl.c0(-1352096761)
                    val cornerRadius = 6f
                    val bordered = i0.z.i(
                        i0.z.g(
                            k1.h_2.c(emptyModifier, x0.e_2.b(cornerRadius)),
                            if (isSelected) graphicslayer.C_2.d(4294963440L) else graphicslayer.C_2.d(4294309365L),
                            rectangleShape
                        ),
                        (if (isSelected) 1.5 else 0.5).toFloat(),
                        if (isSelected) highlight else graphicslayer.C_2.d(4292927712L),
                        x0.e_2.b(cornerRadius)
                    )
                    composerImpl.c0(-459240960)
                    val clickInvalid = composerImpl.g(onClick) or composerImpl.g(itemIndex)
                    var clickAction = composerImpl.Q()
                    if (clickInvalid || clickAction === emptySlot) {
                        clickAction = { onClick(itemIndex) }
                        composerImpl.n0(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val chipClick = clickAction as () -> Unit
                    composerImpl.t()
                    // The second padding value reuses cornerRadius, so both change together.
                    val padded = o0.b_2.D(i0.z.o(bordered, false, null, chipClick, 15), 12f, cornerRadius)
                    val start = g1.c_2.s
                    // A start-aligned column holds a row for the label, then the optional subtitle
                    // and price beneath it.
                    val columnPolicy = o0.C_2.a(o0.m_2.c, start, composer, 48)
                    val columnHash = composerImpl.T.hashCode()
                    val columnContext = composerImpl.m()
                    val columnModifier = g1.a_2.d(composer, padded)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setPolicy, composer, columnPolicy)
                    S0.i_2.K(setCompositionContext, composer, columnContext)
                    ComposeUtils.setCompositeKeyHash(columnHash, composer, setHash, composer, block)
                    S0.i_2.K(setModifier, composer, columnModifier)
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val rowHash = composerImpl.T.hashCode()
                    val rowContext = composerImpl.m()
                    val rowModifier = g1.a_2.d(composer, emptyModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setPolicy, composer, rowPolicy)
                    S0.i_2.K(setCompositionContext, composer, rowContext)
                    ComposeUtils.setCompositeKeyHash(rowHash, composer, setHash, composer, block)
                    S0.i_2.K(setModifier, composer, rowModifier)
                    val fontSize = k4.b4_2.b(13)
                    val fontWeight = if (isSelected) V1.k.f else V1.k.d
                    composerImpl.c0(-1367815449)
                    val textColor = if (isSelected) {
                        highlight
                    } else {
                        (composerImpl.k(O0.z0_2.a) as O0.y0_2).q
                    }
                    composerImpl.t()
                    O0.N6.c(
                        itemIndex, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24576, 0, 262058
                    )

                    composerImpl.c0(-1367811081)
                    // Null or rejected subtitles emit no text, but the group keyed -1367811081 is
                    // opened and closed either way.
                    if (subtitle != null && !V5.q_2.E(subtitle)) {
                        val subtitleSize = ComposeUtils.spacedFontSize(emptyModifier, 4f, composer, 11)
                        val subtitleColor = if (isSelected) n1.t_2.c(0.85f, highlight) else n1.t_2.d
                        O0.N6.c(
                            subtitle, null, subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null, null, composer, 24576, 24576, 245738
                        )
                    }
                    composerImpl.t()

                    composerImpl.c0(-1367795340)
                    // A null priceSelector result drops both the spacer and the price text for
                    // this chip.
                    if (price != null) {
                        o0.b_2.h(composer, o0.K0.s(emptyModifier, cornerRadius))
                        // Whole prices are shown without a decimal part
                        val wholePrice = price.toLong().toDouble()
                        val salePrice = if (price == wholePrice) {
                            price.toLong().toString()
                        } else {
                            // String.format uses the default locale, so the decimal separator can
                            // differ between devices.
                            String.format("%.1f", price)
                        }
                        // The number is prefixed with a fixed currency string before display.
                        val priceText = FlagCalculator.concat("\u00a5", salePrice)
                        val priceSize = k4.b4_2.b(11)
                        val priceWeight = V1.k.e
                        O0.N6.c(
                            priceText, null, if (isSelected) highlight else n1.t_2.d, priceSize, null, priceWeight,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058
                        )
                    }
                    // In this branch no q calls follow for the price group, the row, the column or
                    // the group keyed -1352096761. The four boolean arguments line up with those
                    // closings, so change them along with any change to the nesting.
                    androidx.media3.extractor.b_2.t(composerImpl, false, true, true, false)
                }

                // Badge in the top corner for the header tag
                composerImpl.c0(-459181042)
                if (isHeader) {
                    // The badge is aligned to topStart inside the chip box and passed -2 and -7,
                    // which places it against the chip's corner.
                    val aligned = o0.b_2.y(boxScope.align(emptyModifier, topStart), -2f, -7f)
                    val badgeCorner = 4f
                    val badgeModifier = o0.b_2.D(
                        i0.z.g(
                            k1.h_2.c(aligned, x0.e_2.d(badgeCorner, badgeCorner, badgeCorner, 0.0f, 8)),
                            highlight,
                            rectangleShape
                        ),
                        badgeCorner,
                        1f
                    )
                    val badgePolicy = o0.t_2.d(topStart, false)
                    val badgeHash = composerImpl.T.hashCode()
                    val badgeContext = composerImpl.m()
                    val badgeNodeModifier = g1.a_2.d(composer, badgeModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setPolicy, composer, badgePolicy)
                    S0.i_2.K(setCompositionContext, composer, badgeContext)
                    ComposeUtils.setCompositeKeyHash(badgeHash, composer, setHash, composer, block)
                    S0.i_2.K(setModifier, composer, badgeNodeModifier)
                    // The badge text is a fixed string, not taken from the tag.
                    O0.N6.c(
                        "\u8fd1\u671f\u70ed\u9500", null, n1.t_2.f, k4.b4_2.b(8), null, V1.k.g, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058
                    )
                    // Closes the badge node opened with g0 above.
                    composerImpl.s()
                }
                // Closes the badge group keyed -459181042.
                composerImpl.t()

                // Closes the chip's outer box node opened before the layout branch.
                composerImpl.s()
            }
        }
    }
}
