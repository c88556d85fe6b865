/*
 * Renders product-card content as a three-argument callback whose branch is picked by kind. Kinds
 * 0 and 1 keep a lambda from v0_2.g or v0_2.h in a remembered holder and run it inside one layout
 * node. Every other kind treats value as a ShopProduct and builds the full card: an image box with
 * an optional discount badge, then a text column with name, price row and sales-and-rating row.
 * Each node is opened with g0 and later closed with s, so edits must keep these calls paired.
 */
package app.shop.ui

import O0.I2_2
import O0.N6
import O0.v0_2
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.ShopProduct
import kotlin.jvm.functions.Function3

/**
 * value is a lambda for kinds 0 and 1 and a ShopProduct otherwise; color goes to v0_2.g or v0_2.h,
 * or serves as the accent for the badge gradient and the price texts.
 */
public class ProductCardRenderer(
    public val value: Any?,
    public val color: Long,
    public val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is never read, p3 is read only in the product branch, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val root = p2 as S0.o_2

                val content = v0_2.g(
                    value as Function2<S0.o_2, Int, Unit>,
                    color,
                    root,
                )
                val composer = root as S0.t_2
                // When Q returns the S0.n_2.a sentinel, no holder is stored yet, so one is built
                // with S0.i_2.C and saved with n0; otherwise the stored holder is reused.
                var stored = composer.Q()
                if (stored === S0.n_2.a) {
                    stored = S0.i_2.C(content)
                    composer.n0(stored)
                }
                val holder = stored as S0.c0_2<Any?>
                // A null content leaves the holder's current value untouched.
                if (content != null) {
                    holder.setValue(content)
                }
                val modifier = g1.o_2.a
                val measurePolicy = o0.t_2.d(g1.c_2.e, false)
                val hash = S0.i_2.u(root)
                val localMap = composer.m()
                val materialized = g1.a_2.d(root, modifier)
                val factory = G1.g_2.b
                // composer.S chooses between l(factory) and q0; every node in this file makes the
                // same choice right after g0.
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                S0.i_2.K(G1.g_2.f, root, measurePolicy)
                S0.i_2.K(G1.g_2.e, root, localMap)
                val setHash = G1.g_2.g
                // The hash is written only when composer.S is true or the value read by Q differs
                // from it, so otherwise N.j_2.p is skipped.
                if (composer.S || composer.Q() != hash) {
                    N.j_2.p(hash, composer, hash, setHash)
                }
                S0.i_2.K(G1.g_2.d, root, materialized)
                // The lambda is read back from the holder rather than from content, so a null
                // content still runs the last held lambda; separate c0 keys keep the null and
                // non-null cases in different groups.
                val current = holder.getValue() as Function2<S0.o_2, Int, Unit>?
                if (current == null) {
                    composer.c0(-1538103400)
                } else {
                    composer.c0(-326710903)
                    current.invoke(root, 0)
                }
                // t follows the c0 group and s follows the g0 node, in reverse order of opening.
                composer.t()
                composer.s()
            }

            // This matches kind 0 except that content comes from v0_2.h and the c0 keys differ.
            1 -> {
                val root = p2 as S0.o_2

                val content = v0_2.h(
                    value as Function2<S0.o_2, Int, Unit>,
                    color,
                    root,
                )
                val composer = root as S0.t_2
                var stored = composer.Q()
                if (stored === S0.n_2.a) {
                    stored = S0.i_2.C(content)
                    composer.n0(stored)
                }
                val holder = stored as S0.c0_2<Any?>
                if (content != null) {
                    holder.setValue(content)
                }
                val modifier = g1.o_2.a
                val measurePolicy = o0.t_2.d(g1.c_2.e, false)
                val hash = S0.i_2.u(root)
                val localMap = composer.m()
                val materialized = g1.a_2.d(root, modifier)
                val factory = G1.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                S0.i_2.K(G1.g_2.f, root, measurePolicy)
                S0.i_2.K(G1.g_2.e, root, localMap)
                val setHash = G1.g_2.g
                if (composer.S || composer.Q() != hash) {
                    N.j_2.p(hash, composer, hash, setHash)
                }
                S0.i_2.K(G1.g_2.d, root, materialized)
                val current = holder.getValue() as Function2<S0.o_2, Int, Unit>?
                if (current == null) {
                    composer.c0(-2101783313)
                } else {
                    composer.c0(-344894126)
                    current.invoke(root, 0)
                }
                composer.t()
                composer.s()
            }

            else -> {
                val root = p2 as S0.o_2
                // When the 0x11 bits of changed read exactly 16 and F() is true, the whole card is
                // skipped through W(). For example, 16 masks to 16 and may skip, while 17 masks to
                // 17 and 0 masks to 0, so both always render.
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 16 && (root as S0.t_2).F()) {
                    (root as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val arrangement = o0.m_2.c
                    val alignment = g1.c_2.o
                    // The outer column shares arrangement and alignment with the text column
                    // below, and its hash comes from composer.T.
                    val columnPolicy = o0.C_2.a(arrangement, alignment, root, 0)
                    val composer = root as S0.t_2
                    val columnHash = composer.T.hashCode()
                    val columnLocalMap = composer.m()
                    val columnModifier = g1.a_2.d(root, modifier)
                    val factory = G1.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, root, columnPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, root, columnLocalMap)
                    val setHash = G1.g_2.g
                    // The outer node sets its hash through S0.i_2.x and S0.i_2.G, while each
                    // nested node below does this through i4.k0_2.r.
                    S0.i_2.x(root, columnHash, setHash)
                    val hashUpdate = G1.g_2.h
                    S0.i_2.G(root, hashUpdate)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, root, columnModifier)

                    // Image box
                    val boxAlignment = g1.c_2.a
                    val boxPolicy = o0.t_2.d(boxAlignment, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocalMap = composer.m()
                    val boxModifier = g1.a_2.d(root, modifier)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, root, boxPolicy)
                    S0.i_2.K(setLocalMap, root, boxLocalMap)
                    i4.k0_2.r(boxHash, root, setHash, root, hashUpdate)
                    S0.i_2.K(setModifier, root, boxModifier)
                    // The image model is C5.n_2.E(product.images), and its modifier passes 1f to
                    // o0.K0.e and then 170f to o0.K0.g.
                    val product = value as ShopProduct
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        C5.n_2.E(product.images), null,
                        o0.K0.g(o0.K0.e(modifier, 1f), 170f), null, null, null, E1.h_2.a, 0f, null, 0, false, null,
                        root, 1573296, 0, 4024,
                    )
                    // This group opens whether or not the badge is drawn and pairs with the t()
                    // after the if.
                    composer.c0(-906959454)
                    val originalPrice = product.originalPrice
                    val accent = color
                    // Discount badge, shown only when the original price is higher
                    if (originalPrice != null && originalPrice > product.price && product.price > 0.0) {
                        // The percentage is the saved fraction times 100, truncated to Int and
                        // passed to k4.U2_2.g with 1 and 99; for price 75 and original 100, (1 -
                        // 0.75) * 100 gives 25 and the badge reads 25%off. The badge needs a price
                        // above 0 as well as a higher original price.
                        val discount = k4.U2_2.g(((1 - product.price / originalPrice) * 100).toInt(), 1, 99)
                        val badgePadding = 8f
                        val padded = o0.b_2.C(modifier, badgePadding)
                        val corner = 4f
                        val clipped = k1.h_2.c(padded, x0.e_2.c(corner, corner, badgePadding, badgePadding))
                        // The gradient runs from a fixed color to the accent color.
                        val gradientColors = arrayOf(
                            n1.t_2(graphicslayer.C_2.d(4294928896L)),
                            n1.t_2(accent),
                        )
                        val badgeModifier = o0.b_2.D(i4.k0_2.e(gradientColors, clipped, null, 6), 6f, 2f)
                        val badgePolicy = o0.t_2.d(boxAlignment, false)
                        val badgeHash = composer.T.hashCode()
                        val badgeLocalMap = composer.m()
                        val badgeMaterialized = g1.a_2.d(root, badgeModifier)
                        composer.g0()
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, root, badgePolicy)
                        S0.i_2.K(setLocalMap, root, badgeLocalMap)
                        i4.k0_2.r(badgeHash, root, setHash, root, hashUpdate)
                        S0.i_2.K(setModifier, root, badgeMaterialized)
                        N6.c(
                            "${discount}%off", null, n1.t_2.f, k4.b4_2.b(10), null, V1.k.g, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, root, 1597824, 0, 262058,
                        )
                        composer.s()
                    }
                    // t closes the badge group, then s closes the image box.
                    composer.t()
                    composer.s()

                    // Text column
                    val textModifier = o0.b_2.C(modifier, 10f)
                    // The text column reuses the outer column's arrangement and alignment, with
                    // 10f applied through o0.b_2.C.
                    val textPolicy = o0.C_2.a(arrangement, alignment, root, 0)
                    val textHash = composer.T.hashCode()
                    val textLocalMap = composer.m()
                    val textMaterialized = g1.a_2.d(root, textModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, root, textPolicy)
                    S0.i_2.K(setLocalMap, root, textLocalMap)
                    i4.k0_2.r(textHash, root, setHash, root, hashUpdate)
                    S0.i_2.K(setModifier, root, textMaterialized)
                    N6.c(
                        product.name, null, 0L, k4.b4_2.b(13), null, null, null, 0L, null, null, k4.b4_2.b(18), 2,
                        false, 2, 0, null, null, root, 24576, 25008, 239598,
                    )
                    o0.b_2.h(root, o0.K0.g(modifier, 6f))

                    // Price row
                    val rowAlignment = g1.c_2.l
                    val rowArrangement = o0.m_2.a
                    val priceRowPolicy = o0.F0_2.a(rowArrangement, rowAlignment, root, 48)
                    val priceRowHash = composer.T.hashCode()
                    val priceRowLocalMap = composer.m()
                    val priceRowModifier = g1.a_2.d(root, modifier)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, root, priceRowPolicy)
                    S0.i_2.K(setLocalMap, root, priceRowLocalMap)
                    i4.k0_2.r(priceRowHash, root, setHash, root, hashUpdate)
                    S0.i_2.K(setModifier, root, priceRowModifier)
                    val currencySize = k4.b4_2.b(11)
                    val currencyWeight = V1.k.f
                    val smallGap = 2f
                    // The currency symbol and the price both use the accent color, at
                    // k4.b4_2.b(11) and k4.b4_2.b(19) respectively.
                    N6.c(
                        "\u00a5", o0.b_2.G(modifier, 0f, 0f, 0f, smallGap, 7), accent, currencySize, null,
                        currencyWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, root, 1597878, 0, 262056,
                    )
                    // The price is shown through its plain toString, with no formatting or
                    // rounding.
                    val priceText = product.price.toString()
                    val priceWeight = V1.k.g
                    N6.c(
                        priceText, null, accent, k4.b4_2.b(19), null, priceWeight, null, 0L, null, null, 0L, 0, false,
                        1, 0, null, null, root, 1597824, 24576, 245674,
                    )
                    val gap = 4f
                    o0.b_2.h(root, o0.K0.s(modifier, gap))
                    // This group opens whether or not the original price is drawn, so the price
                    // row keeps the same group structure in both cases.
                    composer.c0(-1756127857)
                    val shownOriginalPrice = product.originalPrice
                    // Unlike the badge, this check has no price > 0 condition, so a price of 0
                    // with an original of 50 shows the original price text but no badge.
                    if (shownOriginalPrice != null && shownOriginalPrice > product.price) {
                        val originalText = "\u00a5" + shownOriginalPrice
                        val originalSize = k4.b4_2.b(10)
                        val originalColor = n1.t_2.d
                        val decoration = c2.l_2.d
                        N6.c(
                            originalText, o0.b_2.G(modifier, 0f, 0f, 0f, smallGap, 7), originalColor, originalSize,
                            null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null, null, root, 805331376, 0,
                            261608,
                        )
                    }
                    o0.b_2.h(root, app.ui2.F1_2.f(gap, composer, modifier, false, true))

                    // Sales and rating row
                    val statsModifier = o0.K0.e(modifier, 1f)
                    val statsPolicy = o0.F0_2.a(rowArrangement, g1.c_2.k, root, 48)
                    val statsHash = composer.T.hashCode()
                    val statsLocalMap = composer.m()
                    val statsMaterialized = g1.a_2.d(root, statsModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, root, statsPolicy)
                    S0.i_2.K(setLocalMap, root, statsLocalMap)
                    i4.k0_2.r(statsHash, root, setHash, root, hashUpdate)
                    S0.i_2.K(setModifier, root, statsMaterialized)
                    // The sold line joins product.soldCount with a fixed suffix through N.j_2.g.
                    val soldText = N.j_2.g(product.soldCount, "\u4eba\u4ed8\u6b3e")
                    val statsSize = k4.b4_2.b(10)
                    val statsColor = n1.t_2.d
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    N6.c(
                        soldText, o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true), statsColor, statsSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, null, root, 24960, 24576, 245736,
                    )
                    // The star icon is sized 11f through o0.K0.o, uses a fixed color, and is drawn
                    // between the sold text and the rating.
                    val starIcon = j4.v5_2.a()
                    val starColor = graphicslayer.C_2.d(4294945280L)
                    I2_2.a(starIcon, null, o0.K0.o(modifier, 11f), starColor, root, 3504, 0)
                    o0.b_2.h(root, o0.K0.s(modifier, smallGap))
                    N6.c(
                        product.rating.toString(), null, statsColor, k4.b4_2.b(10), null, null, null, 0L, null, null,
                        0L, 0, false, 1, 0, null, null, root, 24960, 24576, 245738,
                    )
                    N.j_2.s(composer, true, true, true)
                }
            }
        }
        return Unit
    }
}
