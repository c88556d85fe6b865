/*
 * Builds either the order page body or a settings section, depending on which constructor made the
 * instance: the one taking an OrderViewModel sets kind 0, and the other sets kind 1. Both store
 * the same fields, but stateHolder and sheetState hold different types per kind, so invoke casts
 * them according to kind. For kind 0, the Boolean in visible chooses between a success layout,
 * whose button is driven by sheetState, and a list whose content object is kept in the composer.
 * For kind 1, one clickable item is always emitted, and two toggle items follow unless step is 18,
 * 21 or 22.
 */
package app.ui.compose

import O0.E4_2
import O0.I2_2
import O0.N6
import O0.l7
import O0.m7
import O0.y0_2
import S0.c0_2
import S0.j1_2
import app.ui.E5_2
import app.ui.l5_2
import app.ui.x6_2
import app.dispatch2.T0_2
import app.account.ui.P3_2
import o0.B0_2
import o0.K0
import order.OrderViewModel
import settings.SettingsClickAction
import settings.SettingsComponents
import settings.SettingsToggleAction

/**
 * Composable lambda body: kind 0 shows the order result or the order list,
 * any other kind fills the settings section.
 */
class OrderPageContent : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set only by the constructors: 0 from the one taking an OrderViewModel and 1 from the other.
     * In invoke, the else branch is the one that serves kind 1.
     */
    @JvmField
    val kind: Int
    @JvmField
    val tint: Long
    @JvmField
    val step: Int
    @JvmField
    val visible: c0_2<Any?>
    @JvmField
    val cartItems: c0_2<Any?>
    @JvmField
    val addressItems: c0_2<Any?>
    @JvmField
    val addressPicker: c0_2<Any?>
    @JvmField
    val contactItems: c0_2<Any?>
    @JvmField
    val couponState: c0_2<Any?>
    /**
     * Holds an OrderViewModel for kind 0 and a c0_2 for kind 1; sheetState likewise holds an
     * O5.a_2 or a c0_2. invoke casts each according to kind, so a mismatched value makes a cast
     * throw.
     */
    @JvmField
    val stateHolder: Any
    @JvmField
    val sheetState: Any

    constructor(
        tint: Long,
        step: Int,
        visible: c0_2<Any?>,
        cartItems: c0_2<Any?>,
        addressItems: c0_2<Any?>,
        addressPicker: c0_2<Any?>,
        contactItems: c0_2<Any?>,
        couponState: c0_2<Any?>,
        stateHolder: c0_2<Any?>,
        sheetState: c0_2<Any?>
    ) {
        this.kind = 1
        this.tint = tint
        this.step = step
        this.visible = visible
        this.cartItems = cartItems
        this.addressItems = addressItems
        this.addressPicker = addressPicker
        this.contactItems = contactItems
        this.couponState = couponState
        this.stateHolder = stateHolder
        this.sheetState = sheetState
    }

    /**
     * The parameters come in a different order from the other constructor, so callers must match
     * positions rather than assume the same sequence.
     */
    constructor(
        stateHolder: OrderViewModel,
        step: Int,
        visible: c0_2<Any?>,
        sheetState: O5.a_2,
        tint: Long,
        cartItems: c0_2<Any?>,
        addressItems: c0_2<Any?>,
        addressPicker: c0_2<Any?>,
        contactItems: c0_2<Any?>,
        couponState: c0_2<Any?>
    ) {
        this.kind = 0
        this.stateHolder = stateHolder
        this.step = step
        this.visible = visible
        this.sheetState = sheetState
        this.tint = tint
        this.cartItems = cartItems
        this.addressItems = addressItems
        this.addressPicker = addressPicker
        this.contactItems = contactItems
        this.couponState = couponState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Compared by identity with what Q() returns, to tell whether anything has been stored yet
        // at that position.
        val empty = S0.n_2.a
        return when (kind) {
            0 -> {
                val padding = p1 as o0.z0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if (((if ((6 and changed) == 0) changed or (if ((composer as S0.t_2).g(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // A null or non-Boolean value in visible makes this cast throw. True shows the
                // success layout and false shows the list.
                val orderPlaced = visible.getValue() as Boolean
                val modifierCompanion = g1.o_2.a
                if (orderPlaced) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1914862764)
                    val modifier = o0.b_2.B(K0.c, padding)
                    val measurePolicy = o0.C_2.a(o0.m_2.e, g1.c_2.s, composerImpl, 54)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composerImpl, modifier)
                    val factory = G1.g_2.b
                    composerImpl.g0()
                    // When S is true, l(factory) is called; otherwise q0() is called.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy)
                    S0.i_2.K(G1.g_2.e, composerImpl, localMap)
                    val setCompositeKeyHash = G1.g_2.g
                    // The hash goes to N.j_2.p only when S is true or Q() differs from it.
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        N.j_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, composerImpl, materialized)
                    val icon = E5_2.a()
                    // The icon color is a fixed literal passed through graphicslayer.C_2.d, not
                    // the tint field.
                    val iconTint = graphicslayer.C_2.d(4283215696L)
                    I2_2.a(icon, null, K0.o(modifierCompanion, 72f), iconTint, composerImpl, 3504, 0)
                    o0.b_2.h(composerImpl, K0.g(modifierCompanion, 16f))
                    val titleStyle = (composerImpl.k(m7.a) as l7).g
                    N6.b("\u4e0b\u5355\u6210\u529f\uff01", null, 0L, 0L, null, V1.k.g, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composerImpl, 196614, 0, 65502)
                    N6.b("\u5546\u5bb6\u6b63\u5728\u5904\u7406\u60a8\u7684\u8ba2\u5355", null,
                        (composerImpl.k(O0.z0_2.a) as y0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composerImpl, 6, 0, 131066)
                    o0.b_2.h(composerImpl, K0.g(modifierCompanion, 24f))
                    val contentPadding: B0_2 = O0.K_2.a
                    // The tint field feeds the button colors. sheetState, cast to O5.a_2, is
                    // passed first to E4_2.b together with the shared buttonContent.
                    val buttonColors = O0.K_2.a(tint, 0L, 0L, 0L, composerImpl, 14)
                    val buttonContent = OrderPageSingletons.buttonContent
                    E4_2.b(sheetState as O5.a_2, null, false, null, buttonColors, null, null, null, null, buttonContent,
                        composerImpl, 805306368, 494)
                    // In this branch the single c0 is closed by t() after s(); the else branch
                    // opens two and closes two.
                    composerImpl.s()
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1913844817)
                    val modifier = o0.b_2.B(modifierCompanion, padding)
                    // Only the fourth value, 100f, is given, with 7 as the last argument.
                    val contentPadding = o0.b_2.g(0.0f, 0.0f, 0.0f, 100f, 7)
                    composerImpl.c0(631004650)
                    val model = stateHolder as OrderViewModel
                    // The non-short-circuit or makes both i(model) and e(step) run on every pass.
                    // A new ShopLazyListContent is built when either reports true or when nothing
                    // has been stored yet. Otherwise the stored one is reused, even if the other
                    // state fields differ.
                    val invalid = composerImpl.i(model) or composerImpl.e(step)
                    var content = composerImpl.Q()
                    if (invalid || content === empty) {
                        content = ShopLazyListContent(cartItems, tint, addressItems, addressPicker, contactItems, model,
                            step, couponState, visible)
                        composerImpl.n0(content)
                    }
                    val function = content as Function1<*, *>
                    composerImpl.t()
                    P3_2.b(modifier, null, contentPadding, false, null, null, null, false, function, composerImpl, 384, 250)
                    composerImpl.t()
                }
                Unit
            }
            else -> {
                val sectionScope = p1 as o0.E_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // This is the same check as in kind 0 but without the g() step: the 0x11 bits must
                // equal 16 before F() is asked.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val icon = x6_2.a()
                val title = k4.A_2.a(2131820679, composer)
                val composerImpl = composer as S0.t_2
                composerImpl.c0(-779530178)
                var remembered = composerImpl.Q()
                if (remembered === empty) {
                    // Created only while Q() still holds the empty marker, so the action keeps the
                    // visible, cartItems and addressItems it captured first.
                    remembered = SettingsClickAction(3, visible, cartItems, addressItems)
                    composerImpl.n0(remembered)
                }
                val clickAction = remembered as O5.a_2
                composerImpl.t()
                SettingsComponents.SettingsItem(icon, title, null, tint, tint, false, false, clickAction, composerImpl,
                    12610560, 100)
                // These items are not shown for steps 18, 21 and 22
                if (step != 18 && step != 21 && step != 22) {
                    SettingsComponents.SettingsDivider(0, composerImpl)
                    val pickerIcon = l5_2.a()
                    val pickerState: j1_2<Any?> = addressPicker
                    // The addressPicker Boolean chooses between two string resources. It also
                    // decides whether the subtitle is shown: when the Boolean is false, the
                    // subtitle is null.
                    val pickerTitle = k4.A_2.a(if (pickerState.getValue() as Boolean) 2131820702 else 2131820652,
                        composerImpl)
                    composerImpl.c0(-779512296)
                    val pickerSubtitle = if (pickerState.getValue() as Boolean) k4.A_2.a(2131820654, composerImpl) else null
                    composerImpl.t()
                    val contactState: j1_2<Any?> = contactItems
                    val contactChecked = contactState.getValue() as Boolean
                    // Both flags come from contactItems: true shows the item checked and disabled,
                    // and false shows it unchecked and enabled.
                    val contactEnabled = !(contactState.getValue() as Boolean)
                    composerImpl.c0(-779503027)
                    var rememberedToggle = composerImpl.Q()
                    if (rememberedToggle === empty) {
                        rememberedToggle = SettingsToggleAction(6, couponState)
                        composerImpl.n0(rememberedToggle)
                    }
                    val toggleAction = rememberedToggle as O5.a_2
                    composerImpl.t()
                    SettingsComponents.SettingsItem(pickerIcon, pickerTitle, pickerSubtitle, tint, tint, contactChecked,
                        contactEnabled, toggleAction, composerImpl, 12610560, 0)
                    SettingsComponents.SettingsDivider(0, composerImpl)
                    val holderIcon = T0_2.a()
                    val holderTitle = k4.A_2.a(2131820664, composerImpl)
                    val holderState = stateHolder as c0_2<Any?>
                    // Checked comes from SettingsComponents.isChecked, while enabled negates the
                    // raw value of the same state. This toggle captures sheetState, not
                    // stateHolder.
                    val holderChecked = SettingsComponents.isChecked(holderState)
                    val holderEnabled = !(holderState.getValue() as Boolean)
                    composerImpl.c0(-779488210)
                    var rememberedHolderToggle = composerImpl.Q()
                    if (rememberedHolderToggle === empty) {
                        rememberedHolderToggle = SettingsToggleAction(7, sheetState as c0_2<Any?>)
                        composerImpl.n0(rememberedHolderToggle)
                    }
                    val holderToggleAction = rememberedHolderToggle as O5.a_2
                    composerImpl.t()
                    SettingsComponents.SettingsItem(holderIcon, holderTitle, null, tint, tint, holderChecked,
                        holderEnabled, holderToggleAction, composerImpl, 12610560, 4)
                }
                Unit
            }
        }
    }
}
