/*
 * Supplies thirty small pieces of UI content behind a single Function3 type: each shared instance
 * carries an index, and invoke uses that index to choose which label, icon row, spacer or
 * container to emit. Every branch casts its three arguments to a scope object, a composer and an
 * integer flag word. It then either calls W() on the composer, when the flag test and F() allow
 * it, or emits its content. Container branches run a fixed sequence: read the key hash and m()
 * from the composer, open with g0(), call l or q0 depending on S, apply five S0.i_2 setters, emit
 * the children, and close with q(true). Text comes from literal strings or resource ids, and
 * colors come from AppColors lookups, shared fields or Long literals passed to
 * graphicslayer.C_2.d.
 */
package app.ui3

import app.dispatch2.PersonIcon
import app.dispatch2.WarningIcon
import app.market.MarketScreen2
import app.ui.AccountIdIcon
import app.ui.AvatarIcon
import app.ui.ComposeUtils
import app.ui.EmptyEventsIcon
import app.ui.FingerprintIcon
import app.ui.ThirdPartyDialog
import app.ui.theme.AppColors

/**
 * The index is the only state an instance holds, and it is fixed at construction. invoke has no
 * range check, so any index that is not matched by a listed case runs the else branch, exactly as
 * index 29 does.
 */
class ScreenContentLambda4(val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    
    /**
     * Holds one instance for each index from 0 to 29, each created once. Callers share these
     * objects and never allocate a new one per use; the val names are labels only, and only the
     * index decides what is drawn.
     */
    companion object {
        val cancelButton = ScreenContentLambda4(0)
        val textFieldContent = ScreenContentLambda4(1)
        val placeholderItem = ScreenContentLambda4(2)
        val resourceTextButton = ScreenContentLambda4(3)
        val confirmButton = ScreenContentLambda4(4)
        val fillSpacerItem = ScreenContentLambda4(5)
        val innerContainer = ScreenContentLambda4(6)
        val resourceTextButton2 = ScreenContentLambda4(7)
        val deleteButton = ScreenContentLambda4(8)
        val noMoreItem = ScreenContentLambda4(9)
        val friendItem = ScreenContentLambda4(10)
        val groupItem = ScreenContentLambda4(11)
        val resourceTextButton3 = ScreenContentLambda4(12)
        val resourceTextButton4 = ScreenContentLambda4(13)
        val resourceTextButton5 = ScreenContentLambda4(14)
        val spacerItem = ScreenContentLambda4(15)
        val sendButton = ScreenContentLambda4(16)
        val permissionCard = ScreenContentLambda4(17)
        val nearbyEmptyItem = ScreenContentLambda4(18)
        val bottomSpacerItem = ScreenContentLambda4(19)
        val profileCard = ScreenContentLambda4(20)
        val rejectOutlinedButton = ScreenContentLambda4(21)
        val faceIdButton = ScreenContentLambda4(22)
        val cancelButton2 = ScreenContentLambda4(23)
        val fingerprintButton = ScreenContentLambda4(24)
        val passwordButton = ScreenContentLambda4(25)
        val agreeButton = ScreenContentLambda4(26)
        val disagreeOutlinedButton = ScreenContentLambda4(27)
        val nextStepButton = ScreenContentLambda4(28)
        /**
         * Index 29 has no case of its own in invoke, so it reaches the else branch.
         */
        val completeButton = ScreenContentLambda4(29)
    }

    // Gradient "next step" button content: a box filled with a rounded gradient and a label.
    private fun nextStepContent(arg1: Any?, arg2: Any?, arg3: Any?) {
        val scope = arg1 as o0.H0_2
        val composer = arg2 as S0.o_2
        val changed = (arg3 as Number).toInt()
        // Masking with 0x11 keeps bits 0 and 4, and the test passes only when bit 4 is set and bit
        // 0 is clear. For example, changed = 16 gives 16, so F() is consulted; changed = 17 gives
        // 17, and changed = 0 gives 0, so both emit content without calling F().
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val fillModifier = o0.K0.c
            // Builds a new two-element array on every call, with gradientStart first and
            // gradientEnd second. That order is the order passed through C5.o_2.h into the
            // modifier chain.
            val colors = arrayOf(n1.t_2(AppVersion.gradientStart), n1.t_2(AppVersion.gradientEnd))
            // Of the values here, only the 8f passed to x0.e_2.b differs from the else branch,
            // which passes 14f.
            val modifier = i0.z.f(fillModifier, app.push3.U_2.m(C5.o_2.h(colors)), x0.e_2.b(8f), 4)
            val boxPolicy = o0.t_2.d(g1.c_2.e, false)
            val composerImpl = composer as S0.t_2
            // Reads the key hash and the m() result before g0() is called. The same order is used
            // in every container in this file.
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = g1.a_2.d(composer, modifier)
            val constructor = G1.g_2.b
            // Opens a node that must be closed by the q(true) at the end of this branch. Every
            // branch that calls g0() calls q(true) the same number of times.
            composerImpl.g0()
            // Exactly one of l(constructor) and q0() runs, chosen by the composer's S field.
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            // The five setters always run in the order G1.g_2.f, e, g, h, d, with the policy,
            // local map, key hash, init and materialized modifier. Keep this order when copying
            // the block.
            S0.i_2.K(G1.g_2.f, composer, boxPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKeyHash, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materializedModifier)
            val fontSize = k4.b4_2.b(17)
            val fontWeight = V1.k.e
            // Draws the label "下一步" (next step) in color n1.t_2.f, at size 17, with weight V1.k.e.
            // The trailing integers 1597830, 0 and 262058 are passed unchanged. The same trio
            // appears in cases 20 and 24 and in the else branch, each of which also passes a
            // color, a size and a weight.
            O0.N6.c("下一步", null, n1.t_2.f, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
            // Closes the node opened by g0() above.
            composerImpl.s()
        }
    }
    
    /**
     * Each call must receive arg2 as an S0.o_2 that is also an S0.t_2, and arg3 as a Number,
     * converted with toInt(). arg1 must match the type its branch casts to; a mismatched argument
     * fails the cast with an exception before anything is emitted.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        // Index 28 is the only case moved out into a helper, and the else branch covers 29 along
        // with any unlisted index.
        when (index) {
            0 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                // Uses the same flag test as every other non-text-field branch: content is skipped
                // only when bit 4 is set, bit 0 is clear and F() returns true.
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Draws the label "取消" (cancel). Its color comes from
                    // AppColors.getDividerColor, which needs the composer, so it is looked up on
                    // each emission rather than stored.
                    O0.N6.c("取消", null, AppColors.getDividerColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
                }
            }
            1 -> {
                // arg1 is not a scope here. It is an O5.d_2 that this branch invokes with the
                // composer and part of the flag word.
                val innerTextField = arg1 as O5.d_2
                val composer = arg2 as S0.o_2
                var changed = (arg3 as Number).toInt()
                // Fills bits 1–2 only when the caller left them clear, using 4 when
                // composer.i(innerTextField) returns true and 2 otherwise. For example, changed =
                // 16 with i() false becomes 18, and with i() true becomes 20.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as S0.t_2).i(innerTextField)) 4 else 2)
                }
                // Masking with 0x13 keeps bits 0, 1 and 4. Following the example above, 18 gives
                // 18 and allows the F() check; 20 gives 16, which is not 18, so the inner content
                // is invoked.
                if ((changed and 0x13) == 18 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Passes only bits 1 to 3 (mask 0xe) to the inner content, so 20 becomes 4 and
                    // 18 becomes 2.
                    innerTextField.invoke(composer, changed and 0xe)
                }
            }
            2 -> {
                val itemScope = arg1 as q0.d_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Calls showPublishProgress with a first argument of 0, and does no other
                    // layout around it.
                    CoverPreviewKt.showPublishProgress(0, composer)
                }
            }
            3 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Takes its text from resource id 2131820709 through k4.A_2.a, which needs the
                    // composer. Its last integers are 0 and 262142, whereas case 4 passes a
                    // literal string with 6 and 262142.
                    O0.N6.c(k4.A_2.a(2131820709, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            4 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Draws the label "好" (OK), passing no color and no size.
                    O0.N6.c("好", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }
            5 -> {
                val itemScope = arg1 as q0.d_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Builds a modifier chain with 80f. Case 18 builds the same chain with 32f.
                    val modifier = o0.b_2.E(o0.K0.e(g1.o_2.a, 1.0f), 0.0f, 80f, 1)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val composerImpl = composer as S0.t_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = g1.a_2.d(composer, modifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKeyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materializedModifier)
                    // Emits MarketScreen2.listFooter with a null first argument as the only child
                    // of the box.
                    MarketScreen2.listFooter(null, composer, 0)
                    // Closes the box opened at the g0() call in this branch.
                    composerImpl.s()
                }
            }
            6 -> {
                // Repeats case 1 line for line, including the bit filling and the 0xe mask, so any
                // change to one should be made to both.
                val inner = arg1 as O5.d_2
                val composer = arg2 as S0.o_2
                var changed = (arg3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as S0.t_2).i(inner)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    inner.invoke(composer, changed and 0xe)
                }
            }
            7 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Case 7 and case 14 are identical; both read resource id 2131820979.
                    O0.N6.c(k4.A_2.a(2131820979, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            8 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val fontSize = k4.b4_2.b(12)
                    // Draws the label "删除" (delete) at size 12. Its color value, 4293870660L, is
                    // the same as the one used in case 12.
                    O0.N6.c("删除", null, graphicslayer.C_2.d(4293870660L), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            9 -> {
                val itemScope = arg1 as q0.d_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val fontSize = k4.b4_2.b(12)
                    val color = AppColors.getDisabledColor(composer)
                    // Draws "— 没有更多了 —" (nothing more) in the disabled color at size 12. The 22f
                    // modifier and c2.k(3) are the only extra arguments passed, and 24630, 0 and
                    // 261096 correspond to that argument set.
                    O0.N6.c("— 没有更多了 —", o0.b_2.E(o0.K0.e(g1.o_2.a, 1.0f), 0.0f, 22f, 1), color, fontSize, null, null, null, 0L, null, c2.k(3), 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 261096)
                }
            }
            10 -> {
                val itemScope = arg1 as q0.d_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val fontSize = k4.b4_2.b(12)
                    val color = AppColors.getDisabledColor(composer)
                    // Draws the "好友" (friends) label. It differs from case 11 only in its text;
                    // both use o0.b_2.D with 16f and 6f.
                    O0.N6.c("好友", o0.b_2.D(g1.o_2.a, 16f, 6f), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262120)
                }
            }
            11 -> {
                val itemScope = arg1 as q0.d_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val fontSize = k4.b4_2.b(12)
                    val color = AppColors.getDisabledColor(composer)
                    // Draws the "群组" (groups) label, with the same modifier, color and size as
                    // case 10.
                    O0.N6.c("群组", o0.b_2.D(g1.o_2.a, 16f, 6f), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262120)
                }
            }
            12 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Takes its text from resource id 2131820661 and uses the same color value as
                    // case 8, passed with 384 instead of 0.
                    O0.N6.c(k4.A_2.a(2131820661, composer), null, graphicslayer.C_2.d(4293870660L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                }
            }
            13 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Takes its text from resource id 2131820708. Apart from the id, it matches
                    // cases 3, 7 and 14.
                    O0.N6.c(k4.A_2.a(2131820708, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            14 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    O0.N6.c(k4.A_2.a(2131820979, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            15 -> {
                val itemScope = arg1 as q0.d_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Emits a single o0.b_2.h call with o0.K0.g at 80f, which is identical to case
                    // 19.
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 80f))
                }
            }
            16 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Draws the label "发送" (send) at size 13, with no color, the same argument set
                    // as case 27.
                    O0.N6.c("发送", null, 0L, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126)
                }
            }
            17 -> {
                // This branch casts arg1 to o0.E_2, as case 20 does, rather than to o0.H0_2 or
                // q0.d_2.
                val cardScope = arg1 as o0.E_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val modifierCompanion = g1.o_2.a
                    val modifier = o0.b_2.C(modifierCompanion, 12f)
                    val verticalAlignment = g1.c_2.j
                    // Row policy built from o0.m_2.a and g1.c_2.j with flag 48; it is created
                    // before g0() because it is passed to the first setter.
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as S0.t_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = g1.a_2.d(composer, modifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKeyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materializedModifier)
                    // The icon is tinted with color value 4294286859L and sized with o0.K0.o at
                    // 16f.
                    val icon = WarningIcon.getWarningIcon()
                    val tint = graphicslayer.C_2.d(4294286859L)
                    O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 16f), tint, composer, 3504, 0)
                    // The value returned by ComposeUtils.spacerAndFontSize is used as the font
                    // size of the text below, with 8f and 12 as its inputs.
                    val fontSize = ComposeUtils.spacerAndFontSize(modifierCompanion, 8f, composer, 12)
                    O0.N6.c("用户发布翻唱请自行获取版权，如侵权内置审核会执行删除", null, graphicslayer.C_2.d(4290007817L), fontSize, null, null, null, 0L, null, null, k4.b4_2.b(18), 0, false, 0, 0, null, null, composer, 24966, 48, 260074)
                    composerImpl.s()
                }
            }
            18 -> {
                val itemScope = arg1 as q0.d_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val modifierCompanion = g1.o_2.a
                    // Same chain as case 5, but with 32f in place of 80f.
                    val modifier = o0.b_2.E(o0.K0.e(modifierCompanion, 1.0f), 0.0f, 32f, 1)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val composerImpl = composer as S0.t_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = g1.a_2.d(composer, modifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    // The setters are kept in locals here because the nested column below reuses
                    // the same G1.g_2 values.
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, composer, localMap)
                    val setCompositeKeyHash = G1.g_2.g
                    S0.i_2.x(composer, compositeKeyHash, setCompositeKeyHash)
                    val initNode = G1.g_2.h
                    S0.i_2.G(composer, initNode)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, materializedModifier)
                    val horizontalAlignment = g1.c_2.s
                    // The second container is a column inside the box, built with g1.c_2.s and
                    // flag 48.
                    val columnPolicy = o0.C_2.a(o0.m_2.c, horizontalAlignment, composer, 48)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocalMap = composerImpl.m()
                    val columnModifier = g1.a_2.d(composer, modifierCompanion)
                    // The second g0() nests the column inside the still-open box. That nesting is
                    // why this branch ends with two q(true) calls.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    S0.i_2.K(setLocalMap, composer, columnLocalMap)
                    // ComposeUtils.setupNodeLayout receives the key hash, setCompositeKeyHash and
                    // initNode, which are the values the outer box passes to S0.i_2.x and S0.i_2.G
                    // directly.
                    ComposeUtils.setupNodeLayout(columnKeyHash, composer, setCompositeKeyHash, composer, initNode)
                    S0.i_2.K(setModifier, composer, columnModifier)
                    val icon = EmptyEventsIcon.getIcon()
                    // The tint is n1.t_2.c applied with 0.55f to the border color. The text below
                    // uses the border color without the 0.55f step.
                    val tint = n1.t_2.c(0.55f, AppColors.getBorderColor(composer))
                    O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 40f), tint, composer, 432, 0)
                    o0.b_2.h(composer, o0.K0.g(modifierCompanion, 8f))
                    // Draws "10公里内暂无活动" (no events within 10 km) below an 8f o0.K0.g gap.
                    O0.N6.c("10公里内暂无活动", null, AppColors.getBorderColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
                    // The first q(true) closes the column and the second closes the box, in the
                    // reverse of the order they were opened.
                    composerImpl.s()
                    composerImpl.s()
                }
            }
            19 -> {
                val itemScope = arg1 as q0.d_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Identical to case 15: an o0.b_2.h call with o0.K0.g at 80f.
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 80f))
                }
            }
            20 -> {
                val cardScope = arg1 as o0.E_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val modifierCompanion = g1.o_2.a
                    val modifier = o0.b_2.C(modifierCompanion, 16f)
                    // Column policy built from g1.c_2.o with flag 0, where the other policies in
                    // this file pass 48 or 54.
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val composerImpl = composer as S0.t_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = g1.a_2.d(composer, modifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKeyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materializedModifier)
                    val fontSize = k4.b4_2.b(13)
                    val fontWeight = V1.k.e
                    // Draws the "授权范围" (authorization scope) heading at size 13 with weight
                    // V1.k.e, followed by a 12f gap.
                    O0.N6.c("授权范围", null, graphicslayer.C_2.d(4285231744L), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    o0.b_2.h(composer, o0.K0.g(modifierCompanion, 12f))
                    // Three rows from ThirdPartyDialog.IconWithLabel follow in a fixed order: "昵称"
                    // (nickname), "头像" (avatar), then the account-number label. Each pair is
                    // separated by an 8f gap.
                    ThirdPartyDialog.IconWithLabel(PersonIcon.getIcon(), "昵称", composer, 48)
                    val spacing = 8f
                    o0.b_2.h(composer, o0.K0.g(modifierCompanion, spacing))
                    ThirdPartyDialog.IconWithLabel(AvatarIcon.getIcon(), "头像", composer, 48)
                    o0.b_2.h(composer, o0.K0.g(modifierCompanion, spacing))
                    ThirdPartyDialog.IconWithLabel(AccountIdIcon.getIcon(), "柚子号", composer, 48)
                    composerImpl.s()
                }
            }
            21 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Draws the label "拒绝" (reject) at size 16 with weight V1.k.e. Because no
                    // color is passed, the integers are 1597446 and 262062, the same pair used by
                    // case 26.
                    O0.N6.c("拒绝", null, 0L, k4.b4_2.b(16), null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                }
            }
            22 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val verticalAlignment = g1.c_2.k
                    // Items in the row are spaced 4f apart, where case 24 uses 8f, and both use
                    // g1.c_2.k with flag 54.
                    val spacing = o0.m_2.i(4f)
                    val modifierCompanion = g1.o_2.a
                    val rowPolicy = o0.F0_2.a(spacing, verticalAlignment, composer, 54)
                    val composerImpl = composer as S0.t_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = g1.a_2.d(composer, modifierCompanion)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKeyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materializedModifier)
                    val icon = FingerprintIcon.getIcon()
                    // Reads PaymentScreens.accentColor once so that the icon tint and the text
                    // share one color.
                    val accent = PaymentScreens.accentColor
                    O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 16f), accent, composer, 3504, 0)
                    // Draws "使用面容/指纹支付" (pay with face or fingerprint) at size 13.
                    O0.N6.c("使用面容/指纹支付", null, accent, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    composerImpl.s()
                }
            }
            23 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Draws "取消" (cancel) with a literal color and size 15, unlike case 0, which
                    // uses the divider color and no size.
                    O0.N6.c("取消", null, graphicslayer.C_2.d(4285231744L), k4.b4_2.b(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            24 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val spacing = o0.m_2.i(8f)
                    val verticalAlignment = g1.c_2.k
                    val modifierCompanion = g1.o_2.a
                    // Row policy with 8f spacing; the rest of the container sequence matches case
                    // 22.
                    val rowPolicy = o0.F0_2.a(spacing, verticalAlignment, composer, 54)
                    val composerImpl = composer as S0.t_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = g1.a_2.d(composer, modifierCompanion)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKeyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materializedModifier)
                    val icon = FingerprintIcon.getIcon()
                    // n1.t_2.f is the same color value passed to the labels in nextStepContent and
                    // in the else branch.
                    val white = n1.t_2.f
                    O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 16f), white, composer, 3504, 0)
                    val fontWeight = V1.k.f
                    // Draws "使用面容/指纹" (use face or fingerprint) at size 15 with weight V1.k.f,
                    // which differs from the V1.k.e used in case 20.
                    O0.N6.c("使用面容/指纹", null, white, k4.b4_2.b(15), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    composerImpl.s()
                }
            }
            25 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val fontSize = k4.b4_2.b(13)
                    // Draws "使用支付密码" (use payment password) at size 13 with color value
                    // 4288455599L.
                    O0.N6.c("使用支付密码", null, graphicslayer.C_2.d(4288455599L), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            26 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Draws "同意并继续" (agree and continue) at size 14 with weight V1.k.e.
                    O0.N6.c("同意并继续", null, 0L, k4.b4_2.b(14), null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                }
            }
            27 -> {
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Draws "不同意并退出" (disagree and exit) at size 13.
                    O0.N6.c("不同意并退出", null, 0L, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126)
                }
            }
            // This is the only case moved into a helper, and the else branch keeps an inline copy
            // of the same steps.
            28 -> nextStepContent(arg1, arg2, arg3)
            else -> {
                // Handles index 29 and any unlisted index. It repeats nextStepContent with three
                // changes: a 14f corner value, size 16 and weight V1.k.g.
                val scope = arg1 as o0.H0_2
                val composer = arg2 as S0.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val fillModifier = o0.K0.c
                    val colors = arrayOf(n1.t_2(AppVersion.gradientStart), n1.t_2(AppVersion.gradientEnd))
                    // Passes 14f to x0.e_2.b, where nextStepContent passes 8f; the rest of the
                    // chain is the same.
                    val modifier = i0.z.f(fillModifier, app.push3.U_2.m(C5.o_2.h(colors)), x0.e_2.b(14f), 4)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val composerImpl = composer as S0.t_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = g1.a_2.d(composer, modifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKeyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materializedModifier)
                    // Size 16 and weight V1.k.g replace the 17 and V1.k.e used by nextStepContent,
                    // and the label reads "完成" (done).
                    val fontSize = k4.b4_2.b(16)
                    val fontWeight = V1.k.g
                    O0.N6.c("完成", null, n1.t_2.f, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    // Closes the box opened by the g0() call in this branch.
                    composerImpl.s()
                }
            }
        }
    }
}
