/*
 * Supplies thirty numbered composable content lambdas through one Function3 class whose invoke
 * switches on index. Each companion instance fixes an index, and the caller passes a scope, a
 * composer and a changed bit set. Most branches first test the changed bits together with the
 * composer's F(), and call W() instead of emitting anything when that test passes; otherwise they
 * emit text, icons, spacer calls or nested layout nodes. Each nested node follows one fixed order:
 * capture the key hash, locals and materialized modifier, call g0, run l(nodeFactory) or q0, run
 * the five setters, emit the children, then close with s(). Indices 24 to 28 delegate to private
 * helpers, and every path returns B5.C_2.a.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.AutoAwesome

/**
 * Composable content lambdas for buttons, list items and hints, selected by [index].
 * Each lambda skips its content when the composer reports that its inputs are unchanged.
 */
class ButtonLambdas(
    @JvmField val index: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Thirty shared instances cover indices 0 to 29. Index 29 has no case of its own in invoke and
     * reaches the else branch, as would any other index passed to the constructor that is not
     * matched there.
     */
    companion object {
        /**
         * Index 0 builds the row with the gradient avatar box and the text bubble in the first
         * branch of invoke, not thinkingItemLambda.
         */
        @JvmField val thinkingItem = ButtonLambdas(0)
        @JvmField val cancelOutlinedButton = ButtonLambdas(1)
        @JvmField val agreementHint = ButtonLambdas(2)
        @JvmField val backButton = ButtonLambdas(3)
        @JvmField val grayCancelTextButton = ButtonLambdas(4)
        @JvmField val homePageButton = ButtonLambdas(5)
        @JvmField val bottomSpacerItem = ButtonLambdas(6)
        @JvmField val confirmButton = ButtonLambdas(7)
        @JvmField val publishVehicleButton = ButtonLambdas(8)
        @JvmField val resetButton = ButtonLambdas(9)
        @JvmField val secondCancelOutlinedButton = ButtonLambdas(10)
        @JvmField val mutedCancelTextButton = ButtonLambdas(11)
        @JvmField val roundedSnackbar = ButtonLambdas(12)
        @JvmField val allowButton = ButtonLambdas(13)
        @JvmField val cancelTextButton = ButtonLambdas(14)
        @JvmField val secondCancelTextButton = ButtonLambdas(15)
        @JvmField val loadingItem = ButtonLambdas(16)
        @JvmField val redTextButton = ButtonLambdas(17)
        @JvmField val mutedTextButton = ButtonLambdas(18)
        @JvmField val searchStatusContent = ButtonLambdas(19)
        @JvmField val iconOutlinedButton = ButtonLambdas(20)
        @JvmField val labelTextButton = ButtonLambdas(21)
        @JvmField val redLabelTextButton = ButtonLambdas(22)
        @JvmField val secondLabelTextButton = ButtonLambdas(23)
        /**
         * Index 24 runs cancelTextButtonLambda and index 25 runs cancelOutlinedButtonLambda, so
         * these field names and the helper names do not line up.
         */
        @JvmField val thirdLabelTextButton = ButtonLambdas(24)
        @JvmField val labelOutlinedButton = ButtonLambdas(25)
        /**
         * Indices 26, 27 and 28 run spacerItemLambda, thinkingItemLambda and iconItemLambda
         * respectively.
         */
        @JvmField val smallSpacerItem = ButtonLambdas(26)
        @JvmField val headerRowItem = ButtonLambdas(27)
        @JvmField val backgroundSpacerItem = ButtonLambdas(28)
        /**
         * No case matches 29, so this instance runs the else branch: a centered column with a
         * tinted circular box and two text lines.
         */
        @JvmField val emptyContactsItem = ButtonLambdas(29)
    }

    /**
     * Backs index 24 (thirdLabelTextButton). It casts its arguments exactly as invoke does, so an
     * argument of another type fails at the cast. Its text comes from resource 2131820708 through
     * k4.A_2.a, the same call made by cases 21 and 23 and by cancelOutlinedButtonLambda.
     */
    private fun cancelTextButtonLambda(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as o0.H0_2
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        // Worked values: with changed = 16, 16 and 0x11 = 16, so W() runs if F() returns true.
        // With changed = 17 or 0 the masked value is 17 or 0, and the text is emitted whatever F()
        // would return, because && never calls F().
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            // In this file the final argument of these text calls tracks which optional arguments
            // are set. It is 262142 with text only, 262138 with a color, 262122 with color and
            // size, 262058 with weight as well, and 262062 with size and weight but no color.
            O0.N6.c(k4.A_2.a(2131820708, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142)
        }
        return B5.C_2.a
    }

    /**
     * Backs index 25 (labelOutlinedButton). Its body is the same as cancelTextButtonLambda's, so
     * editing one leaves the other unchanged.
     */
    private fun cancelOutlinedButtonLambda(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as o0.H0_2
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            O0.N6.c(k4.A_2.a(2131820708, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142)
        }
        return B5.C_2.a
    }

    /**
     * Backs index 26 (smallSpacerItem). After the shared skip test it makes one o0.b_2.h call
     * built from g1.o_2.a and 8f, the same shape as case 6, which passes 80f.
     */
    private fun spacerItemLambda(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as q0.d_2
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 8f))
        }
        return B5.C_2.a
    }

    /**
     * Backs index 27 (headerRowItem), not index 0, whose field is named thinkingItem. It emits one
     * column node holding an image, a 14f spacer call and a title text line.
     */
    private fun thinkingItemLambda(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as q0.d_2
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val centerHorizontally = g1.c_2.s
            val modifier = g1.o_2.a
            // The column modifier is built from 1.0f and then 40f. columnPolicy pairs o0.m_2.c
            // with centerHorizontally and flag 48, the same policy the else branch uses.
            val columnModifier = o0.b_2.C(o0.K0.e(modifier, 1.0f), 40f)
            val columnPolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, composer, 48)
            val composerImpl = composer as S0.t_2
            // The key hash, locals and materialized modifier are captured before g0 and written
            // into the node after it. Every nested node in this file repeats this
            // capture-then-open order.
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = g1.a_2.d(composer, columnModifier)
            val nodeFactory = G1.g_2.b
            // Emit the column node
            composerImpl.g0()
            // S selects between l(nodeFactory) and q0(), and exactly one of them runs between g0
            // and the setter calls.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            // The setters use the G1.g_2 values f, e, g, h and d in that order. Inner nodes
            // elsewhere replace the separate x and G calls with one i4.k0_2.r call that receives
            // the same key hash together with g and h.
            S0.i_2.K(G1.g_2.f, composer, columnPolicy)
            S0.i_2.K(G1.g_2.e, composer, locals)
            S0.i_2.x(composer, keyHash, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materialized)
            // Draws the image from resource id 2131230799 at 56f. The flags argument ORs
            // s1.b_2.`$stable` into 0x61b0, so that field's value becomes part of the flags.
            i0.z.c(k4.z.a(2131230799, composer), null, o0.K0.o(modifier, 56f), null, E1.h_2.b, 0.0f, null, composer,
                    s1.b_2.`$stable` or 0x61b0, 104)
            o0.b_2.h(composer, o0.K0.g(modifier, 14f))
            // The title comes from string resource 2131820736 and is drawn at size 15 with weight
            // V1.k.e in AppColors.secondaryText.
            val title = k4.A_2.a(2131820736, composer)
            val titleSize = k4.b4_2.b(15)
            val fontWeight = V1.k.e
            O0.N6.c(title, null, AppColors.secondaryText(composer), titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597440, 0, 262058)
            // This s() pairs with the only g0 in this method.
            composerImpl.s()
        }
        return B5.C_2.a
    }

    /**
     * Backs index 28 (backgroundSpacerItem). Despite the helper's name it draws no icon: it makes
     * one o0.b_2.h call whose modifier chains 1.0f, 70f, AppColors.sectionBackground and
     * graphicslayer.C_2.b.
     */
    private fun iconItemLambda(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as q0.d_2
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            o0.b_2.h(composer, i0.z.g(o0.K0.g(o0.K0.e(g1.o_2.a, 1.0f), 70f), AppColors.sectionBackground(composer), graphicslayer.C_2.b))
        }
        return B5.C_2.a
    }

    /**
     * Each case casts p1 to its own scope type, so passing a scope of another type to an instance
     * fails at the cast. Cases 24 to 28 return from helpers; all other cases leave the when and
     * return B5.C_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            // Index 0 (thinkingItem) emits a row offset by 4f. The row holds a 32f gradient avatar
            // box with a 16f white AutoAwesome icon, a 10f spacer call, and a bubble box
            // containing an inner row with a 14f O0.z4_2.a element and a text line.
            0 -> {
                val scope = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val smallSpace = 4f
                    val rowModifier = o0.b_2.G(modifier, smallSpace, 0.0f, 0.0f, 0.0f, 14)
                    val start = o0.m_2.a
                    val rowPolicy = o0.F0_2.a(start, g1.c_2.j, composer, 0)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = g1.a_2.d(composer, rowModifier)
                    // nodeFactory and the five setter values are fetched once here and reused for
                    // all four nodes this branch opens.
                    val nodeFactory = G1.g_2.b
                    // Emit the outer row node
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, locals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val applyNode = G1.g_2.h
                    S0.i_2.G(composer, applyNode)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, materialized)
                    val avatarSize = 32f
                    // avatarSize feeds both the size call and AppShapes.rounded, so changing the
                    // number changes both.
                    val avatarModifier = k1.h_2.c(o0.K0.o(modifier, avatarSize), AppShapes.rounded(avatarSize))
                    // primary and accent are read from AppColors as raw Long values and wrapped
                    // with n1.t_2 to form the two-element array for the avatar's gradient
                    // modifier.
                    val primary = AppColors.primary.value.toLong()
                    val accent = AppColors.accent.value.toLong()
                    val gradientModifier = i4.k0_2.e(arrayOf(n1.t_2(primary), n1.t_2(accent)), avatarModifier, null, 6)
                    val avatarPolicy = o0.t_2.d(g1.c_2.e, false)
                    val avatarKeyHash = composerImpl.T.hashCode()
                    val avatarLocals = composerImpl.m()
                    val avatarMaterialized = g1.a_2.d(composer, gradientModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, avatarPolicy)
                    S0.i_2.K(setLocals, composer, avatarLocals)
                    // i4.k0_2.r receives the avatar's key hash, the composer twice, setKeyHash and
                    // applyNode, in place of the separate x and G calls that the outer row makes.
                    i4.k0_2.r(avatarKeyHash, composer, setKeyHash, composer, applyNode)
                    S0.i_2.K(setModifier, composer, avatarMaterialized)
                    val icon = Icons.Filled.AutoAwesome
                    val white = n1.t_2.f
                    val mediumSpace = 16f
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, mediumSpace), white, composer, 3504, 0)
                    // This s() matches the avatar's g0. The outer row's g0 is still unmatched, so
                    // the spacer call and the bubble are emitted before anything closes it.
                    composerImpl.s()
                    val itemSpace = 10f
                    o0.b_2.h(composer, o0.K0.s(modifier, itemSpace))
                    // The bubble shape is built from 16f, 16f, 16f and 4f (mediumSpace three times
                    // and smallSpace once). It is then given bubbleBackground and
                    // graphicslayer.C_2.b, and finally o0.b_2.D with 16f and 10f.
                    val bubbleModifier = o0.b_2.D(i0.z.g(k1.h_2.c(modifier, x0.e_2.c(mediumSpace, mediumSpace, mediumSpace, smallSpace)), AppColors.bubbleBackground(composer), graphicslayer.C_2.b), mediumSpace,
                            itemSpace)
                    val bubblePolicy = o0.t_2.d(g1.c_2.a, false)
                    val bubbleKeyHash = composerImpl.T.hashCode()
                    val bubbleLocals = composerImpl.m()
                    val bubbleMaterialized = g1.a_2.d(composer, bubbleModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, bubblePolicy)
                    S0.i_2.K(setLocals, composer, bubbleLocals)
                    i4.k0_2.r(bubbleKeyHash, composer, setKeyHash, composer, applyNode)
                    S0.i_2.K(setModifier, composer, bubbleMaterialized)
                    // The text row uses g1.c_2.k with flag 48, whereas the outer row used g1.c_2.j
                    // with flag 0.
                    val textRowPolicy = o0.F0_2.a(start, g1.c_2.k, composer, 48)
                    val textRowKeyHash = composerImpl.T.hashCode()
                    val textRowLocals = composerImpl.m()
                    val textRowMaterialized = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, textRowPolicy)
                    S0.i_2.K(setLocals, composer, textRowLocals)
                    i4.k0_2.r(textRowKeyHash, composer, setKeyHash, composer, applyNode)
                    S0.i_2.K(setModifier, composer, textRowMaterialized)
                    // O0.z4_2.a gets a 14f size, the same primary Long as the avatar gradient, and
                    // 2f.
                    O0.z4_2.a(o0.K0.o(modifier, 14f), primary, 2f, 0L, 0, 0.0f, composer, 438, 56)
                    // The result of i4.k0_2.C, given the modifier, 8f and 13, becomes the text
                    // call's fourth argument.
                    val textSize = i4.k0_2.C(modifier, 8f, composer, 13)
                    O0.N6.c("\u601d\u8003\u4e2d...", null, AppColors.hintText.value.toLong(), textSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 24966, 0, 262122)
                    // At this point three g0 calls (outer row, bubble, text row) have no matching
                    // s() in this branch. N.j_2.s is then called with three true arguments.
                    N.j_2.s(composerImpl, true, true, true)
                }
            }
            // Index 1 makes a single literal-text call with every styling argument left at its
            // default. Cases 10, 14 and 15 make the identical call, and case 4 adds a color to the
            // same literal.
            1 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // In every text call here, the low three bits of the flags argument are 6 when
                    // the text is a literal and 0 when it comes from k4.A_2.a.
                    O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                }
            }
            // Index 2 (agreementHint) has no skip test. It converts p3 but never reads the result,
            // so the hint row is emitted on every call whatever the changed bits are.
            2 -> {
                val scope = p1 as f0.x_2
                val composer = p2 as S0.o_2
                (p3 as Number).toInt()
                val modifier = g1.o_2.a
                // The hint modifier chains 24f, the shape x0.e_2.a(50), the color n1.t_2.c(0.86f,
                // n1.t_2.b) and graphicslayer.C_2.b, and ends with 18f and 13f.
                val hintModifier = o0.b_2.D(i0.z.g(k1.h_2.c(o0.b_2.E(modifier, 24f, 0.0f, 2), x0.e_2.a(50)),
                        n1.t_2.c(0.86f, n1.t_2.b), graphicslayer.C_2.b), 18f, 13f)
                val centerVertically = g1.c_2.k
                // The row spaces its children with o0.m_2.i(8f) and centers them with g1.c_2.k,
                // using flag 54.
                val rowPolicy = o0.F0_2.a(o0.m_2.i(8f), centerVertically, composer, 54)
                val composerImpl = composer as S0.t_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val materialized = g1.a_2.d(composer, hintModifier)
                val nodeFactory = G1.g_2.b
                // Emit the hint row node
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                S0.i_2.K(G1.g_2.e, composer, locals)
                S0.i_2.x(composer, keyHash, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                val icon = Icons.Filled.ErrorOutline
                val iconTint = graphicslayer.C_2.d(4294688548L)
                O0.I2_2.a(icon, null, o0.K0.o(modifier, 16f), iconTint, composer, 3504, 0)
                val fontSize = k4.b4_2.b(13)
                val fontWeight = V1.k.e
                // Literal text in white at size 13 with weight V1.k.e. Its flags 1597830 end in
                // the literal's 6, and its mask 262058 marks color, size and weight as set.
                O0.N6.c("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56",
                        null, n1.t_2.f, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597830, 0, 262058)
                // This s() closes the only node this branch opens.
                composerImpl.s()
            }
            // Index 3 has the same shape as case 1, with a different literal.
            3 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("\u8fd4\u56de", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                }
            }
            // Index 4 uses the literal of case 1 plus a fixed color from graphicslayer.C_2.d.
            4 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Compared with case 1, the added color changes the flags from 6 to 390 (6
                    // plus 384) and the mask from 262142 to 262138.
                    O0.N6.c("\u53d6\u6d88", null, graphicslayer.C_2.d(4285231744L), 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 390, 0, 262138)
                }
            }
            // Index 5 emits a box whose modifier combines fillSize, a brush built by
            // app.push3.U_2.m from a two-color C5.o_2.h list, the shape x0.e_2.b(16f) and flag 4.
            // Inside it, a row holds a 20f white Person icon, an 8f spacer call and size-16 text.
            5 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val fillSize = o0.K0.c
                    val gradientStart = graphicslayer.C_2.d(4279548070L)
                    val gradientEnd = graphicslayer.C_2.d(4278630100L)
                    val boxModifier = i0.z.f(fillSize, app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(gradientStart), n1.t_2(gradientEnd)))), x0.e_2.b(16f), 4)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = g1.a_2.d(composer, boxModifier)
                    val nodeFactory = G1.g_2.b
                    // Emit the gradient box node
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, locals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val applyNode = G1.g_2.h
                    S0.i_2.G(composer, applyNode)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, materialized)
                    val centerVertically = g1.c_2.k
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    // The inner row is materialized from the plain g1.o_2.a modifier, not from a
                    // built one.
                    val rowMaterialized = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocals, composer, rowLocals)
                    i4.k0_2.r(rowKeyHash, composer, setKeyHash, composer, applyNode)
                    S0.i_2.K(setModifier, composer, rowMaterialized)
                    val icon = Icons.Filled.Person
                    val white = n1.t_2.f
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, 20f), white, composer, 3504, 0)
                    o0.b_2.h(composer, o0.K0.s(modifier, 8f))
                    val fontWeight = V1.k.g
                    O0.N6.c("TA\u7684\u4e3b\u9875", null, white, k4.b4_2.b(16), null, fontWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    // The two s() calls close the row and then the box, matching this branch's two
                    // g0 calls; no N.j_2.s call is needed here.
                    composerImpl.s()
                    composerImpl.s()
                }
            }
            // Index 6 makes one o0.b_2.h call with 80f, the same pattern as spacerItemLambda with
            // 8f.
            6 -> {
                val scope = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 80f))
                }
            }
            // Index 7 is a single literal-text call with defaults.
            7 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("\u786e\u5b9a", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                }
            }
            // Index 8 emits an icon from app.ui.I4_2.c() (flags 48, mask 12), a 6f spacer call,
            // and text at size 13 with weight V1.k.g. Its mask 262062 is 262058 plus 4 because no
            // color is passed.
            8 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.I2_2.a(app.ui.I4_2.c(), null, null, 0L, composer, 48, 12)
                    o0.b_2.h(composer, o0.K0.s(g1.o_2.a, 6f))
                    val fontWeight = V1.k.g
                    O0.N6.c("\u53d1\u5e03\u6211\u7684\u8f66\u8f86", null, 0L, k4.b4_2.b(13), null, fontWeight, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                }
            }
            // Index 9 is a single literal-text call with defaults.
            9 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("\u91cd\u7f6e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                }
            }
            // Index 10 makes the identical call to case 1.
            10 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                }
            }
            // Index 11 uses case 1's literal in AppColors.secondaryText at size 15. Its flags
            // 24582 hold the literal's 6 but not the 384 seen with fixed color constants; calls
            // whose color is read through the composer never carry that 384 here.
            11 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val fontSize = k4.b4_2.b(15)
                    O0.N6.c("\u53d6\u6d88", null, AppColors.secondaryText(composer), fontSize, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 24582, 0, 262122)
                }
            }
            // Index 12 (roundedSnackbar) receives O0.M5_2 data in place of a layout scope and
            // works out the changed bits for that data itself.
            12 -> {
                val data = p1 as O0.M5_2
                val composer = p2 as S0.o_2
                var changed = (p3 as Number).toInt()
                // Record whether the snackbar data changed since the last composition
                if ((changed and 6) == 0) {
                    // When bits 1 and 2 are both clear, g(data) decides: true adds 4 and false
                    // adds 2. Example: changed = 16 with g false gives 18; changed = 16 with g
                    // true gives 20.
                    changed = changed or (if ((composer as S0.t_2).g(data)) 4 else 2)
                }
                // The mask here is 0x13 rather than 0x11, so bit 1 must be set for a skip.
                // Example: 18 and 0x13 = 18 allows a skip, but 20 and 0x13 = 16 forces the
                // snackbar to be emitted.
                if ((changed and 0x13) == 18 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val containerColor = graphicslayer.C_2.d(4293870660L)
                    val contentColor = n1.t_2.f
                    // (changed and 0xe) forwards bits 1 to 3 ORed with 0x36000; changed = 20 gives
                    // 4 or 0x36000 = 0x36004. The shape is x0.e_2.b(12f), the container color is
                    // the same constant as cases 17 and 22, and the content color is n1.t_2.f.
                    O0.X5_2.d(data, null, false, x0.e_2.b(12f), containerColor, contentColor, 0L, 0L, 0L, composer, (changed and 0xe) or 0x36000, 454)
                }
            }
            // Index 13 is a single literal-text call with defaults.
            13 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("\u5141\u8bb8", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                }
            }
            // Index 14 makes the identical call to case 1.
            14 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                }
            }
            // Index 15 makes the identical call to case 1.
            15 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                }
            }
            // Index 16 emits a full-width box given 8f through o0.b_2.E with flag 1. The box holds
            // one 20f O0.z4_2.a element with a fixed color and 2f, the same call shape as the 14f
            // one in case 0.
            16 -> {
                val scope = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val boxModifier = o0.b_2.E(o0.K0.e(modifier, 1.0f), 0.0f, 8f, 1)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = g1.a_2.d(composer, boxModifier)
                    val nodeFactory = G1.g_2.b
                    // Emit the centered box node
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, locals)
                    S0.i_2.x(composer, keyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    O0.z4_2.a(o0.K0.o(modifier, 20f), graphicslayer.C_2.d(4288455599L), 2f, 0L, 0, 0.0f, composer, 438, 56)
                    composerImpl.s()
                }
            }
            // Index 17 draws string resource 2131821395 at size 14 in the fixed color shared with
            // cases 12 and 22. Its flags 24960 are 24576 plus 384, with low bits 0 for resource
            // text.
            17 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c(k4.A_2.a(2131821395, composer), null, graphicslayer.C_2.d(4293870660L), k4.b4_2.b(14), null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
                }
            }
            // Index 18 draws string resource 2131821391 in AppColors.secondaryText at size 14.
            18 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c(k4.A_2.a(2131821391, composer), null, AppColors.secondaryText(composer), k4.b4_2.b(14), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                }
            }
            // Index 19 takes an o0.E_2 scope and opens no node of its own. It emits three calls
            // directly: a 48f icon from app.dispatch2.V4_2.a() tinted with secondaryIcon, a 12f
            // spacer call, and resource text 2131820681.
            19 -> {
                val scope = p1 as o0.E_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val icon = app.dispatch2.V4_2.a()
                    val iconTint = AppColors.secondaryIcon(composer)
                    val modifier = g1.o_2.a
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, 48f), iconTint, composer, 432, 0)
                    o0.b_2.h(composer, o0.K0.g(modifier, 12f))
                    O0.N6.c(k4.A_2.a(2131820681, composer), null, AppColors.secondaryText(composer), k4.b4_2.b(14), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                }
            }
            // Index 20 emits a Refresh icon at 18f with tint 0L and mask 8, then a 6f spacer call,
            // then resource text 2131820691 with defaults.
            20 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val icon = Icons.Filled.Refresh
                    val modifier = g1.o_2.a
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, 18f), 0L, composer, 432, 8)
                    o0.b_2.h(composer, o0.K0.s(modifier, 6f))
                    O0.N6.c(k4.A_2.a(2131820691, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            // Index 21 makes the same call as case 23 and both cancel helpers: resource 2131820708
            // with defaults and flags 0.
            21 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c(k4.A_2.a(2131820708, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            // Index 22 draws resource 2131820709 in a fixed color. Its flags 384 differ from case
            // 4's 390 only by the literal's 6.
            22 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c(k4.A_2.a(2131820709, composer), null, graphicslayer.C_2.d(4293870660L), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                }
            }
            23 -> {
                val scope = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c(k4.A_2.a(2131820708, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            // These helpers each end with B5.C_2.a, so callers get the same value as from the
            // other cases.
            24 -> return cancelTextButtonLambda(p1, p2, p3)
            25 -> return cancelOutlinedButtonLambda(p1, p2, p3)
            26 -> return spacerItemLambda(p1, p2, p3)
            27 -> return thinkingItemLambda(p1, p2, p3)
            28 -> return iconItemLambda(p1, p2, p3)
            else -> {
                // Reached by index 29 (emptyContactsItem) and by any other unmatched index,
                // negative values included.
                val scope = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val fullWidth = o0.K0.e(modifier, 1.0f)
                    val placeholderSize = 80f
                    // placeholderSize (80f) is reused for the column's o0.b_2.E value, the
                    // circle's size and its AppShapes.rounded argument, so one edit moves all
                    // three.
                    val columnModifier = o0.b_2.E(fullWidth, 0.0f, placeholderSize, 1)
                    val centerHorizontally = g1.c_2.s
                    val columnPolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, composer, 48)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = g1.a_2.d(composer, columnModifier)
                    val nodeFactory = G1.g_2.b
                    // Emit the placeholder column node
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, locals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val applyNode = G1.g_2.h
                    S0.i_2.G(composer, applyNode)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, materialized)
                    // The circle modifier chains the 80f size, AppShapes.rounded(80f), the color
                    // n1.t_2.c(0.6f, n1.t_2.f) and graphicslayer.C_2.b.
                    val circleModifier = i0.z.g(k1.h_2.c(o0.K0.o(modifier, placeholderSize), AppShapes.rounded(placeholderSize)), n1.t_2.c(0.6f, n1.t_2.f), graphicslayer.C_2.b)
                    val circlePolicy = o0.t_2.d(g1.c_2.e, false)
                    val circleKeyHash = composerImpl.T.hashCode()
                    val circleLocals = composerImpl.m()
                    val circleMaterialized = g1.a_2.d(composer, circleModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, circlePolicy)
                    S0.i_2.K(setLocals, composer, circleLocals)
                    i4.k0_2.r(circleKeyHash, composer, setKeyHash, composer, applyNode)
                    S0.i_2.K(setModifier, composer, circleMaterialized)
                    val icon = Icons.Filled.Contacts
                    // The Contacts icon is drawn at 40f, tinted with AppColors.placeholderIcon
                    // read as a Long.
                    val iconTint = AppColors.placeholderIcon.value.toLong()
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, 40f), iconTint, composer, 3504, 0)
                    // This s() closes the circle box; the column stays open for the two text
                    // lines.
                    composerImpl.s()
                    // The first line's size comes from i4.k0_2.b given the modifier, 16f and 14,
                    // while the second line uses k4.b4_2.b(14). Both lines share hintColor.
                    val firstLineSize = i4.k0_2.b(modifier, 16f, composer, 14)
                    val hintColor = AppColors.hintText.value.toLong()
                    O0.N6.c("\u70b9\u51fb\u4e0a\u65b9\u300c\u8bfb\u53d6\u300d\u6309\u94ae", null, hintColor, firstLineSize, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    O0.N6.c("\u4ece\u901a\u8baf\u5f55\u5bfc\u5165\u8054\u7cfb\u4eba", null, hintColor, k4.b4_2.b(14), null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    // This s() closes the column, matching the second of this branch's two g0
                    // calls.
                    composerImpl.s()
                }
            }
        }
        // Every case that does not return early ends here, including the skip path, so the
        // returned value is the same whether or not content was emitted.
        return B5.C_2.a
    }
}
