/*
 * Draws the content of small composable slots: text-only button labels, icon-and-text button rows,
 * fixed-size list spacers and one gradient "AI MATCHING" card. The integer index, fixed at
 * construction, picks which branch of invoke runs. The companion object keeps one shared instance
 * for each index from 0 to 29, and callers pass these wherever a three-argument content function
 * is expected. Each call casts its first argument to a scope type, its second to the composer and
 * its third to a changed-flags number, then either skips or emits its content. The same B5.C_2.a
 * value is returned after every branch, so the result carries no data.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.outlined.Receipt

/**
 * Composable content lambdas for buttons, list spacers and the AI matching card,
 * selected by [index].
 */
class ButtonLambdas2(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Holds thirty prebuilt instances, indices 0 through 29. invoke reads only index, so any two
     * instances with the same index draw identical content, and callers can share these objects
     * instead of building new ones.
     */
    companion object {
        /**
         * Index 0 emits the plain "返回" label with every optional styling slot left at its null or
         * zero default.
         */
        @JvmField val backButton = ButtonLambdas2(0)
        /**
         * Index 1 is one of four spacer entries (1, 11, 16, 24). All four expect a q0.d_2 as their
         * first argument, not the button scope.
         */
        @JvmField val spacer24 = ButtonLambdas2(1)
        @JvmField val bookButton = ButtonLambdas2(2)
        @JvmField val confirmButton = ButtonLambdas2(3)
        @JvmField val cancelButton = ButtonLambdas2(4)
        /**
         * confirmDialogButton (5) makes exactly the same text call as confirmButton (3). Only the
         * index differs, so a style change must be made in both branches.
         */
        @JvmField val confirmDialogButton = ButtonLambdas2(5)
        @JvmField val allowButton = ButtonLambdas2(6)
        /**
         * dismissButton (7), cancelTextButton (17) and cancelTextButton2 (28) each repeat
         * cancelButton's (4) "取消" call argument for argument.
         */
        @JvmField val dismissButton = ButtonLambdas2(7)
        @JvmField val cancelOrderButton = ButtonLambdas2(8)
        @JvmField val viewOrdersButton = ButtonLambdas2(9)
        @JvmField val completeButton = ButtonLambdas2(10)
        @JvmField val spacer60 = ButtonLambdas2(11)
        @JvmField val payButton = ButtonLambdas2(12)
        @JvmField val switchCityButton = ButtonLambdas2(13)
        @JvmField val relocateButton = ButtonLambdas2(14)
        @JvmField val viewHotelsButton = ButtonLambdas2(15)
        @JvmField val spacer64 = ButtonLambdas2(16)
        @JvmField val cancelTextButton = ButtonLambdas2(17)
        @JvmField val hangUpButton = ButtonLambdas2(18)
        @JvmField val answerButton = ButtonLambdas2(19)
        @JvmField val reportButton = ButtonLambdas2(20)
        @JvmField val viewRecruiterButton = ButtonLambdas2(21)
        @JvmField val resourceTextButton = ButtonLambdas2(22)
        @JvmField val aiMatchingCard = ButtonLambdas2(23)
        @JvmField val spacer80 = ButtonLambdas2(24)
        @JvmField val rematchButton = ButtonLambdas2(25)
        /**
         * reportTextButton (26) and reportButton (20) run identical text calls, including the same
         * colour value, size 13 and V1.k.e weight.
         */
        @JvmField val reportTextButton = ButtonLambdas2(26)
        @JvmField val deleteButton = ButtonLambdas2(27)
        @JvmField val cancelTextButton2 = ButtonLambdas2(28)
        /**
         * Index 29 has no case of its own in invoke. It is handled by the else branch, which also
         * catches every index outside 0..28.
         */
        @JvmField val clearButton = ButtonLambdas2(29)
    }

    // Each branch skips its content when (changed and 0x11) == 16 and the composer allows skipping.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indices 0 to 28 each have a dedicated case. Any other value falls through to else,
        // including 29, negatives and numbers above 29. For example, ButtonLambdas2(40) draws the
        // same "清空" label as clearButton.
        when (index) {
            0 -> {
                // The scope argument is cast but never read. Passing a value of another type
                // throws ClassCastException before anything is emitted.
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                // The flags arrive boxed, so any Number subtype is accepted. A null or non-numeric
                // p3 fails this cast.
                val changed = (p3 as Number).toInt()
                // Worked values: changed = 16 gives 16 and 0x11 = 16, so the skip path is
                // possible. changed = 17 gives 17 and changed = 0 gives 0, so both always emit
                // content. Because && short-circuits, the cast to S0.t_2 and the call to F happen
                // only after the mask matches.
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The trailing 6, 0 and 262142 are passed to O0.N6.c unchanged. The same three
                    // values appear in every plain "取消"/"允许" branch, so these calls differ only in
                    // their text.
                    O0.N6.c("返回", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142)
                }
            }
            // A spacer branch. Giving it an o0.H0_2 instead of a q0.d_2 throws ClassCastException
            // at the cast.
            1 -> {
                val li = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Emits a single element through o0.b_2.h, using the base modifier g1.o_2.a
                    // passed through o0.K0.g with 24f. Branches 11, 16 and 24 are identical except
                    // for 60f, 64f and 80f.
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 24f))
                }
            }
            2 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The weight V1.k.g goes into O0.N6.c's sixth slot, and the size from
                    // k4.b4_2.b(16) goes into the fourth. Other branches fill the same slots for
                    // weight and size.
                    val weight = V1.k.g
                    O0.N6.c("立即预订", null, 0L, k4.b4_2.b(16), null, weight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                }
            }
            3 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // colorPrimary is read on every call that is not skipped, so this text colour
                    // follows the current value rather than a copy taken at construction.
                    O0.N6.c("确定", null, HotelScreens.colorPrimary.value.toLong(), 0L, null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 1573254, 0, 262074)
                }
            }
            4 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142)
                }
            }
            5 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("确定", null, HotelScreens.colorPrimary.value.toLong(), 0L, null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 1573254, 0, 262074)
                }
            }
            6 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("允许", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142)
                }
            }
            7 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142)
                }
            }
            8 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The colour is derived on each call by passing 0.7f and the base colour
                    // n1.t_2.f to n1.t_2.c. Branch 13 uses the same call with 0.9f.
                    O0.N6.c("取消订单", null, n1.t_2.c(0.7f, n1.t_2.f), k4.b4_2.b(14), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            9 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Index 9 emits two children in order: first the icon, then the text, both
                    // inside the caller's button scope. Swapping the two calls swaps their order.
                    val icon = Icons.Outlined.Receipt
                    // The primary colour is read once and used for both the icon tint and the text
                    // colour, so within one call the two always match.
                    val primary = HotelScreens.colorPrimary.value.toLong()
                    val modifier = g1.o_2.a
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, 16f), primary, composer, 3504, 0)
                    // The fourth argument here is the result of i4.k0_2.C(modifier, 6f, composer,
                    // 17), not a k4.b4_2.b size. That call runs inside this composition because it
                    // receives the composer.
                    O0.N6.c("查看我的订单", null, primary, i4.k0_2.C(modifier, 6f, composer, 17), null,
                        V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                }
            }
            10 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The only button label at size 17. It pairs that size with the V1.k.e weight,
                    // as the rematch and report branches also use.
                    O0.N6.c("完成", null, 0L, k4.b4_2.b(17), null, V1.k.e, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597446, 0, 262062)
                }
            }
            11 -> {
                val li = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 60f))
                }
            }
            12 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Same argument layout as the booking label in branch 2, except for size 13
                    // and the V1.k.f weight.
                    O0.N6.c("去支付", null, 0L, k4.b4_2.b(13), null, V1.k.f, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                }
            }
            13 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val fontSize = k4.b4_2.b(12)
                    // The "▾" glyph is part of the literal text, so no separate icon node is
                    // emitted for it.
                    O0.N6.c("切换城市 ▾", null, n1.t_2.c(0.9f, n1.t_2.f), fontSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            14 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // White (n1.t_2.f) is read once and used for both the icon tint and the text
                    // colour.
                    val icon = Icons.Filled.MyLocation
                    val white = n1.t_2.f
                    val modifier = g1.o_2.a
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, 14f), white, composer, 3504, 0)
                    // The fourth argument comes from i4.k0_2.C(modifier, 2f, composer, 11), which
                    // follows the same pattern as the 6f call in branch 9.
                    O0.N6.c("重新定位", null, white, i4.k0_2.C(modifier, 2f, composer, 11), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            15 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Uses the current colorPrimary and size 14, with no weight, so it gets the
                    // shorter 24966/262122 flag pair.
                    O0.N6.c("查看全国酒店", null, HotelScreens.colorPrimary.value.toLong(), k4.b4_2.b(14), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            16 -> {
                val li2 = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 64f))
                }
            }
            17 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142)
                }
            }
            18 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Branches 18 and 19 differ only in their text. Both are white at size 13 with
                    // no weight.
                    O0.N6.c("挂断", null, n1.t_2.f, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            19 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("接听", null, n1.t_2.f, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
            20 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val fontSize = k4.b4_2.b(13)
                    val weight = V1.k.e
                    // The colour is built from a fixed value through graphicslayer.C_2.d on each
                    // call. The same value is used in branches 25 and 26 and as the second
                    // gradient stop of the card.
                    O0.N6.c("举报", null, graphicslayer.C_2.d(4279548070L), fontSize, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597830, 0, 262058)
                }
            }
            21 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val icon = Icons.Filled.Person
                    val modifier = g1.o_2.a
                    // This is the only icon call that passes tint 0L with flags 432 and 8. Every
                    // other icon call passes an explicit tint with 3504 and 0.
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, 14f), 0L, composer, 432, 8)
                    // A separate element sized by o0.K0.s(modifier, 4f) is emitted between the
                    // icon and the label. The card later uses the same construct with 12f.
                    o0.b_2.h(composer, o0.K0.s(modifier, 4f))
                    val weight = V1.k.g
                    O0.N6.c("查看招聘者", null, 0L, k4.b4_2.b(13), null, weight, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                }
            }
            22 -> {
                val li = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The only label that is not a literal. The text is resolved from an integer
                    // resource id through k4.A_2.a with the composer, and its first flag is 0, not
                    // 6.
                    O0.N6.c(k4.A_2.a(2131820708, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            // Index 23 builds a nested layout rather than a single text call. The tree is a
            // gradient box holding a row. The row contains a weighted column (label row, title,
            // subtitle), a 12f element and a pill box holding a row with an icon and a label. Its
            // first argument must be an o0.E_2.
            23 -> {
                val ch = p1 as o0.E_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    // The full-width modifier is built first. Then i4.k0_2.e wraps it with the
                    // three gradient colours in array order, and o0.b_2.C adds 16f on the outside.
                    val fullWidth = o0.K0.e(modifier, 1.0f)
                    val gradientColors = arrayOf(
                        n1.t_2(graphicslayer.C_2.d(4284704497L)),
                        n1.t_2(graphicslayer.C_2.d(4279548070L)),
                        n1.t_2(graphicslayer.C_2.d(4278630100L))
                    )
                    val cardModifier = o0.b_2.C(i4.k0_2.e(gradientColors, fullWidth, null, 6), 16f)
                    val boxAlignment = g1.c_2.a
                    val boxPolicy = o0.t_2.d(boxAlignment, false)
                    // This cast is made once and reused for every node start, key read and close
                    // in this branch.
                    val composerImpl = composer as S0.t_2

                    // Each layout node: start it, then apply measure policy, locals, key hash and modifier.
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxModifier = g1.a_2.d(composer, cardModifier)
                    // All six nodes in this card use this one constructor reference.
                    val nodeConstructor = G1.g_2.b
                    composerImpl.g0()
                    // When S is true, l receives nodeConstructor; otherwise q0 runs. Every node in
                    // this branch repeats this exact choice immediately after g0.
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, boxLocals)
                    val setKeyHash = G1.g_2.g
                    // The key hash and applyNodeUpdate are applied here through two calls,
                    // S0.i_2.x and S0.i_2.G. Every later node passes the same two setters together
                    // to i4.k0_2.r instead.
                    S0.i_2.x(composer, boxKeyHash, setKeyHash)
                    val applyNodeUpdate = G1.g_2.h
                    S0.i_2.G(composer, applyNodeUpdate)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, boxModifier)

                    // This alignment and arrangement are shared by the outer row, the label row
                    // and the pill row. Each row still builds its own policy through o0.F0_2.a
                    // with 48.
                    val rowAlignment = g1.c_2.k
                    val rowArrangement = o0.m_2.a
                    val rowPolicy = o0.F0_2.a(rowArrangement, rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocals, composer, rowLocals)
                    i4.k0_2.r(rowKeyHash, composer, setKeyHash, composer, applyNodeUpdate)
                    S0.i_2.K(setModifier, composer, rowModifier)

                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // weightModifier is built from k4.U2_2.c(1.0f, Float.MAX_VALUE) and true. Only
                    // the column below receives it as its node modifier.
                    val weightModifier = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                    // The column's policy uses o0.m_2.c and g1.c_2.o with flags 0, unlike the
                    // rows, which pass 48.
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifier = g1.a_2.d(composer, weightModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    S0.i_2.K(setLocals, composer, columnLocals)
                    i4.k0_2.r(columnKeyHash, composer, setKeyHash, composer, applyNodeUpdate)
                    S0.i_2.K(setModifier, composer, columnModifier)

                    // The label row gets the plain base modifier, the same as the outer row.
                    val labelRowPolicy = o0.F0_2.a(rowArrangement, rowAlignment, composer, 48)
                    val labelRowKeyHash = composerImpl.T.hashCode()
                    val labelRowLocals = composerImpl.m()
                    val labelRowModifier = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, labelRowPolicy)
                    S0.i_2.K(setLocals, composer, labelRowLocals)
                    i4.k0_2.r(labelRowKeyHash, composer, setKeyHash, composer, applyNodeUpdate)
                    S0.i_2.K(setModifier, composer, labelRowModifier)

                    val labelIcon = Icons.Filled.AutoAwesome
                    val labelTint = graphicslayer.C_2.d(4294688548L)
                    // iconSize 14f is reused for both icons and as the first padding argument of
                    // the pill modifier. Changing it affects all three.
                    val iconSize = 14f
                    O0.I2_2.a(labelIcon, null, o0.K0.o(modifier, iconSize), labelTint, composer, 3504, 0)
                    val labelSpacing = 6f
                    // labelSpacing 6f is passed here and again to i4.k0_2.u after the label, so
                    // one edit changes both.
                    val labelFontSize = i4.k0_2.C(modifier, labelSpacing, composer, 11)
                    val titleWeight = V1.k.g
                    // The label colour, labelTint and matchTint each come from separate
                    // graphicslayer.C_2.d calls with the same value.
                    O0.N6.c("AI MATCHING", null, graphicslayer.C_2.d(4294688548L), labelFontSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    // Six nodes are started in this branch. Besides the final four-flag call,
                    // i4.k0_2.u and composerImpl.s() sit between children, so their positions must
                    // be kept when children are moved.
                    i4.k0_2.u(composerImpl, true, modifier, labelSpacing, composer)
                    // The title reuses titleWeight (V1.k.g), as do the label and the pill text.
                    val titleFontSize = k4.b4_2.b(17)
                    val white = n1.t_2.f
                    O0.N6.c("匹配你的高薪机会", null, white, titleFontSize, null, titleWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    val smallSpacing = 4f
                    val subtitleFontSize = i4.k0_2.b(modifier, smallSpacing, composer, 11)
                    // The subtitle colour is white passed through n1.t_2.c with 0.8f, which is the
                    // same pattern as the button colours at 0.7f and 0.9f.
                    O0.N6.c("填写技能与期望，获取推荐职位",
                        null, n1.t_2.c(0.8f, white), subtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24966, 0, 262122)
                    composerImpl.s()
                    // Emitted after composerImpl.s() and before the pill box, using o0.K0.s with
                    // 12f.
                    o0.b_2.h(composer, o0.K0.s(modifier, 12f))

                    // Built from the inside out: k1.h_2.c with x0.e_2.a(50) applies to the base
                    // first. Then i0.z.g adds white at 0.2f with graphicslayer.C_2.b, and o0.b_2.D
                    // adds iconSize and 8f last.
                    val pillModifier = o0.b_2.D(
                        i0.z.g(k1.h_2.c(modifier, x0.e_2.a(50)), n1.t_2.c(0.2f, white), graphicslayer.C_2.b), iconSize, 8f)
                    val pillPolicy = o0.t_2.d(boxAlignment, false)
                    val pillKeyHash = composerImpl.T.hashCode()
                    val pillLocals = composerImpl.m()
                    val pillNodeModifier = g1.a_2.d(composer, pillModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, pillPolicy)
                    S0.i_2.K(setLocals, composer, pillLocals)
                    i4.k0_2.r(pillKeyHash, composer, setKeyHash, composer, applyNodeUpdate)
                    S0.i_2.K(setModifier, composer, pillNodeModifier)

                    // The pill row repeats the outer row's policy, key and modifier steps with the
                    // plain base modifier.
                    val pillRowPolicy = o0.F0_2.a(rowArrangement, rowAlignment, composer, 48)
                    val pillRowKeyHash = composerImpl.T.hashCode()
                    val pillRowLocals = composerImpl.m()
                    val pillRowModifier = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, pillRowPolicy)
                    S0.i_2.K(setLocals, composer, pillRowLocals)
                    i4.k0_2.r(pillRowKeyHash, composer, setKeyHash, composer, applyNodeUpdate)
                    S0.i_2.K(setModifier, composer, pillRowModifier)

                    val matchIcon = Icons.Filled.FlashOn
                    val matchTint = graphicslayer.C_2.d(4294688548L)
                    O0.I2_2.a(matchIcon, null, o0.K0.o(modifier, iconSize), matchTint, composer, 3504, 0)
                    // The fourth argument uses i4.k0_2.C with smallSpacing 4f and 12 as its last
                    // argument. Other such calls in this file pass 11 or 17.
                    O0.N6.c("立即匹配", null, white, i4.k0_2.C(modifier, smallSpacing, composer, 12), null, titleWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    // Closes the remaining open nodes.
                    androidx.media3.extractor.b_2.t(composerImpl, true, true, true, true)
                }
            }
            24 -> {
                val li = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The largest spacer, at 80f. Its only difference from branches 1, 11 and 16
                    // is the value passed to o0.K0.g.
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 80f))
                }
            }
            25 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val fontSize = k4.b4_2.b(13)
                    // Uses the same colour value, size 13 and V1.k.e weight as the report
                    // branches. Only the text differs.
                    O0.N6.c("再匹配一次", null, graphicslayer.C_2.d(4279548070L), fontSize, null, V1.k.e, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                }
            }
            26 -> {
                val bp = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val fontSize = k4.b4_2.b(13)
                    val weight = V1.k.e
                    O0.N6.c("举报", null, graphicslayer.C_2.d(4279548070L), fontSize, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597830, 0, 262058)
                }
            }
            27 -> {
                val li = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // This is the only call that uses 390 and 262138. Its colour value is shared
                    // with the clear branch, and its size is left at 0L.
                    O0.N6.c("删除", null, graphicslayer.C_2.d(4293870660L), 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 390, 0, 262138)
                }
            }
            28 -> {
                val li = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    O0.N6.c("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142)
                }
            }
            else -> {
                // Handles index 29 and every unmatched index. The first argument still has to be
                // an o0.H0_2.
                val row = p1 as o0.H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val fontSize = k4.b4_2.b(14)
                    // Same colour value as the delete label, with an explicit size of 14.
                    O0.N6.c("清空", null, graphicslayer.C_2.d(4293870660L), fontSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24966, 0, 262122)
                }
            }
        }
        // Returned after the when finishes, whether the branch skipped or emitted content, so
        // callers get the same value every time.
        return B5.C_2.a
    }
}
