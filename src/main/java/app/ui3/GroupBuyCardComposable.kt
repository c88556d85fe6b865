/*
 * Draws a group buy card from one PhaseBGroupbuy and an action callback. The outer mode builds the
 * card and passes a new mode 0 instance as its content, so the body code always runs inside it.
 * The body opens a column node, then a row for the price and badge, then adds the progress bar,
 * the count text, the optional expiry text and a button whose click handler is remembered across
 * passes.
 */
package app.ui3

import app.ui.ComposeUtils as ComposeNodeUtils // the node update under another name
import app.ui.theme.AppColors
import com.belleno.app.data.model.PhaseBGroupbuy

/**
 * Group buy card. Mode 0 draws the card body: price with a badge, progress bar, member counts,
 * optional expiry and an action button. Any other mode wraps that body in a card as a list item.
 */
class GroupBuyCardComposable(
    private val groupbuy: PhaseBGroupbuy,
    private val onAction: Function1<*, *>,
    private val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // When the changed flags masked with 0x11 equal 16 and F() returns true, only W()
                // runs and nothing below is emitted.
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val paddedModifier = o0.b_2.C(modifier, 14f)
                    val spacing = 8f
                    val columnPolicy = o0.C_2.a(o0.m_2.i(spacing), g1.c_2.o, composer, 6)
                    val composerImpl = composer as S0.t_2
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifier = g1.a_2.d(composer, paddedModifier)
                    val nodeFactory = G1.g_2.b
                    // g0 here pairs with the q(true) at the end of this branch, and the row below
                    // nests its own g0 and q(true) pair, so these calls must stay balanced and in
                    // this order.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val policySetter = G1.g_2.f
                    S0.i_2.K(policySetter, composer, columnPolicy)
                    val localsSetter = G1.g_2.e
                    S0.i_2.K(localsSetter, composer, columnLocals)
                    val keyHashSetter = G1.g_2.g
                    S0.i_2.x(composer, columnKeyHash, keyHashSetter)
                    val nodeUpdate = G1.g_2.h
                    S0.i_2.G(composer, nodeUpdate)
                    val modifierSetter = G1.g_2.d
                    S0.i_2.K(modifierSetter, composer, columnModifier)

                    // Row with the price and the badge
                    val rowAlignment = g1.c_2.l
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(policySetter, composer, rowPolicy)
                    S0.i_2.K(localsSetter, composer, rowLocals)
                    ComposeNodeUtils.setKeyHash(rowKeyHash, composer, keyHashSetter, composer, nodeUpdate)
                    S0.i_2.K(modifierSetter, composer, rowModifier)
                    // String.format uses the default locale with two decimals, so a groupPrice of
                    // 19.9 shows as ¥19.90.
                    val priceText = "\u00a5" + String.format("%.2f", groupbuy.groupPrice)
                    val priceSize = k4.b4_2.b(28)
                    val priceWeight = V1.k.h
                    val primary = approvalRed.value.toLong() // PhaseBScreens' (ApprovalFieldsKt.kt) accent
                    O0.N6.c(
                        priceText, null, primary, priceSize, null, priceWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597824, 0, 262058,
                    )
                    o0.b_2.h(composer, o0.K0.s(modifier, spacing))
                    val badgeColor = n1.t_2.c(0.1f, primary)
                    O0.c6_2.a(null, x0.e_2.a, badgeColor, 0L, 0f, 0f, null, GroupBuyLambdas.badge, composer, 12583296, 121)
                    // Closes the row, so the progress bar that follows sits directly in the
                    // column.
                    composerImpl.s()

                    // The target is floored at 1 and the ratio is clamped to 0..1. For example, 3
                    // of 5 gives 0.6, 7 of 5 gives 1, and a target of 0 divides by 1 instead of by
                    // zero.
                    val current = groupbuy.currentCount.toFloat()
                    val target = groupbuy.targetCount
                    O0.z4_2.e(
                        (current / target.coerceAtLeast(1)).coerceIn(0f, 1f),
                        o0.K0.e(modifier, 1f),
                        primary,
                        0L, 0, composer, 432, 24, // trackColor and strokeCap: defaults
                    )
                    val joined = groupbuy.currentCount
                    val needed = groupbuy.targetCount
                    // This can go negative when more people have joined than needed: 7 of 5 gives
                    // -2, which the text shows as 0.
                    val missing = groupbuy.targetCount - groupbuy.currentCount
                    val countText = "$joined / $needed 人已参团，还差 ${missing.coerceAtLeast(0)} 人成团"
                    val smallSize = k4.b4_2.b(12)
                    val secondaryText = n1.t_2.d
                    O0.N6.c(
                        countText, null, secondaryText, smallSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24960, 0, 262122,
                    )
                    val expireAt = groupbuy.expireAt
                    // This c0 and q(false) pair runs whether or not expireAt is null, so the calls
                    // stay balanced on both paths.
                    composerImpl.c0(1248614830)
                    if (expireAt != null) {
                        // Keeps the first 19 characters and turns every T into a space, so an ISO
                        // style timestamp loses everything after its seconds.
                        O0.N6.c(
                            "到期：" + expireAt.take(19).replace("T", " ", false),
                            null, secondaryText, k4.b4_2.b(12), null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 24960, 0, 262122,
                        )
                    }
                    composerImpl.t()

                    // Remembered click handler, recreated when the callback or the group buy changes
                    composerImpl.c0(1248619343)
                    val action = onAction
                    // Uses or rather than ||, so both g checks run on every pass.
                    val handlerChanged = composerImpl.g(action) or composerImpl.g(groupbuy)
                    var remembered = composerImpl.Q()
                    // A new ClickAction is built and passed to n0 only when a check is true or Q()
                    // returns the S0.n_2.a marker. Otherwise the object from Q() is reused.
                    if (handlerChanged || remembered === S0.n_2.a) {
                        remembered = ActionThunk(action, 20, groupbuy)
                        composerImpl.n0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composerImpl.t()
                    O0.E4_2.r(
                        onClick, o0.K0.e(modifier, 1f), false, null, null, null, null, null, null,
                        a1.RememberComposableLambda.d(1872735700, GroupBuyActionContent(groupbuy, 0), composer),
                        composer, 805306416, 508,
                    )
                    composerImpl.s()
                }
                return Unit
            }
            else -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The content is a fresh mode 0 instance with the same groupbuy and onAction,
                    // and the colors come from AppColors.getSecondaryColor.
                    O0.E4_2.d(
                        null,
                        x0.e_2.b(12f),
                        O0.E4_2.t(AppColors.getSecondaryColor(composer), composer, 0),
                        null, null,
                        a1.RememberComposableLambda.d(1374306657, GroupBuyCardComposable(groupbuy, onAction, 0), composer),
                        composer, 196608, 25,
                    )
                }
                return Unit
            }
        }
    }
}
