/*
 * Draws one of four composable layouts, chosen by kind, and wires them to the same primary and
 * optional secondary callbacks. Kind 0 is an action row with a leading icon, a weighted spacer and
 * an optional trailing icon. Kinds 1 and 2 are settings-card columns with two entries and a
 * divider. Every other kind draws two shop top-bar icon buttons. invoke ignores its first
 * argument, takes the composer as the second and a changed-flags int as the third, and always
 * returns Unit.
 */
package app.ui2

import O0.E4_2
import app.shop.ShopTopBarIcons
import app.ui.LeadingActionIcon
import app.ui.SettingsScreens
import app.ui.TrailingActionIcon
import app.ui.theme.AppColors

class ComposeSlotLambda(
    val primaryAction: () -> Unit,
    val secondaryAction: (() -> Unit)?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        // Only kind 0 lacks the flags check below, so it emits its row on every call.
        when (kind) {
            0 -> {
                // Action row shown inside AnimatedVisibility: leading action, spacer, optional trailing action
                val rowModifier = o0.b_2.D(o0.b_2.I(o0.K0.e(g1.o_2.a, 1.0f)), 12f, 8f)
                val verticalAlignment = g1.c_2.k
                val measurePolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48)
                val composerImpl = composer as S0.t_2
                // The key hash, local map and materialized modifier are captured before g0 so they
                // can be applied to the node after it is created or reused.
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, rowModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                // When S is true the node comes from nodeFactory through l; otherwise q0 runs. The
                // K, x and G calls that follow must come after this branch.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, measurePolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, keyHash, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                // The leading icon is always shown and always bound to primaryAction.
                ToolbarActions.IconAction(LeadingActionIcon.icon(), primaryAction, composer, 0)
                // Inlined weight(1f) precondition
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1.0 with a true flag makes this spacer take the row's leftover width, so
                // the trailing icon sits after it.
                o0.b_2.h(composer, o0.n0_2(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                // c0 with this fixed key comes before the optional trailing branch and t() follows
                // it, so the pair must stay around that branch whether or not the icon is drawn.
                composerImpl.c0(-1271391168)
                val trailingAction = secondaryAction
                // A null secondaryAction simply omits the trailing icon; the leading icon and
                // spacer are unaffected.
                if (trailingAction != null) {
                    ToolbarActions.IconAction(TrailingActionIcon.icon(), trailingAction, composer, 0)
                }
                composerImpl.t()
                // s() ends the row node opened by the g0 sequence above.
                composerImpl.s()
            }
            1 -> {
                // Card content: two settings items separated by a divider
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val modifier = g1.o_2.a
                    val measurePolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composer, modifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, measurePolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, keyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    // Both labels come from string resource ids through k4.A_2.a; the second item
                    // uses the next two ids in sequence.
                    SettingsScreens.SettingItem(
                        k4.A_2.a(2131821117, composer),
                        k4.A_2.a(2131821118, composer),
                        primaryAction,
                        composer,
                        0
                    )
                    E4_2.g(o0.b_2.E(modifier, 16f, 0.0f, 2), 0.0f, AppColors.DividerColor, composer, 390, 2)
                    // secondaryAction is passed here as is, so it may be null.
                    SettingsScreens.SettingItem(
                        k4.A_2.a(2131821119, composer),
                        k4.A_2.a(2131821120, composer),
                        secondaryAction,
                        composer,
                        0
                    )
                    // s() ends the column node started before the two items.
                    composerImpl.s()
                }
            }
            2 -> {
                // Card content: privacy settings entries separated by a divider
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val modifier = g1.o_2.a
                    val measurePolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composer, modifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, measurePolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, keyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    // Unlike kind 1, the labels here are literal strings rather than resource
                    // lookups.
                    SettingsScreens.SettingRow(
                        "通知预览",
                        "管理锁屏与消息内容预览",
                        primaryAction,
                        composer,
                        54
                    )
                    E4_2.g(
                        o0.b_2.G(modifier, 16f, 0.0f, 0.0f, 0.0f, 14),
                        1f,
                        AppColors.themedDividerColor(composer),
                        composer,
                        54,
                        0
                    )
                    // As in kind 1, the second row receives secondaryAction even when it is null.
                    SettingsScreens.SettingRow(
                        "搜索可见性",
                        "管理别人找到你的方式",
                        secondaryAction,
                        composer,
                        54
                    )
                    composerImpl.s()
                }
            }
            else -> {
                // Shop top bar action buttons
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    // Any kind other than 0, 1 or 2 ends up here. Each callback goes to E4_2.r
                    // with its ShopTopBarIcons icon, primary first, and no null check is made on
                    // secondaryAction.
                    val primaryIcon = ShopTopBarIcons.primaryIcon
                    E4_2.r(primaryAction, null, false, null, null, null, null, null, null, primaryIcon, composer, 805306368, 510)
                    val secondaryIcon = ShopTopBarIcons.secondaryIcon
                    E4_2.r(secondaryAction, null, false, null, null, null, null, null, null, secondaryIcon, composer, 805306368, 510)
                }
            }
        }
        // Function3 needs an Any? result, so Unit is returned explicitly.
        return Unit
    }
}
