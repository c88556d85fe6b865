/*
 * Renders one of twenty-nine small UI fragments (kinds 0 to 28), plus a fallback for any other
 * kind, as a three-argument function. The second argument is the composer and the third is the
 * changed bitmask. invoke dispatches on kind: short fragments are written inline in the when,
 * longer cards are delegated to private methods, and every path returns B5.C_2.a. All fragments
 * read one shared holder, state, whose value is cast to a different type per kind (String, Number,
 * Boolean, List, User or ShopPointsAccount), so the holder given to the constructor must match the
 * kind. Every layout node follows the same call order on the composer: g0, then l or q0, then five
 * setters, closed by q(true); conditional content is wrapped in c0 and q(false).
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.WorkspacePremium
import com.belleno.app.data.model.ShopPointsAccount
import com.belleno.app.data.model.ShopPointsLog
import com.belleno.app.data.model.User
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material.icons.filled.DeleteForever

/**
 * Composable content lambdas (cards, button labels, list items) selected by [kind],
 * each reading its data from [state].
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(@JvmField val kind: Int, @JvmField val state: S0.c0_2<Any?>) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 16: a padded column holding a 28f icon, a fixed title literal, an 8f spacer and a body
     * text. The body is state.value read as a nullable String. Null is replaced by a fixed
     * fallback literal, while an empty string is passed on and shown as empty.
     */
    private fun unrecognizedCodeCard(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        // This skip check is shared by every fragment and tests only bits 0x01 and 0x10 of
        // changed. With changed = 16, 16 and 0x11 = 16, so F() is consulted, and if it returns
        // true, W() is the only call made. With changed = 17, the result is 17, not 16, so the
        // content is always emitted.
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            // modifier is the base g1.o_2.a value; every size, padding and spacer in this method
            // starts from it rather than from the padded column modifier.
            val modifier = g1.o_2.a
            val padded = o0.b_2.C(modifier, 20f)
            val alignStart = g1.c_2.o
            // The column policy combines arrangement o0.m_2.c with start alignment g1.c_2.o; the
            // 48 passed last is reused by every other row and column policy built with a non-zero
            // final argument in this file.
            val columnPolicy = o0.C_2.a(o0.m_2.c, alignStart, composer, 48)
            val composerImpl = composer as S0.t_2
            // Long.hashCode folds the 64-bit T into an Int as the low 32 bits XOR the high 32
            // bits. For example, T = 0x1_0000_0002 gives 2 xor 1 = 3. Every node in this file
            // computes its key this way, before g0 is called.
            val compositeKey = java.lang.Long.hashCode(composerImpl.T)
            // m() and g1.a_2.d are both read before g0 opens the node, and in the same order for
            // every node in this file; the materialized value is the one passed to the last
            // setter.
            val localMap = composerImpl.m()
            val materialized = g1.a_2.d(composer, padded)
            val constructor = G1.g_2.b
            // Opening sequence: g0 first, then l(constructor) when the S flag is set and q0()
            // otherwise. Exactly one of the two runs, and the S0.i_2 setter calls below must
            // follow it.
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            // The five S0.i_2 calls apply, in this order, the layout policy, the map from m(), the
            // composite key through G1.g_2.g, the G1.g_2.h hook and the materialized modifier.
            // Every node in this file uses this order and the same G1.g_2 fields.
            S0.i_2.K(G1.g_2.f, composer, columnPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materialized)
            // The icon comes from Icons.Filled.QrCode2 and is tinted with w3.a_2.d, at a 28f
            // square size through o0.K0.o.
            val icon = Icons.Filled.QrCode2
            val iconTint = w3.a_2.d
            O0.I2_2.a(icon, null, o0.K0.o(modifier, 28f), iconTint, composer, 432, 0)
            val titleSize = i4.k0_2.b(modifier, 12f, composer, 16)
            val medium = V1.k.f
            // The title is a fixed literal in w3.a_2.E at medium weight, with its size taken from
            // i4.k0_2.b called with the base modifier and 12f.
            O0.N6.c("\u6682\u672a\u8bc6\u522b\u4e3a\u67da\u5b50\u4e8c\u7ef4\u7801", null, w3.a_2.E, titleSize, null, medium, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058)
            // An 8f-high spacer separates the title from the body text.
            o0.b_2.h(composer, o0.K0.g(modifier, 8f))
            val value = state.value as String?
            val text = value
                    ?: "\u8fd9\u662f\u4e00\u4e2a\u666e\u901a\u7684\u4e8c\u7ef4\u7801/\u6761\u5f62\u7801\u5185\u5bb9\u3002"
            // The body is 13 units in w3.a_2.A with default weight, so it is visually lighter than
            // the medium-weight title above.
            val bodySize = k4.b4_2.b(13)
            O0.N6.c(text, null, w3.a_2.A, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576,
                    0, 262122)
            // This q(true) closes the column opened by g0 above, and it is the node's only close
            // call.
            composerImpl.s()
        }
        // Every branch, including the early W() path, returns the same B5.C_2.a value.
        return B5.C_2.a
    }

    /**
     * Kind 18: while the number in state.value is above zero, it is shown through N.j_2.g with the
     * "s" suffix; otherwise a string resource is shown. For example, 30 yields N.j_2.g(30, "s"),
     * while 0 or -5 both yield the resource text. state.value must be a Number; a null value fails
     * at the cast.
     */
    private fun countdownText(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val composerImpl = composer as S0.t_2
            // The c0 key and the q(false) below bracket only the choice of text, so the resource
            // lookup in the else branch happens inside this group. Kinds 19 and 20 repeat this
            // body with their own keys.
            composerImpl.c0(1037218000)
            val text = if ((state.value as Number).toInt() > 0) N.j_2.g((state.value as Number).toInt(), "s")
                    else k4.A_2.a(2131820626, composerImpl)
            composerImpl.t()
            val fontSize = k4.b4_2.b(13)
            // Drawn in w3.a_2.d at 13 units. countdownTextPlain is identical except for its c0
            // key, and countdownTextAccent differs only in its key and color.
            O0.N6.c(text, null, w3.a_2.d, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960,
                    0, 262122)
        }
        return B5.C_2.a
    }

    /**
     * Kind 19 follows the same text rule as countdownText: 12 gives N.j_2.g(12, "s") and 0 gives
     * the resource text. It is drawn in w3.a_2.k instead of w3.a_2.d.
     */
    private fun countdownTextAccent(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val composerImpl = composer as S0.t_2
            // This key differs from those of kinds 18 and 20, so the three countdown variants each
            // open a distinct c0 group even though their content is built the same way.
            composerImpl.c0(1783971013)
            val text = if ((state.value as Number).toInt() > 0) N.j_2.g((state.value as Number).toInt(), "s")
                    else k4.A_2.a(2131820626, composerImpl)
            composerImpl.t()
            val fontSize = k4.b4_2.b(13)
            O0.N6.c(text, null, w3.a_2.k, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960,
                    0, 262122)
        }
        return B5.C_2.a
    }

    /**
     * Kind 20 is a copy of countdownText with the same color, size and resource, told apart only
     * by its c0 key. A change to the countdown wording or style must be made in all three
     * countdown methods.
     */
    private fun countdownTextPlain(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val composerImpl = composer as S0.t_2
            composerImpl.c0(1784096645)
            val text = if ((state.value as Number).toInt() > 0) N.j_2.g((state.value as Number).toInt(), "s")
                    else k4.A_2.a(2131820626, composerImpl)
            composerImpl.t()
            val fontSize = k4.b4_2.b(13)
            O0.N6.c(text, null, w3.a_2.d, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960,
                    0, 262122)
        }
        return B5.C_2.a
    }

    /**
     * Kind 21: a true state.value draws the O0.z4_2.a element at 20f in n1.t_2.f, with 2f as its
     * third argument. False draws a fixed literal in the same color at 15 units and medium weight.
     * A null value fails at the Boolean cast.
     */
    private fun cancelDeletionContent(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else if (state.value as Boolean) {
            val composerImpl = composer as S0.t_2
            // Each branch opens c0 with its own key and closes it with q(false) before the method
            // returns, so the two branches never share a group key.
            composerImpl.c0(-1379877586)
            O0.z4_2.a(o0.K0.o(g1.o_2.a, 20f), n1.t_2.f, 2f, 0L, 0, 0.0f, composerImpl, 438, 56)
            composerImpl.t()
        } else {
            val composerImpl = composer as S0.t_2
            composerImpl.c0(173584759)
            val fontSize = k4.b4_2.b(15)
            val medium = V1.k.f
            O0.N6.c("\u53d6\u6d88\u6ce8\u9500", null, n1.t_2.f, fontSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 1597830, 0, 262058)
            composerImpl.t()
        }
        return B5.C_2.a
    }

    /**
     * Kind 22 reads state.value once into loading. True shows the O0.z4_2.a element at 20f in
     * w3.a_2.F. False shows an 18f icon, Icons.Filled.DeleteForever, followed by a medium-weight literal whose
     * modifier comes from i4.k0_2.c with an 8f argument.
     */
    private fun requestDeletionContent(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val loading = state.value as Boolean
            val modifier = g1.o_2.a
            if (loading) {
                val composerImpl = composer as S0.t_2
                composerImpl.c0(-532275386)
                O0.z4_2.a(o0.K0.o(modifier, 20f), w3.a_2.F, 2f, 0L, 0, 0.0f, composerImpl, 438, 56)
                composerImpl.t()
            } else {
                val composerImpl = composer as S0.t_2
                composerImpl.c0(679436070)
                // The icon passes 0L as its color argument, as does the literal after it, unlike
                // the explicit white of the loading branch.
                O0.I2_2.a(Icons.Filled.DeleteForever, null, o0.K0.o(modifier, 18f), 0L, composerImpl, 432, 8)
                O0.N6.c("\u7533\u8bf7\u6ce8\u9500\u8d26\u53f7", null, 0L, i4.k0_2.c(modifier, 8f, composerImpl, 16), null, V1.k.f, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597446, 0, 262062)
                composerImpl.t()
            }
        }
        return B5.C_2.a
    }

    /**
     * Kind 23: a 16f-padded row with a 15-unit title literal, the current value from state.value,
     * a 6f spacer and a 20f icon from app.ui.I5_2. The value and the icon share w3.a_2.z_2 as
     * their color.
     */
    private fun ringtoneCard(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val padded = o0.b_2.C(modifier, 16f)
            val alignCenterVertically = g1.c_2.k
            // The row uses arrangement o0.m_2.a with vertical alignment g1.c_2.k, the same pair
            // used by the header rows in vipCard and pointsLogCard.
            val rowPolicy = o0.F0_2.a(o0.m_2.a, alignCenterVertically, composer, 48)
            val composerImpl = composer as S0.t_2
            val compositeKey = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.m()
            val materialized = g1.a_2.d(composer, padded)
            val constructor = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, rowPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materialized)
            val titleSize = k4.b4_2.b(15)
            val normal = V1.k.e
            val titleColor = w3.a_2.E
            if (!(1.0f > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero")
            }
            // The title's modifier is the o0.n0_2 value built from k4.U2_2.c(1.0f,
            // Float.MAX_VALUE) and true, the same construction pointsLogCard uses for its text
            // column. The value and the icon get no such modifier.
            O0.N6.c("\u6765\u7535\u94c3\u58f0", o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true), titleColor, titleSize, null, normal,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262056)
            // state.value may be null here and is passed straight to O0.N6.c with no fallback
            // text; any non-String value fails at the cast.
            val value = state.value as String?
            val valueSize = k4.b4_2.b(13)
            val valueColor = w3.a_2.z_2
            O0.N6.c(value, null, valueColor, valueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960,
                    0, 262122)
            // The 6f spacer uses o0.K0.s, the same helper vipCard uses between items in a row,
            // while the column spacers in this file use o0.K0.g.
            o0.b_2.h(composer, o0.K0.s(modifier, 6f))
            O0.I2_2.a(app.ui.I5_2.a(), null, o0.K0.o(modifier, 20f), valueColor, composer, 3504, 0)
            // A single q(true) closes the row; the icon and both texts sit directly in it with no
            // nested nodes.
            composerImpl.s()
        }
        return B5.C_2.a
    }

    /**
     * Kind 24: a gradient card whose column holds a header row (badge box, title column, tag box)
     * and an expiry row (label, formatted expiry text, spacer, renew box). Only the expiry text
     * depends on state, read as a nullable User. Everything else is fixed literals, string
     * resources and fixed colors.
     */
    private fun vipCard(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val fillWidth = o0.K0.e(modifier, 1.0f)
            val gradientStart = graphicslayer.C_2.d(4287774734L)
            val gradientMiddle = graphicslayer.C_2.d(4290007817L)
            val gradientEnd = graphicslayer.C_2.d(4292441862L)
            // The three colors are passed to i4.k0_2.e in this order, together with the full-width
            // modifier. o0.b_2.C then applies 20f around the result to form the outer box's
            // modifier.
            val gradientColors = arrayOf(n1.t_2(gradientStart), n1.t_2(gradientMiddle), n1.t_2(gradientEnd))
            val background = o0.b_2.C(i4.k0_2.e(gradientColors, fillWidth, null, 6), 20f)
            val topStart = g1.c_2.a
            val outerBoxPolicy = o0.t_2.d(topStart, false)
            val composerImpl = composer as S0.t_2
            val outerKey = java.lang.Long.hashCode(composerImpl.T)
            val outerLocals = composerImpl.m()
            val outerModifier = g1.a_2.d(composer, background)
            val constructor = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            // The G1.g_2 setter fields are cached in locals here, so the nested nodes below reuse
            // exactly the same objects as the outer box.
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, outerBoxPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, outerLocals)
            val setCompositeKey = G1.g_2.g
            S0.i_2.x(composer, outerKey, setCompositeKey)
            val applyModifierHook = G1.g_2.h
            S0.i_2.G(composer, applyModifierHook)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, outerModifier)
            val arrangementTop = o0.m_2.c
            val alignStart = g1.c_2.o
            // The inner column gets the plain base modifier, so the background and the 20f value
            // belong only to the outer box. Its policy ends in 0, where the rows pass 48.
            val columnPolicy = o0.C_2.a(arrangementTop, alignStart, composer, 0)
            val columnKey = java.lang.Long.hashCode(composerImpl.T)
            val columnLocals = composerImpl.m()
            val columnModifier = g1.a_2.d(composer, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
            S0.i_2.K(setLocals, composer, columnLocals)
            // i4.k0_2.r receives the same key, G1.g_2.g setter and G1.g_2.h hook that the outer
            // box passed to S0.i_2.x and S0.i_2.G. The nested nodes in this file use this single
            // call in their place.
            i4.k0_2.r(columnKey, composer, setCompositeKey, composer, applyModifierHook)
            S0.i_2.K(setModifier, composer, columnModifier)
            val alignCenterVertically = g1.c_2.k
            val arrangementStart = o0.m_2.a
            val headerRowPolicy = o0.F0_2.a(arrangementStart, alignCenterVertically, composer, 48)
            val headerRowKey = java.lang.Long.hashCode(composerImpl.T)
            val headerRowLocals = composerImpl.m()
            val headerRowModifier = g1.a_2.d(composer, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, headerRowPolicy)
            S0.i_2.K(setLocals, composer, headerRowLocals)
            i4.k0_2.r(headerRowKey, composer, setCompositeKey, composer, applyModifierHook)
            S0.i_2.K(setModifier, composer, headerRowModifier)
            val badgeSize = 44f
            // The badge is a 44f square, clipped with w3.c_2.b(44f) and filled by i0.z.g with the
            // gold color at 0.3f through n1.t_2.c. The icon inside is 26f in full gold, centred by
            // g1.c_2.e.
            val badgeClip = k1.h_2.c(o0.K0.o(modifier, badgeSize), w3.c_2.b(badgeSize))
            val badgeTint = n1.t_2.c(0.3f, graphicslayer.C_2.d(4294688548L))
            val rectangleShape = graphicslayer.C_2.b
            val badgeBackground = i0.z.g(badgeClip, badgeTint, rectangleShape)
            val badgeBoxPolicy = o0.t_2.d(g1.c_2.e, false)
            val badgeKey = java.lang.Long.hashCode(composerImpl.T)
            val badgeLocals = composerImpl.m()
            val badgeModifier = g1.a_2.d(composer, badgeBackground)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, badgeBoxPolicy)
            S0.i_2.K(setLocals, composer, badgeLocals)
            i4.k0_2.r(badgeKey, composer, setCompositeKey, composer, applyModifierHook)
            S0.i_2.K(setModifier, composer, badgeModifier)
            val badgeIcon = Icons.Filled.WorkspacePremium
            val gold = graphicslayer.C_2.d(4294688548L)
            O0.I2_2.a(badgeIcon, null, o0.K0.o(modifier, 26f), gold, composer, 3504, 0)
            // This closes the badge box; the header row it sits in stays open until the second
            // q(true) after the tag box.
            composerImpl.s()
            val gap = 12f
            // gap (12f) is the space between the badge and the title column. The tag box below
            // reuses it for its shape and padding, so changing it moves all three.
            o0.b_2.h(composer, o0.K0.s(modifier, gap))
            // The value from o0.H0_2.a(1.0f) becomes the title column's only modifier. The same
            // call later builds the spacer between the expiry text and the renew box.
            val weighted = o0.H0_2.a(1.0f)
            val titleColumnPolicy = o0.C_2.a(arrangementTop, alignStart, composer, 0)
            val titleColumnKey = java.lang.Long.hashCode(composerImpl.T)
            val titleColumnLocals = composerImpl.m()
            val titleColumnModifier = g1.a_2.d(composer, weighted)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, titleColumnPolicy)
            S0.i_2.K(setLocals, composer, titleColumnLocals)
            i4.k0_2.r(titleColumnKey, composer, setCompositeKey, composer, applyModifierHook)
            S0.i_2.K(setModifier, composer, titleColumnModifier)
            // The title, subtitle and tag texts come from string resources read through k4.A_2.a
            // with this composer. The subtitle is drawn in white at 0.7f.
            val title = k4.A_2.a(2131821449, composer)
            val titleSize = k4.b4_2.b(16)
            val bold = V1.k.g
            O0.N6.c(title, null, w3.a_2.F, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824,
                    0, 262058)
            val subtitle = k4.A_2.a(2131821450, composer)
            val subtitleSize = k4.b4_2.b(13)
            val white = n1.t_2.f
            O0.N6.c(subtitle, null, n1.t_2.c(0.7f, white), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 24960, 0, 262122)
            // Closes the title column, leaving the header row open for the tag box.
            composerImpl.s()
            // The tag box is clipped with x0.e_2.b(gap) and filled with the gold color. It is
            // padded by gap horizontally and smallGap (6f) vertically through o0.b_2.D, with its
            // bold text drawn in a separate fixed color.
            val tagBackground = i0.z.g(k1.h_2.c(modifier, x0.e_2.b(gap)), graphicslayer.C_2.d(4294688548L), rectangleShape)
            val smallGap = 6f
            val tagPadded = o0.b_2.D(tagBackground, gap, smallGap)
            val tagBoxPolicy = o0.t_2.d(topStart, false)
            val tagKey = java.lang.Long.hashCode(composerImpl.T)
            val tagLocals = composerImpl.m()
            val tagModifier = g1.a_2.d(composer, tagPadded)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, tagBoxPolicy)
            S0.i_2.K(setLocals, composer, tagLocals)
            i4.k0_2.r(tagKey, composer, setCompositeKey, composer, applyModifierHook)
            S0.i_2.K(setModifier, composer, tagModifier)
            val tagText = k4.A_2.a(2131821439, composer)
            val tagSize = k4.b4_2.b(13)
            O0.N6.c(tagText, null, graphicslayer.C_2.d(4286067983L), tagSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1597824, 0, 262058)
            // The first q(true) closes the tag box and the second closes the header row; the outer
            // box and the column stay open.
            composerImpl.s()
            composerImpl.s()
            val rowGap = 14f
            // rowGap (14f) is both the spacer between the two rows and the first padding value of
            // the renew box below.
            o0.b_2.h(composer, o0.K0.g(modifier, rowGap))
            val expiryRowPolicy = o0.F0_2.a(arrangementStart, alignCenterVertically, composer, 48)
            val expiryRowKey = java.lang.Long.hashCode(composerImpl.T)
            val expiryRowLocals = composerImpl.m()
            val expiryRowModifier = g1.a_2.d(composer, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, expiryRowPolicy)
            S0.i_2.K(setLocals, composer, expiryRowLocals)
            i4.k0_2.r(expiryRowKey, composer, setCompositeKey, composer, applyModifierHook)
            S0.i_2.K(setModifier, composer, expiryRowModifier)
            // The expiry label is a 12-unit resource string in white at 0.6f, followed by an 8f
            // horizontal spacer before the value.
            val expiryLabel = k4.A_2.a(2131821442, composer)
            val expiryLabelSize = k4.b4_2.b(12)
            O0.N6.c(expiryLabel, null, n1.t_2.c(0.6f, white), expiryLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 24960, 0, 262122)
            o0.b_2.h(composer, o0.K0.s(modifier, 8f))
            // A null user, a null vipExpireAt and a null formatting result all end at the same
            // fixed literal, which is therefore the only text shown when no expiry value is
            // available.
            val user = state.value as User?
            val expiryText: String?
            if (user != null) {
                val vipExpireAt = user.vipExpireAt
                if (vipExpireAt != null) {
                    var formatted: String?
                    try {
                        // The pattern has no zone or fraction part and is parsed in the default
                        // time zone. DateFormat.parse(String) reads from the start and may stop
                        // before the end, so a value with trailing fractional seconds or a zone
                        // suffix still parses. Text that does not begin with this pattern throws
                        // and reaches the catch block.
                        val date: Date? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                                .parse(vipExpireAt)
                        // Locale.CHINA fixes the output locale. The single letters M and d print
                        // the month and day without zero padding, so a one-digit month stays one
                        // digit.
                        val format: DateFormat = SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5", Locale.CHINA)
                        if (date != null) {
                            formatted = format.format(date)
                        } else {
                            formatted = null
                        }
                    } catch (e: Exception) {
                        // Unparseable timestamps fall back to their leading date part
                        formatted = V5.q_2.Z(10, vipExpireAt)
                    }
                    if (formatted == null) {
                        formatted = "\u6c38\u4e45\u6709\u6548"
                    }
                    expiryText = formatted
                } else {
                    expiryText = "\u6c38\u4e45\u6709\u6548"
                }
            } else {
                expiryText = "\u6c38\u4e45\u6709\u6548"
            }
            // The expiry value is bold at 16 units in w3.a_2.F; accent is reused below for the
            // renew box text.
            val expirySize = k4.b4_2.b(16)
            val expiryWeight = V1.k.g
            val accent = w3.a_2.F
            O0.N6.c(expiryText, null, accent, expirySize, null, expiryWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0,
                    262058)
            // The o0.H0_2.a(1.0f) spacer sits between the expiry text and the renew box in the
            // row.
            o0.b_2.h(composer, o0.H0_2.a(1.0f))
            // The renew box is clipped with x0.e_2.b(10f), filled with white at 0.2f, and padded
            // by rowGap (14f) and smallGap (6f).
            val renewPadded = o0.b_2.D(i0.z.g(k1.h_2.c(modifier, x0.e_2.b(10f)), n1.t_2.c(0.2f, n1.t_2.f), rectangleShape), rowGap, smallGap)
            val renewBoxPolicy = o0.t_2.d(topStart, false)
            val renewKey = java.lang.Long.hashCode(composerImpl.T)
            val renewLocals = composerImpl.m()
            val renewModifier = g1.a_2.d(composer, renewPadded)
            // renewConstructor reads G1.g_2.b again, and this node passes its setters straight
            // from G1.g_2 instead of the cached locals. Both refer to the same fields.
            val renewConstructor = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(renewConstructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, renewBoxPolicy)
            S0.i_2.K(G1.g_2.e, composer, renewLocals)
            S0.i_2.x(composer, renewKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, renewModifier)
            O0.N6.c(k4.A_2.a(2131821464, composer), null, accent, k4.b4_2.b(13), null, V1.k.f, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 1597824, 0, 262058)
            // Four nodes are still open at this point: the outer box, the column, the expiry row
            // and the renew box. This final call receives composerImpl with four true flags.
            androidx.media3.extractor.b_2.t(composerImpl, true, true, true, true)
        }
        return B5.C_2.a
    }

    /**
     * Kind 25: a single text whose fixed literal is chosen by the Boolean state.value. It is drawn
     * in n1.t_2.f at medium weight with 0L in the size slot. Unlike the other Boolean kinds, it
     * has no O0.z4_2.a branch and no c0 group.
     */
    private fun submitApplicationContent(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            O0.N6.c(if (state.value as Boolean) "\u63d0\u4ea4\u4e2d\u2026"
                    else "\u63d0\u4ea4\u5165\u9a7b\u7533\u8bf7", null, n1.t_2.f, 0L, null, V1.k.f, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1573248, 0, 262074)
        }
        return B5.C_2.a
    }

    /**
     * Kind 26: a centred column over a two-color gradient showing a label, the balance at 40
     * units, and a row of two PointsStats.statItem entries for totals earned and spent. Each
     * number falls back to 0 when the account or the field is null. For example, balance null,
     * totalEarned 120 and totalSpent null shows 0, 120 and 0.
     */
    private fun pointsSummaryCard(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val fillWidth = o0.K0.e(modifier, 1.0f)
            val gradientStart = graphicslayer.C_2.d(4294675456L)
            val gradientEnd = graphicslayer.C_2.d(4294201630L)
            val gradientColors = arrayOf(n1.t_2(gradientStart), n1.t_2(gradientEnd))
            val background = i4.k0_2.e(gradientColors, fillWidth, null, 6)
            val spacing = 20f
            // spacing (20f) is applied around the gradient here and reused as the stats row's
            // arrangement spacing, so the two change together.
            val padded = o0.b_2.C(background, spacing)
            val alignCenterHorizontally = g1.c_2.s
            val columnPolicy = o0.C_2.a(o0.m_2.c, alignCenterHorizontally, composer, 48)
            val composerImpl = composer as S0.t_2
            val columnKey = java.lang.Long.hashCode(composerImpl.T)
            val columnLocals = composerImpl.m()
            val columnModifier = g1.a_2.d(composer, padded)
            val constructor = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, columnLocals)
            val setCompositeKey = G1.g_2.g
            S0.i_2.x(composer, columnKey, setCompositeKey)
            val applyModifierHook = G1.g_2.h
            S0.i_2.G(composer, applyModifierHook)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, columnModifier)
            val labelSize = k4.b4_2.b(13)
            val white = n1.t_2.f
            // The label is a fixed literal in white at 0.85f; the balance below is full white.
            O0.N6.c("\u5f53\u524d\u79ef\u5206", null, n1.t_2.c(0.85f, white), labelSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24966, 0, 262122)
            // Each of the three reads of state.value in this method accepts only a
            // ShopPointsAccount or null; anything else fails at the cast.
            val account = state.value as ShopPointsAccount?
            var totalSpentValue = 0
            // The balance is formatted with toString, so a negative balance keeps its minus sign
            // and no grouping separators are added.
            O0.N6.c((account?.balance ?: 0).toString(), null, white, k4.b4_2.b(40), null, V1.k.g, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058)
            o0.b_2.h(composer, o0.K0.g(modifier, 6f))
            // The stats row arranges its children with o0.m_2.i(spacing) and aligns them with
            // g1.c_2.j, passing 6 instead of the 48 used by the other rows.
            val statsRowPolicy = o0.F0_2.a(o0.m_2.i(spacing), g1.c_2.j, composer, 6)
            val statsRowKey = java.lang.Long.hashCode(composerImpl.T)
            val statsRowLocals = composerImpl.m()
            val statsRowModifier = g1.a_2.d(composer, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, statsRowPolicy)
            S0.i_2.K(setLocals, composer, statsRowLocals)
            i4.k0_2.r(statsRowKey, composer, setCompositeKey, composer, applyModifierHook)
            S0.i_2.K(setModifier, composer, statsRowModifier)
            val earnedAccount = state.value as ShopPointsAccount?
            var totalEarned: Int? = null
            val totalEarnedValue: Int
            // The also block copies totalEarned into a local, so one read serves both the null
            // check and the value. A null account or a null field both give 0.
            if (earnedAccount != null && earnedAccount.totalEarned.also { totalEarned = it } != null) {
                totalEarnedValue = totalEarned!!
            } else {
                totalEarnedValue = 0
            }
            // statItem receives the fixed label, the number already converted to text, and this
            // composer. The two calls differ only in label and value.
            PointsStats.statItem("\u7d2f\u8ba1\u8d5a\u53d6", totalEarnedValue.toString(), composer, 6)
            val spentAccount = state.value as ShopPointsAccount?
            if (spentAccount != null) {
                val totalSpent = spentAccount.totalSpent
                if (totalSpent != null) {
                    totalSpentValue = totalSpent
                }
            }
            PointsStats.statItem("\u7d2f\u8ba1\u62b5\u6263", totalSpentValue.toString(), composer, 6)
            // The first q(true) closes the stats row and the second closes the card's column.
            composerImpl.s()
            composerImpl.s()
        }
        return B5.C_2.a
    }

    /**
     * Kind 27: a column with a 12f-padded header literal, followed by either an empty-state box or
     * one row per ShopPointsLog in state.value. state.value must be a non-null List. Each row
     * shows a description, an optional timestamp and the signed delta, followed by a divider.
     */
    private fun pointsLogCard(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val arrangementTop = o0.m_2.c
            val alignStart = g1.c_2.o
            // The outer column and the list column below both use top arrangement and start
            // alignment with a final 0, so entries stack with no extra spacing.
            val columnPolicy = o0.C_2.a(arrangementTop, alignStart, composer, 0)
            val composerImpl = composer as S0.t_2
            val columnKey = java.lang.Long.hashCode(composerImpl.T)
            val columnLocals = composerImpl.m()
            val columnModifier = g1.a_2.d(composer, modifier)
            val constructor = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, columnLocals)
            val setCompositeKey = G1.g_2.g
            S0.i_2.x(composer, columnKey, setCompositeKey)
            val applyModifierHook = G1.g_2.h
            S0.i_2.G(composer, applyModifierHook)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, columnModifier)
            val spacing = 12f
            val headerPadded = o0.b_2.C(modifier, spacing)
            val alignCenterVertically = g1.c_2.k
            val headerRowPolicy = o0.F0_2.a(o0.m_2.a, alignCenterVertically, composer, 48)
            val headerRowKey = java.lang.Long.hashCode(composerImpl.T)
            val headerRowLocals = composerImpl.m()
            val headerRowModifier = g1.a_2.d(composer, headerPadded)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, headerRowPolicy)
            S0.i_2.K(setLocals, composer, headerRowLocals)
            i4.k0_2.r(headerRowKey, composer, setCompositeKey, composer, applyModifierHook)
            S0.i_2.K(setModifier, composer, headerRowModifier)
            // The header is a medium-weight literal at 14 units with 0L as its color.
            O0.N6.c("\u79ef\u5206\u6d41\u6c34", null, 0L, k4.b4_2.b(14), null, V1.k.f, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597446, 0, 262062)
            composerImpl.s()
            // Each branch opens c0 with its own key, and the list is read again in the else branch
            // for iteration.
            if ((state.value as List<*>).isEmpty()) {
                composerImpl.c0(2073049088)
                // The empty state is a full-width box with 40f on all sides, centred by g1.c_2.e,
                // holding a 12-unit literal in n1.t_2.d.
                val emptyPadded = o0.b_2.C(o0.K0.e(modifier, 1.0f), 40f)
                val emptyBoxPolicy = o0.t_2.d(g1.c_2.e, false)
                val emptyKey = java.lang.Long.hashCode(composerImpl.T)
                val emptyLocals = composerImpl.m()
                val emptyModifier = g1.a_2.d(composer, emptyPadded)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, emptyBoxPolicy)
                S0.i_2.K(setLocals, composer, emptyLocals)
                i4.k0_2.r(emptyKey, composer, setCompositeKey, composer, applyModifierHook)
                S0.i_2.K(setModifier, composer, emptyModifier)
                val emptySize = k4.b4_2.b(12)
                O0.N6.c("\u6682\u65e0\u6d41\u6c34", null, n1.t_2.d, emptySize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24966, 0, 262122)
                // q(true) closes the 40f box and q(false) closes this branch's c0 group.
                composerImpl.s()
                composerImpl.t()
            } else {
                composerImpl.c0(2073321795)
                val listPolicy = o0.C_2.a(arrangementTop, alignStart, composer, 0)
                val listKey = java.lang.Long.hashCode(composerImpl.T)
                val listLocals = composerImpl.m()
                val listModifier = g1.a_2.d(composer, modifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, listPolicy)
                S0.i_2.K(setLocals, composer, listLocals)
                i4.k0_2.r(listKey, composer, setCompositeKey, composer, applyModifierHook)
                S0.i_2.K(setModifier, composer, listModifier)
                // A further c0 group with key -1431367126 wraps the whole loop, so every entry row
                // sits inside one group.
                composerImpl.c0(-1431367126)
                // Entries are drawn in list order with no per-item key. Elements that are not
                // ShopPointsLog fail when their fields are read.
                for (log in state.value as List<ShopPointsLog>) {
                    // Each entry row is full width, with spacing (12f) horizontally and 10f
                    // vertically applied through o0.b_2.D.
                    val rowPadded = o0.b_2.D(o0.K0.e(modifier, 1.0f), spacing, 10f)
                    val entryRowPolicy = o0.F0_2.a(o0.m_2.a, alignCenterVertically, composer, 48)
                    val entryRowKey = java.lang.Long.hashCode(composerImpl.T)
                    val entryRowLocals = composerImpl.m()
                    val entryRowModifier = g1.a_2.d(composer, rowPadded)
                    val entryConstructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(entryConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    val entrySetMeasurePolicy = G1.g_2.f
                    S0.i_2.K(entrySetMeasurePolicy, composer, entryRowPolicy)
                    val entrySetLocals = G1.g_2.e
                    S0.i_2.K(entrySetLocals, composer, entryRowLocals)
                    val entrySetCompositeKey = G1.g_2.g
                    S0.i_2.x(composer, entryRowKey, entrySetCompositeKey)
                    val entryApplyModifierHook = G1.g_2.h
                    S0.i_2.G(composer, entryApplyModifierHook)
                    val entrySetModifier = G1.g_2.d
                    S0.i_2.K(entrySetModifier, composer, entryRowModifier)
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The text column takes this weighted modifier so the delta text at the row's
                    // end is laid out after it.
                    val weighted = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                    val textColumnPolicy = o0.C_2.a(o0.m_2.c, alignStart, composer, 0)
                    val textColumnKey = java.lang.Long.hashCode(composerImpl.T)
                    val textColumnLocals = composerImpl.m()
                    val textColumnModifier = g1.a_2.d(composer, weighted)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(entryConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(entrySetMeasurePolicy, composer, textColumnPolicy)
                    S0.i_2.K(entrySetLocals, composer, textColumnLocals)
                    i4.k0_2.r(textColumnKey, composer, entrySetCompositeKey, composer, entryApplyModifierHook)
                    S0.i_2.K(entrySetModifier, composer, textColumnModifier)
                    // A non-null description, even an empty one, is used as is; only null falls
                    // back to the type mapping below. A null type leaves description null, which
                    // is then passed to the text.
                    var description = log.description
                    if (description == null) {
                        // Without a description, the log type is shown as a readable label
                        val type = log.type
                        description = when (type) {
                            "deduct" -> "\u4e0b\u5355\u62b5\u6263"
                            "refund" -> "\u9000\u6b3e\u6263\u51cf"
                            "review" -> "\u8bc4\u4ef7\u5956\u52b1"
                            "signin" -> "\u6bcf\u65e5\u7b7e\u5230"
                            "admin" -> "\u7cfb\u7edf\u8c03\u6574"
                            "purchase" -> "\u4e0b\u5355\u8d60\u9001"
                            else -> type
                        }
                    }
                    // The description is 13 units with default color and weight.
                    O0.N6.c(description, null, 0L, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 24576, 0, 262126)
                    val createdAt = log.createdAt
                    // The timestamp sits in its own c0 group, keyed 410512280, so a null createdAt
                    // emits nothing inside that group while the calls around it stay the same.
                    composerImpl.c0(410512280)
                    if (createdAt != null) {
                        val timeText = V5.x_2.j(V5.q_2.Z(19, createdAt), "T", " ", false)
                        val timeSize = k4.b4_2.b(10)
                        O0.N6.c(timeText, null, n1.t_2.d, timeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 24960, 0, 262122)
                    }
                    // q(false) closes the timestamp group and q(true) closes the text column,
                    // before the delta is added to the entry row.
                    composerImpl.t()
                    composerImpl.s()
                    // Only strictly positive deltas get the "+" prefix through i4.k0_2.i and the
                    // first color. 0 is shown as "0" and -20 as "-20", both in the second color.
                    val deltaText = if (log.delta > 0) i4.k0_2.i(log.delta, "+") else log.delta.toString()
                    val deltaSize = k4.b4_2.b(14)
                    val medium = V1.k.f
                    O0.N6.c(deltaText, null, graphicslayer.C_2.d(if (log.delta > 0) 4281896508L else 4292030255L), deltaSize, null, medium, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    // Closes the entry row. The divider after it is emitted outside the row once
                    // per entry, including after the last one.
                    composerImpl.s()
                    // o0.b_2.G receives spacing (12f) as the first of four values and 0f for the
                    // rest, with 14 as its final argument.
                    O0.E4_2.e(o0.b_2.G(modifier, spacing, 0.0f, 0.0f, 0.0f, 14), 0.0f, 0L, composer, 6, 6)
                }
                // Three opens are still pending here: the loop's c0 group, the list column and
                // this branch's c0 group. N.j_2.s is passed false, true and false in that order.
                N.j_2.s(composerImpl, false, true, false)
            }
            // Closes the outer column opened at the top of the method, after whichever branch ran.
            composerImpl.s()
        }
        return B5.C_2.a
    }

    /**
     * Kind 28: a 14f-padded column spaced by o0.m_2.i(8f), with a label literal and a text field
     * bound to state.value as a nullable String. The field's modifier is full width with 90f
     * passed to o0.K0.i.
     */
    private fun descriptionCard(unusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val padded = o0.b_2.C(modifier, 14f)
            val columnPolicy = o0.C_2.a(o0.m_2.i(8f), g1.c_2.o, composer, 6)
            val composerImpl = composer as S0.t_2
            val compositeKey = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.m()
            val materialized = g1.a_2.d(composer, padded)
            val constructor = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, columnPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materialized)
            val labelSize = k4.b4_2.b(13)
            O0.N6.c("\u8be6\u7ec6\u8bf4\u660e", null, n1.t_2.d, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 24966, 0, 262122)
            val value = state.value as String?
            val fieldModifier = o0.K0.i(o0.K0.e(modifier, 1.0f), 90f, 0.0f, 2)
            // The change callback is TextChangeLambda(8, state), created only when the value
            // returned by Q() is identical to S0.n_2.a and then handed to n0. No other condition
            // is checked, so later passes reuse it.
            composerImpl.c0(1459196561)
            var remembered = composerImpl.Q()
            if (remembered === S0.n_2.a) {
                remembered = TextChangeLambda(8, state)
                composerImpl.n0(remembered)
            }
            val onValueChange = remembered as (String) -> Unit
            composerImpl.t()
            // This call matches the else branch's field argument for argument, except for the
            // callback, FieldPlaceholders.description in place of the evidence placeholder, and 3
            // where that branch passes 2.
            O0.l4_2.b(value, onValueChange, fieldModifier, false, false, null, null, FieldPlaceholders.description, null, null, null, null, null, false, null,
                    null, null, false, 0, 3, null, null, null, composer, 12583344, 805306368, 0, 7864184)
            // Closes the column after the field; the c0 group around the callback was already
            // closed by q(false).
            composerImpl.s()
        }
        return B5.C_2.a
    }

    /**
     * Dispatch entry point. empty is compared by identity with values from Q(), and unchangedFlag
     * is OR-ed into changed by kinds 6 and 17. Kinds 0 to 15 and 17 are built inline; 16 and 18 to
     * 28 delegate to private methods; every other value uses the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = S0.n_2.a
        val unchangedFlag = 2
        val modifier = g1.o_2.a
        val unit = B5.C_2.a
        when (kind) {
            0 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // The same skip check as in the private methods, written as nested ifs. With
                // changed = 16 and F() returning false, execution continues into the content
                // instead of returning.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // The content passed to O0.E4_2.d is this class (R8's D3.h_2) built from 29 and this object's
                // state, wrapped by a1.RememberComposableLambda.d with key -371710024, so the inner fragment reads the
                // same holder. The shape argument is x0.e_2.b(14f).
                O0.E4_2.d(null, x0.e_2.b(14f), O0.E4_2.t(w3.a_2.b(composer), composer, 0), null, null,
                        a1.RememberComposableLambda.d(-371710024, ComposeLambda(29, state), composer), composer, 196608, 25)
                return unit
            }
            1 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // value!! throws when state.value is null, so kind 1 needs a non-null String. The
                // text is padded by o0.b_2.E with 4f and drawn in OrderHintStyle.hintColor at 13
                // units.
                val value = state.value as String?
                val hintColor = OrderHintStyle.hintColor
                val fontSize = k4.b4_2.b(13)
                O0.N6.c(value!!, o0.b_2.E(modifier, 4f, 0.0f, 2), hintColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 25008, 0, 262120)
                return unit
            }
            2 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 2: true draws the 22f O0.z4_2.a element in n1.t_2.f, and false draws a
                // literal at 17 units in medium weight. Each branch has its own c0 key, closed by
                // q(false).
                if (state.value as Boolean) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-365916285)
                    O0.z4_2.a(o0.K0.o(modifier, 22f), n1.t_2.f, 2f, 0L, 0, 0.0f, composerImpl, 438, 56)
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-365912640)
                    O0.N6.c("\u7acb\u5373\u652f\u4ed8", null, n1.t_2.f, k4.b4_2.b(17), null, V1.k.f, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058)
                    composerImpl.t()
                }
                return unit
            }
            3 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 3: a box filling o0.K0.c with a brush from two fixed colors and shape
                // x0.e_2.b(16f), centred by g1.c_2.e. It contains either a 24f O0.z4_2.a element
                // or a bold 14-unit literal, depending on the Boolean state.
                val fillSize = o0.K0.c
                val gradientStart = graphicslayer.C_2.d(4279548070L)
                val gradientEnd = graphicslayer.C_2.d(4278630100L)
                val gradientColors = arrayOf(n1.t_2(gradientStart), n1.t_2(gradientEnd))
                val background = i0.z.f(fillSize, app.push3.U_2.m(C5.o_2.h(*gradientColors)), x0.e_2.b(16f), 4)
                val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                val composerImpl = composer as S0.t_2
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, background)
                val constructor = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, compositeKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                if (state.value as Boolean) {
                    composerImpl.c0(-222747746)
                    O0.z4_2.a(o0.K0.o(modifier, 24f), n1.t_2.f, 2f, 0L, 0, 0.0f, composer, 438, 56)
                    composerImpl.t()
                } else {
                    composerImpl.c0(1684875275)
                    val white = n1.t_2.f
                    val bold = V1.k.g
                    O0.N6.c("\u7acb\u5373\u7533\u8bf7", null, white, k4.b4_2.b(14), null, bold, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    composerImpl.t()
                }
                // Closes the box after the inner c0 group has been closed by q(false) in either
                // branch.
                composerImpl.s()
                return unit
            }
            4 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 4, like kind 1, requires a non-null String through value!!. The text is
                // white at normal weight, padded 24f by 12f through o0.b_2.D, with 0L in the size
                // slot.
                val value = state.value as String?
                val white = n1.t_2.f
                O0.N6.c(value!!, o0.b_2.D(modifier, 24f, 12f), white, 0L, null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1573296, 0, 262072)
                return unit
            }
            5 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 5 is the only kind that passes the holder itself to a helper, readBooleanState.
                // Its Boolean result chooses between the 18f O0.z4_2.a element and the text of a
                // string resource.
                if (CallMessageUtils.readBooleanState(state)) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1740223683)
                    O0.z4_2.a(o0.K0.o(modifier, 18f), n1.t_2.f, 2f, 0L, 0, 0.0f, composerImpl, 438, 56)
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1740060220)
                    O0.N6.c(k4.A_2.a(2131820700, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composerImpl, 0, 0, 262142)
                    composerImpl.t()
                }
                return unit
            }
            6 -> {
                val inner = p1 as O5.d_2
                val composer = p2 as S0.o_2
                var changed = (p3 as Number).toInt()
                // Kinds 6 and 17 fold p1 into changed before the skip check. If both bits of mask
                // 6 are clear, i(inner) decides whether 4 or unchangedFlag (2) is OR-ed in. For
                // changed = 16, i(inner) false gives 18, which passes the 0x13 test and reaches
                // F(); i(inner) true gives 20, and 20 and 0x13 = 16, so the content is emitted.
                if ((6 and changed) == 0) {
                    changed = changed or (if ((composer as S0.t_2).i(inner)) 4 else unchangedFlag)
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val composerImpl = composer as S0.t_2
                // The c0 group keyed 1531267677 wraps only the placeholder, so its presence or
                // absence does not shift inner's position. state.value must be a non-null String.
                composerImpl.c0(1531267677)
                // Placeholder shown only while the search query is empty
                if ((state.value as String).length == 0) {
                    val fontSize = k4.b4_2.b(14)
                    O0.N6.c("\u641c\u7d22\u5c0f\u7a0b\u5e8f", null, w3.a_2.e(composerImpl), fontSize, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composerImpl, 24582, 0, 262122)
                }
                composerImpl.t()
                // inner runs after the placeholder group closes and receives changed masked with
                // 0xe; for example, 18 and 0xe = 2.
                inner.invoke(composerImpl, 0xe and changed)
                return unit
            }
            7 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 7: a full-width box padded 32f and centred by g1.c_2.e, with one of two
                // literals chosen by V5.q_2.E applied to state.value. The value must be a non-null
                // String; null fails at the cast.
                val padded = o0.b_2.C(o0.K0.e(modifier, 1.0f), 32f)
                val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                val composerImpl = composer as S0.t_2
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, padded)
                val constructor = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, compositeKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                O0.N6.c(if (V5.q_2.E(state.value as String)) "\u6682\u65e0\u8054\u7cfb\u4eba"
                        else "\u672a\u627e\u5230\u5339\u914d\u8054\u7cfb\u4eba", null, w3.a_2.g(composer), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
                composerImpl.s()
                return unit
            }
            8 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val composerImpl: S0.t_2
                val text: String
                // Kind 8: the Boolean picks one of two string resources. Both branches assign
                // composerImpl and text, so the single q(false) after the if closes whichever c0
                // group ran.
                if (state.value as Boolean) {
                    composerImpl = composer as S0.t_2
                    composerImpl.c0(774983582)
                    text = k4.A_2.a(2131821241, composerImpl)
                } else {
                    composerImpl = composer as S0.t_2
                    composerImpl.c0(774985051)
                    text = k4.A_2.a(2131821240, composerImpl)
                }
                composerImpl.t()
                O0.N6.c(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        262142)
                return unit
            }
            9 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 9: an 8f spacer, then i4.SectionCountTitle.f given the list size, 6 and a fixed literal.
                // An empty list passes 0, and a null value fails at the List cast.
                o0.b_2.h(composer, o0.K0.g(modifier, 8f))
                i4.SectionCountTitle.f((state.value as List<*>).size, 6, composer, "\u6211\u53d1\u51fa\u7684")
                return unit
            }
            10 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 10: true gives the 20f O0.z4_2.a element in n1.t_2.f, and false gives a
                // medium-weight literal at 16 units with 0L as its color.
                if (state.value as Boolean) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-468075520)
                    O0.z4_2.a(o0.K0.o(modifier, 20f), n1.t_2.f, 2f, 0L, 0, 0.0f, composerImpl, 438, 56)
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-467791901)
                    O0.N6.c("\u786e\u8ba4\u6388\u6743", null, 0L, k4.b4_2.b(16), null, V1.k.f, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 1597446, 0, 262062)
                    composerImpl.t()
                }
                return unit
            }
            11 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val allTags = defaultTags
                // Kind 11: one chip per string in state.value, in list order. Duplicates produce
                // duplicate chips and an empty list emits nothing. Each chip is a box clipped with
                // x0.e_2.a(50), filled with w3.a_2.j at 0.1f, given i0.z.i with 1f and the same
                // color at 0.25f, and padded 12f by 6f.
                for (tag in state.value as List<String>) {
                    val chipModifier = o0.b_2.D(i0.z.i(i0.z.g(k1.h_2.c(modifier, x0.e_2.a(50)), n1.t_2.c(0.1f, w3.a_2.j(composer)),
                            graphicslayer.C_2.b), 1f, n1.t_2.c(0.25f, w3.a_2.j(composer)), x0.e_2.a(50)), 12f, 6f)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val composerImpl = composer as S0.t_2
                    val boxKey = java.lang.Long.hashCode(composerImpl.T)
                    val boxLocals = composerImpl.m()
                    val boxModifier = g1.a_2.d(composer, chipModifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, boxLocals)
                    val setCompositeKey = G1.g_2.g
                    S0.i_2.x(composer, boxKey, setCompositeKey)
                    val applyModifierHook = G1.g_2.h
                    S0.i_2.G(composer, applyModifierHook)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, boxModifier)
                    val alignCenterVertically = g1.c_2.k
                    // Inside each chip, a row holds a 14f tag icon, the tag text, a 4f spacer and
                    // a 14f remove icon, all tinted with w3.a_2.j.
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, alignCenterVertically, composer, 48)
                    val rowKey = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocals = composerImpl.m()
                    val rowModifier = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocals, composer, rowLocals)
                    i4.k0_2.r(rowKey, composer, setCompositeKey, composer, applyModifierHook)
                    S0.i_2.K(setModifier, composer, rowModifier)
                    val tagIcon = Icons.Filled.LocalOffer
                    val tagIconTint = w3.a_2.j(composer)
                    val iconSize = 14f
                    O0.I2_2.a(tagIcon, null, o0.K0.o(modifier, iconSize), tagIconTint, composer, 432, 0)
                    val iconGap = 4f
                    // The text's modifier comes from i4.k0_2.C with iconGap and 14; the same
                    // iconGap (4f) also sizes the spacer before the remove icon.
                    val tagSize = i4.k0_2.C(modifier, iconGap, composer, 14)
                    val normal = V1.k.e
                    O0.N6.c(tag, null, w3.a_2.j(composer), tagSize, null, normal, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 1597440, 0, 262058)
                    o0.b_2.h(composer, o0.K0.s(modifier, iconGap))
                    val removeIcon = app.ui.K5_2.a()
                    val removeIconTint = w3.a_2.j(composer)
                    val removeIconSize = o0.K0.o(modifier, iconSize)
                    composerImpl.c0(717435559)
                    // g(tag) is always called before Q(). If g returns true or the slot value is
                    // identical to empty, a new CommitStateAction removing the tag is built and passed
                    // to n0; otherwise the stored one is reused.
                    val tagChanged = composerImpl.g(tag)
                    var remembered = composerImpl.Q()
                    if (tagChanged || remembered === empty) {
                        remembered = app.ui2.CommitStateAction(3, state, tag, true)
                        composerImpl.n0(remembered)
                    }
                    val onRemove = remembered as O5.a_2
                    composerImpl.t()
                    // The remove icon's modifier is i0.z.o over the 14f size, with false, null and
                    // onRemove. The tag text itself has no such handler.
                    O0.I2_2.a(removeIcon, null, i0.z.o(removeIconSize, false, null, onRemove, 15), removeIconTint, composer, 48, 0)
                    // The first q(true) closes the row and the second closes the chip box, once
                    // per tag.
                    composerImpl.s()
                    composerImpl.s()
                }
                return unit
            }
            12 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 12: one chip per entry of defaultTags, in that order, where selected
                // means the current state list contains the tag. The state is re-read and cast for
                // every tag, and because contains is used, a stored tag missing from
                // defaultTags never shows as selected.
                for (tag in defaultTags as List<String>) {
                    val selected = (state.value as List<*>).contains(tag)
                    val chipClip = k1.h_2.c(modifier, x0.e_2.a(50))
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(464584658)
                    val chipBrush: graphicslayer.G_2
                    // Both branches build a G_2 from two identical colors: w3.a_2.j when selected
                    // and a fixed color otherwise. The c0 group keyed 464584658 wraps this choice,
                    // and q(false) closes it right after.
                    if (selected) {
                        val firstColor = w3.a_2.j(composerImpl)
                        val secondColor = w3.a_2.j(composerImpl)
                        val brushColors = arrayOf(n1.t_2(firstColor), n1.t_2(secondColor))
                        val colorList = C5.o_2.h(*brushColors)
                        chipBrush = graphicslayer.G_2(colorList, null, 0L, 9187343241974906880L, 0)
                    } else {
                        val firstColor = graphicslayer.C_2.d(4294178038L)
                        val secondColor = graphicslayer.C_2.d(4294178038L)
                        val brushColors = arrayOf(n1.t_2(firstColor), n1.t_2(secondColor))
                        val colorList = C5.o_2.h(*brushColors)
                        chipBrush = graphicslayer.G_2(colorList, null, 0L, 9187343241974906880L, 0)
                    }
                    composerImpl.t()
                    // i0.z.f combines the 50-unit clip with the chosen brush, giving the chip its
                    // background before the click handling and padding are added.
                    val chipBackground = i0.z.f(chipClip, chipBrush, null, 6)
                    // At most five tags can be selected; selected ones stay clickable to deselect
                    val enabled = selected || (state.value as List<*>).size < 5
                    composerImpl.c0(-1073672644)
                    // "or" evaluates both h(selected) and g(tag) on every pass, whereas "||" would
                    // skip g when h returns true. Either result, or a slot identical to empty,
                    // rebuilds the CommitStateAction toggle from the current selected, tag and state.
                    // With four tags selected every chip is enabled; with five, only the selected
                    // ones are.
                    val keysChanged = composerImpl.h(selected) or composerImpl.g(tag)
                    var remembered = composerImpl.Q()
                    if (keysChanged || remembered === empty) {
                        remembered = app.ui2.CommitStateAction(3, state, tag, selected)
                        composerImpl.n0(remembered)
                    }
                    val onToggle = remembered as O5.a_2
                    composerImpl.t()
                    // enabled and the toggle go into i0.z.o over the background first, and the 16f
                    // by 8f padding is added outside it by o0.b_2.D.
                    val chipModifier = o0.b_2.D(i0.z.o(chipBackground, enabled, null, onToggle, 14), 16f, 8f)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val boxKey = java.lang.Long.hashCode(composerImpl.T)
                    val boxLocals = composerImpl.m()
                    val boxModifier = g1.a_2.d(composerImpl, chipModifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composerImpl, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composerImpl, boxLocals)
                    S0.i_2.x(composerImpl, boxKey, G1.g_2.g)
                    S0.i_2.G(composerImpl, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composerImpl, boxModifier)
                    val fontSize = k4.b4_2.b(14)
                    val normal = V1.k.e
                    // Selected chips draw the tag in n1.t_2.f, and the others in w3.a_2.B, both at
                    // 14 units and normal weight.
                    O0.N6.c(tag, null, if (selected) n1.t_2.f else w3.a_2.B, fontSize, null, normal, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 1597440, 0, 262058)
                    // Closes the chip box; unlike kind 11, no inner row is opened, so one q(true)
                    // per tag is enough.
                    composerImpl.s()
                }
                return unit
            }
            13 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 13: true draws the 18f O0.z4_2.a element in white, and false draws a
                // medium-weight literal at 14 units with 0L as its color.
                if (state.value as Boolean) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(264835536)
                    val white = n1.t_2.f
                    O0.z4_2.a(o0.K0.o(modifier, 18f), white, 2f, 0L, 0, 0.0f, composerImpl, 438, 56)
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(264994163)
                    O0.N6.c("\u786e\u8ba4\u767b\u5f55", null, 0L, k4.b4_2.b(14), null, V1.k.f, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 1597446, 0, 262062)
                    composerImpl.t()
                }
                return unit
            }
            14 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 14 makes the same choice as kind 13 with its own c0 keys, but its literal
                // passes 0L as its size and null weight, with 6 where kind 13 passes 1597446.
                if (state.value as Boolean) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1069044906)
                    O0.z4_2.a(o0.K0.o(modifier, 18f), n1.t_2.f, 2f, 0L, 0, 0.0f, composerImpl, 438, 56)
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1068766805)
                    O0.N6.c("\u786e\u8ba4\u767b\u5f55", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 6, 0, 262142)
                    composerImpl.t()
                }
                return unit
            }
            15 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Kind 15 passes 0.0f where the other O0.z4_2.a calls pass 2f, with 54 and 60 as
                // its trailing ints. Its label is a medium-weight literal at 15 units.
                if (state.value as Boolean) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1736934113)
                    O0.z4_2.a(o0.K0.o(modifier, 20f), n1.t_2.f, 0.0f, 0L, 0, 0.0f, composerImpl, 54, 60)
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1736930256)
                    O0.N6.c("\u52a0\u5165\u7fa4\u804a", null, 0L, k4.b4_2.b(15), null, V1.k.f, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 1597446, 0, 262062)
                    composerImpl.t()
                }
                return unit
            }
            16 -> return unrecognizedCodeCard(p1, p2, p3)
            17 -> {
                val inner = p1 as O5.d_2
                val composer = p2 as S0.o_2
                var changed = (p3 as Number).toInt()
                // This repeats kind 6's p1 folding, written as changed and 6. Here the placeholder
                // and inner sit inside a box filling o0.K0.c and aligned by g1.c_2.d.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as S0.t_2).i(inner)) 4 else unchangedFlag)
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val centerStart = g1.c_2.d
                val fillSize = o0.K0.c
                val boxPolicy = o0.t_2.d(centerStart, false)
                val composerImpl = composer as S0.t_2
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, fillSize)
                val constructor = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, compositeKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                composerImpl.c0(-469605400)
                // Placeholder shown only while the phone number field is empty
                if ((state.value as String).length == 0) {
                    val fontSize = k4.b4_2.b(15)
                    O0.N6.c("\u8bf7\u8f93\u5165\u624b\u673a\u53f7", null, w3.a_2.g(composer), fontSize, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122)
                }
                composerImpl.t()
                // inner is invoked inside the box after the placeholder group closes, with changed
                // masked by 0xe. The box's q(true) then closes after both.
                inner.invoke(composer, changed and 0xe)
                composerImpl.s()
                return unit
            }
            // Kinds 18 to 28 pass the raw arguments on unchanged; each private method repeats the
            // skip check itself, so this branch does none.
            18 -> return countdownText(p1, p2, p3)
            19 -> return countdownTextAccent(p1, p2, p3)
            20 -> return countdownTextPlain(p1, p2, p3)
            21 -> return cancelDeletionContent(p1, p2, p3)
            22 -> return requestDeletionContent(p1, p2, p3)
            23 -> return ringtoneCard(p1, p2, p3)
            24 -> return vipCard(p1, p2, p3)
            25 -> return submitApplicationContent(p1, p2, p3)
            26 -> return pointsSummaryCard(p1, p2, p3)
            27 -> return pointsLogCard(p1, p2, p3)
            28 -> return descriptionCard(p1, p2, p3)
            else -> {
                // Fallback for every kind not matched above: a 14f-padded column spaced by
                // o0.m_2.i(8f), with a label literal and a text field bound to state.value. It
                // mirrors descriptionCard except for 80f in place of 90f, TextChangeLambda(9,
                // state), FieldPlaceholders.evidence, and 2 in place of 3.
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val padded = o0.b_2.C(modifier, 14f)
                val columnPolicy = o0.C_2.a(o0.m_2.i(8f), g1.c_2.o, composer, 6)
                val composerImpl = composer as S0.t_2
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, padded)
                val constructor = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, compositeKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                val labelSize = k4.b4_2.b(13)
                // The label is a fixed literal in n1.t_2.d at 13 units, the same style as
                // descriptionCard's label.
                O0.N6.c("\u804a\u5929\u8bb0\u5f55\u8bc1\u636e\uff08\u7c98\u8d34\u6216\u63cf\u8ff0\uff09", null,
                        n1.t_2.d, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966,
                        0, 262122)
                val value = state.value as String?
                val fieldModifier = o0.K0.i(o0.K0.e(modifier, 1.0f), 80f, 0.0f, 2)
                composerImpl.c0(1459218578)
                var remembered = composerImpl.Q()
                // The identity check uses the shared empty local, so the callback is created once
                // and then reused. Its c0 key 1459218578 is distinct from descriptionCard's
                // 1459196561.
                if (remembered === empty) {
                    remembered = TextChangeLambda(9, state)
                    composerImpl.n0(remembered)
                }
                val onValueChange = remembered as (String) -> Unit
                composerImpl.t()
                O0.l4_2.b(value, onValueChange, fieldModifier, false, false, null, null, FieldPlaceholders.evidence, null, null, null, null, null,
                        false, null, null, null, false, 0, 2, null, null, null, composer, 12583344, 805306368, 0, 7864184)
                // Closes the column; the c0 group around the callback was closed by q(false)
                // before the field was emitted.
                composerImpl.s()
                return unit
            }
        }
    }
}
