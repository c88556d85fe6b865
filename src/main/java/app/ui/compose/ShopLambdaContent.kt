/*
 * Renders one of eleven numbered fragments, kinds 0 to 10, or an option sheet for any other kind,
 * through one three-argument function whose invoke switches on kind. The four Any? slots owner,
 * callback, extra and lambdaArg hold different things per kind: c0_2 state holders, click actions
 * cast to O5.a_2, strings, a Context or a Y5.x_2. Each branch casts them on use, so a wrong kind
 * and slot pairing throws at the cast. Every branch casts p2 to S0.o_2 and p3 to Number, and only
 * kinds 0 and 1 read p1. Actions are held through Q() and n0(): a new one is built and passed to
 * n0() when its inputs report a change or Q() returns S0.n_2.a.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import D0.TwoValueActions
import D0.m_2
import O0.E4_2
import O0.I2_2
import O0.I5_2
import O0.K5_2
import O0.L5_2
import O0.FiveValueActions
import O0.M5_2
import O0.N6
import O0.O3_2
import O0.a0_2
import O0.d4_2
import O0.g0_2
import O0.l4_2
import O0.m2_2
import O0.y0_2
import O0.z4_2
import S0.b0_2
import S0.c0_2
import android.content.Context
import app.ui.common.ShopStyles
import app.ui.palette.SelectionColors
import app.ui3.CartItemAction
import app.ui.screens.CartItemCheckedChange
import app.ui.screens.CartItemComposables
import app.ui.screens.FirstInputSetter
import app.ui.screens.InputDialogComposables
import app.ui.screens.LoginDeviceComposables
import app.ui.screens.LogoutOtherDevicesAction
import app.ui.screens.MomentTab
import app.ui.screens.MomentsWidgets
import app.ui.screens.PointsToggleAction
import app.ui.screens.SecondInputSetter
import app.ui.screens.ShopWidgets
import app.ui.theme.AppColors
import app.ui.util.ComposeHelpers
import app.ui.util.OpenCouponSheetAction
import app.ui.util.SelectOptionAction
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.LoginDevice
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopCartItem
import com.belleno.app.data.model.ShopCheckoutPreview
import com.belleno.app.data.model.ShopPointsAccount
import com.belleno.app.data.model.ShopUserCoupon
import app.ui.B4_2
import app.ui.C4_2
import app.ui.M6
import app.ui.S4_2
import app.ui.c6_2
import app.ui.k0_2
import app.ui.o5_2
import app.dispatch2.B6_2
import app.dispatch2.D6_2
import app.dispatch2.S6
import app.dispatch2.V0_2
import app.dispatch2.x6_2
import k4.U2_2
import k4.b4_2
import kotlin.reflect.KFunction
import app.account.ui.P3_2
import graphicslayer.W_2
import o0.F0_2
import o0.H0_2
import o0.K0
import o0.n0_2
import o0.z0_2

/**
 * Compose content lambdas for several screens; [kind] selects which one [invoke] renders.
 */
class ShopLambdaContent private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?,
    @JvmField val lambdaArg: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind to 0. That branch of invoke reads owner as a Boolean holder, callback as a
     * nullable String holder, extra as a List holder and lambdaArg as the Y5.x_2 given to
     * ReloadOrdersAction.
     */
    constructor(owner: c0_2<Any?>?, callback: c0_2<Any?>?, extra: c0_2<Any?>?, lambdaArg: Y5.x_2?) :
        this(0, owner, callback, extra, lambdaArg)

    /**
     * Fixes kind to 4 for renderLoginDevices: owner holds the LoginDevice list, callback the
     * holder passed to both logout actions, extra the Context and lambdaArg the Y5.x_2. This
     * overload and the kind 5 one differ only in the type of the fourth parameter, so a bare null
     * there matches both and the caller must give it a type.
     */
    constructor(owner: c0_2<Any?>?, callback: c0_2<Any?>?, lambdaArg: Y5.x_2?, extra: Context?) :
        this(4, owner, callback, extra, lambdaArg)

    /**
     * Fixes kind to 5 for renderCartItem: owner and callback are the two holders handed to every
     * cart action, lambdaArg the Y5.x_2 scope and extra the ShopCartItem this row draws.
     */
    constructor(owner: c0_2<Any?>?, callback: c0_2<Any?>?, lambdaArg: Y5.x_2?, extra: ShopCartItem?) :
        this(5, owner, callback, extra, lambdaArg)

    /**
     * Takes kind explicitly and puts the first argument into lambdaArg, not owner. When every
     * other argument is a c0_2, this overload is more specific than the all-Any? one below and
     * wins, so the same argument list can land in different slots depending on which overload
     * resolves. Check the slot each kind reads before calling.
     */
    constructor(lambdaArg: Any?, owner: c0_2<Any?>?, callback: c0_2<Any?>?, extra: c0_2<Any?>?, kind: Int) :
        this(kind, owner, callback, extra, lambdaArg)

    /**
     * Arguments go to owner, callback, extra and lambdaArg in the order written. Nothing checks
     * kind; any value other than 0 to 10, negatives included, runs the option-sheet branch of
     * invoke.
     */
    constructor(owner: Any?, callback: Any?, extra: Any?, lambdaArg: Any?, kind: Int) :
        this(kind, owner, callback, extra, lambdaArg)

    /**
     * Draws the device list held in owner. An empty list gives one padded box with a resource
     * string. Otherwise each device gets a row, and if any device is not current, a divider and a
     * logout-others button follow the rows. p1 is ignored and the result is always Unit.
     */
    private fun renderLoginDevices(@Suppress("UNUSED_PARAMETER") p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        // Skip test on the flag word: the bits under 0x11 must equal 16 exactly. For example
        // changed = 16 passes, and if F() is true W() runs and nothing below is emitted; changed =
        // 17 or 0 never takes this path. The other render methods and the inline kinds 2, 3, 6, 7
        // and the fallback use the same test.
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val devicesState = owner as c0_2<Any?>
            // Emptiness is decided from this read, but the holder is read again for the loop, the
            // last-row check and the any() test, so each of those sees the value current at its
            // own read.
            val devicesEmpty = (devicesState.value as List<*>).isEmpty()
            val modifier = g1.o_2.a
            if (!devicesEmpty) {
                val composerImpl = composer as S0.t_2
                // Both keys open groups that stay open across the whole loop. The inner one is
                // closed by the t() right after the loop, and the outer one by the t() after the
                // logout-others block, whether or not that block runs.
                composerImpl.c0(1164560056)
                composerImpl.c0(730303046)
                val iterator = (devicesState.value as List<*>).iterator()
                val emptyValue = S0.n_2.a
                val messageState = callback as c0_2<Any?>
                // messageState, scope and context are shared by every device's action; only device
                // changes from row to row.
                while (iterator.hasNext()) {
                    val device = iterator.next() as LoginDevice
                    val rowFill = K0.e(modifier, 1.0f)
                    // largeSpacing (14) and smallSpacing (10) are reused: 14 also feeds the
                    // divider modifier between rows, and 10 the spacer between the icon and the
                    // text column.
                    val largeSpacing = 14f
                    val smallSpacing = 10f
                    val rowModifier = o0.b_2.D(rowFill, largeSpacing, smallSpacing)
                    val centerVertically = g1.c_2.k
                    val rowPolicy = F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48)
                    // Each node is set up in one fixed order. The key comes from T.hashCode(), the
                    // locals from m() and the materialized modifier from g1.a_2.d. Then g0() runs,
                    // then l(nodeFactory) when S is true or q0() otherwise, then policy, locals,
                    // key and modifier are written through S0.i_2. Keep the key and locals reads
                    // ahead of g0() as written.
                    val rowKey = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = g1.a_2.d(composerImpl, rowModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composerImpl, rowPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composerImpl, rowLocals)
                    val setCompositeKey = G1.g_2.g
                    S0.i_2.x(composerImpl, rowKey, setCompositeKey)
                    val applyCompositeKey = G1.g_2.h
                    S0.i_2.G(composerImpl, applyCompositeKey)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composerImpl, rowMaterialized)
                    val deviceIcon = V0_2.a()
                    val iconTint = AppColors.deviceIcon
                    // Device icon at size 20, tinted with AppColors.deviceIcon; no content
                    // description is passed.
                    I2_2.a(deviceIcon, null, K0.o(modifier, 20f), iconTint, composerImpl, 3504, 0)
                    o0.b_2.h(composerImpl, K0.s(modifier, smallSpacing))
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight 1.0 goes through U2_2.c with Float.MAX_VALUE, is wrapped with
                    // true in n0_2, and becomes the whole modifier of the text column instead of
                    // g1.o_2.a.
                    val weight = n0_2(U2_2.c(1.0f, Float.MAX_VALUE), true)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composerImpl, 0)
                    val columnKey = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = g1.a_2.d(composerImpl, weight)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composerImpl, columnPolicy)
                    S0.i_2.K(setLocals, composerImpl, columnLocals)
                    k0_2.s(columnKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey)
                    S0.i_2.K(setModifier, composerImpl, columnMaterialized)
                    var deviceName = device.deviceName
                    // The null check and the resource lookup sit inside their own c0()/t() group,
                    // so the group is emitted whether deviceName is null or not.
                    composerImpl.c0(-689972596)
                    if (deviceName == null) {
                        deviceName = k4.A_2.a(2131821132, composerImpl)
                    }
                    composerImpl.t()
                    val nameSize = b4_2.b(14)
                    val medium = V1.k.e
                    N6.c(deviceName, null, AppColors.textPrimary, nameSize, null, medium, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composerImpl, 1597824, 0, 262058)
                    // A null lastActiveAt still yields a text node, with empty text, so every row
                    // keeps both lines.
                    val lastActiveAt = device.lastActiveAt ?: ""
                    val lastActiveSize = b4_2.b(12)
                    N6.c(lastActiveAt, null, AppColors.textSecondary, lastActiveSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122)
                    composerImpl.s()
                    // The current device gets a resource label in AppColors.currentBadge and no
                    // action. Any other device gets a logout button. The two branches open groups
                    // with different c0() keys.
                    val current = device.isCurrent
                    if (current) {
                        composerImpl.c0(1715385375)
                        val currentLabel = k4.A_2.a(2131821121, composerImpl)
                        val currentSize = b4_2.b(12)
                        N6.c(currentLabel, null, AppColors.currentBadge, currentSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122)
                        composerImpl.t()
                    } else {
                        composerImpl.c0(1715569453)
                        composerImpl.c0(-1053036108)
                        val scope = lambdaArg as Y5.x_2
                        // The action is rebuilt when scope (through i), device (through g) or
                        // context (through i) reports a change, or when Q() returns S0.n_2.a. With
                        // the same scope, device and context as before, the FiveValueActions built
                        // earlier is used again.
                        val scopeChanged = composerImpl.i(scope) or composerImpl.g(device)
                        val context = extra as Context
                        val inputsChanged = scopeChanged or composerImpl.i(context)
                        var logoutAction = composerImpl.Q()
                        if (inputsChanged || logoutAction == emptyValue) {
                            // FiveValueActions gets the scope, this device, the context and both
                            // holders, plus the constant 15 passed through as written.
                            logoutAction = FiveValueActions(scope, device, context, devicesState, messageState, 15)
                            composerImpl.n0(logoutAction)
                        }
                        val onLogout = logoutAction as O5.a_2
                        composerImpl.t()
                        E4_2.r(onLogout, null, false, null, null, null, null, null, null,
                            LoginDeviceComposables.logoutLabel, composerImpl, 805306368, 510)
                        composerImpl.t()
                    }
                    // Every row but the last is followed by a divider.
                    if (device != C5.n_2.K(k0_2.g(composerImpl, true, 730356778, devicesState) as List<*>)) {
                        // The divider modifier takes largeSpacing (14) as its first value, with
                        // 0.0f and 2 after it. The divider before the logout-others button uses 16
                        // in the same position.
                        E4_2.g(o0.b_2.E(modifier, largeSpacing, 0.0f, 2), 0.0f, AppColors.divider, composerImpl, 390, 2)
                    }
                    composerImpl.t()
                }
                composerImpl.t()
                val allDevices = devicesState.value as List<*>
                // any() runs on a fresh read of the list. For a list holding only the current
                // device nothing is added; for the current device plus another, a divider and the
                // logout-others button appear.
                if (allDevices.any { !(it as LoginDevice).isCurrent }) {
                    E4_2.g(o0.b_2.E(modifier, 16f, 0.0f, 2), 0.0f, AppColors.divider, composerImpl, 390, 2)
                    composerImpl.c0(730368529)
                    val scope = lambdaArg as Y5.x_2
                    // Unlike the per-device action, this one depends on no device: only a change
                    // in scope or context rebuilds it.
                    val scopeChanged = composerImpl.i(scope)
                    val context = extra as Context
                    val inputsChanged = scopeChanged or composerImpl.i(context)
                    var logoutOthers = composerImpl.Q()
                    if (inputsChanged || logoutOthers == emptyValue) {
                        // LogoutOtherDevicesAction gets the scope, the context and both holders,
                        // plus the constant 2 passed through as written.
                        val action = LogoutOtherDevicesAction(scope, context, devicesState, messageState, 2)
                        composerImpl.n0(action)
                        logoutOthers = action
                    }
                    val onLogoutOthers = logoutOthers as O5.a_2
                    composerImpl.t()
                    // This button takes full width through K0.e(modifier, 1.0f), while each
                    // per-device logout button gets no modifier.
                    E4_2.r(onLogoutOthers, K0.e(modifier, 1.0f), false, null, null, null, null, null, null,
                        LoginDeviceComposables.logoutOthersLabel, composerImpl, 805306416, 508)
                }
                composerImpl.t()
            } else {
                val composerImpl = composer as S0.t_2
                composerImpl.c0(1164247452)
                // Empty-list box: full width, padding value 24, content placed with g1.c_2.a. Its
                // text is a resource string at size 14 in AppColors.textSecondary.
                val boxModifier = o0.b_2.C(K0.e(modifier, 1.0f), 24f)
                val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                val boxKey = composerImpl.T.hashCode()
                val boxLocals = composerImpl.m()
                val boxMaterialized = g1.a_2.d(composerImpl, boxModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composerImpl, boxPolicy)
                S0.i_2.K(G1.g_2.e, composerImpl, boxLocals)
                S0.i_2.x(composerImpl, boxKey, G1.g_2.g)
                S0.i_2.G(composerImpl, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composerImpl, boxMaterialized)
                val emptyText = k4.A_2.a(2131821124, composerImpl)
                val emptySize = b4_2.b(14)
                N6.c(emptyText, null, AppColors.textSecondary, emptySize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 24960, 0, 262122)
                // s() closes the box node and t() the group opened with key 1164247452.
                composerImpl.s()
                composerImpl.t()
            }
        }
        return Unit
    }

    /**
     * Draws one cart row for the ShopCartItem in extra: checkbox, image, a name and price column,
     * then a quantity stepper with decrease and increase buttons and a remove button. Every action
     * gets owner and callback as holders and lambdaArg as the Y5.x_2 scope. Each is held through
     * Q()/n0() and rebuilt when scope or item reports a change.
     */
    private fun renderCartItem(@Suppress("UNUSED_PARAMETER") p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val modifier = g1.o_2.a
            val rowModifier = o0.b_2.C(K0.e(modifier, 1.0f), 12f)
            val centerVertically = g1.c_2.k
            val startArrangement = o0.m_2.a
            val rowPolicy = F0_2.a(startArrangement, centerVertically, composer, 48)
            val composerImpl = composer as S0.t_2
            val rowKey = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowMaterialized = g1.a_2.d(composer, rowModifier)
            val nodeFactory = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, rowLocals)
            val setCompositeKey = G1.g_2.g
            S0.i_2.x(composer, rowKey, setCompositeKey)
            val applyCompositeKey = G1.g_2.h
            S0.i_2.G(composer, applyCompositeKey)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, rowMaterialized)
            val item = extra as ShopCartItem
            // checked is read from the item given at construction, on each composition of this
            // row.
            val checked = item.checked
            composerImpl.c0(1021036458)
            val scope = lambdaArg as Y5.x_2
            // The toggle is rebuilt when scope or item reports a change through i(), or when Q()
            // returns S0.n_2.a.
            val toggleChanged = composerImpl.i(scope) or composerImpl.i(item)
            var checkedChange = composerImpl.Q()
            val emptyValue = S0.n_2.a
            val cartState = owner as c0_2<Any?>
            val messageState = callback as c0_2<Any?>
            if (toggleChanged || checkedChange == emptyValue) {
                // CartItemCheckedChange gets the cart holder, the message holder, scope and item.
                // It is then cast to Function1<Any?, Unit> and passed to g0_2.a together with
                // checked.
                checkedChange = CartItemCheckedChange(cartState, messageState, scope, item)
                composerImpl.n0(checkedChange)
            }
            val onCheckedChange = checkedChange as Function1<Any?, Unit>
            composerImpl.t()
            val checkboxDefault = a0_2.a
            val accent = ShopWidgets.accentColor
            // Checkbox colors come from a0_2.a with ShopWidgets.accentColor; the same accent
            // colors the price text below.
            g0_2.a(checked, onCheckedChange, null, false, a0_2.a(accent, 0L, composer, 62), null, composer, 0)
            val product = item.product
            val images = product?.images
            // The image source is C5.n_2.E applied to product.images. A null product or a null
            // image list passes null as the model to AsyncImage.
            val imageUrl = if (images != null) C5.n_2.E(images) as String? else null
            val imageModifier = K0.o(modifier, 72f)
            val corner = 8f
            // The image is 72 square and is shaped with corner (8) through x0.e_2.b. The same 8 is
            // later the padding value around the quantity text.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(imageUrl, null, k1.h_2.c(imageModifier, x0.e_2.b(corner)), null,
                null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024)
            o0.b_2.h(composer, K0.s(modifier, 10f))
            if (!(1.0f > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = n0_2(U2_2.c(1.0f, Float.MAX_VALUE), true)
            val topArrangement = o0.m_2.c
            val infoPolicy = o0.C_2.a(topArrangement, g1.c_2.o, composer, 0)
            val infoKey = composerImpl.T.hashCode()
            val infoLocals = composerImpl.m()
            val infoMaterialized = g1.a_2.d(composer, weight)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, infoPolicy)
            S0.i_2.K(setLocals, composer, infoLocals)
            k0_2.r(infoKey, composer, setCompositeKey, composer, applyCompositeKey)
            S0.i_2.K(setModifier, composer, infoMaterialized)
            val nameProduct = item.product
            // A null product gives an empty name. It is drawn at size 13, with b4_2.b(18) passed
            // in the same call.
            val name = nameProduct?.name ?: ""
            N6.c(name, null, 0L, b4_2.b(13), null, null, null, 0L, null, null, b4_2.b(18), 0, false, 2, 0, null, null,
                composer, 24576, 24624, 243694)
            o0.b_2.h(composer, K0.g(modifier, 6f))
            val priceProduct = item.product
            // Price text is a currency prefix followed by price.toString(). A null product falls
            // back to the Int literal 0, so it renders as the prefix and "0" whatever type price
            // has.
            val priceText = "\u00a5" + (if (priceProduct != null) priceProduct.price else 0).toString()
            val semiBold = V1.k.g
            N6.c(priceText, null, accent, b4_2.b(15), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 1597824, 0, 262058)
            composerImpl.s()
            // The controls column places its children with g1.c_2.s and holds the stepper row and
            // the remove button.
            val controlsPolicy = o0.C_2.a(topArrangement, g1.c_2.s, composer, 48)
            val controlsKey = composerImpl.T.hashCode()
            val controlsLocals = composerImpl.m()
            val controlsMaterialized = g1.a_2.d(composer, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, controlsPolicy)
            S0.i_2.K(setLocals, composer, controlsLocals)
            k0_2.r(controlsKey, composer, setCompositeKey, composer, applyCompositeKey)
            S0.i_2.K(setModifier, composer, controlsMaterialized)
            val stepperPolicy = F0_2.a(startArrangement, centerVertically, composer, 48)
            val stepperKey = composerImpl.T.hashCode()
            val stepperLocals = composerImpl.m()
            val stepperMaterialized = g1.a_2.d(composer, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, stepperPolicy)
            S0.i_2.K(setLocals, composer, stepperLocals)
            k0_2.r(stepperKey, composer, setCompositeKey, composer, applyCompositeKey)
            S0.i_2.K(setModifier, composer, stepperMaterialized)
            composerImpl.c0(916703362)
            // Decrease is keyed on item, then scope. A change in either, or Q() returning
            // S0.n_2.a, builds a new CartItemAction.
            val decreaseChanged = composerImpl.i(item) or composerImpl.i(scope)
            var decreaseAction = composerImpl.Q()
            if (decreaseChanged || decreaseAction == emptyValue) {
                // This CartItemAction call uses the four-argument form with cartState first.
                // Increase and remove use a five-argument form that starts with scope and item and
                // ends in 1 or 2, so the overload chosen sets decrease apart from the other two.
                decreaseAction = CartItemAction(cartState, messageState, scope, item)
                composerImpl.n0(decreaseAction)
            }
            val onDecrease = decreaseAction as O5.a_2
            composerImpl.t()
            val buttonSize = 28f
            // Decrease and increase buttons are both 28 square and take their icons from
            // CartItemComposables.
            E4_2.i(onDecrease, K0.o(modifier, buttonSize), false, null, null, null, CartItemComposables.decreaseIcon,
                composer, 1572912, 60)
            // Quantity is shown with toString() and no bound check, so whatever count the item
            // holds is displayed.
            N6.c(item.quantity.toString(), o0.b_2.E(modifier, corner, 0.0f, 2), 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
            composerImpl.c0(916725163)
            val increaseChanged = composerImpl.i(scope) or composerImpl.i(item)
            var increaseAction = composerImpl.Q()
            if (increaseChanged || increaseAction == emptyValue) {
                // Increase passes 1 as the last argument; remove below passes 2 with otherwise the
                // same arguments.
                increaseAction = CartItemAction(scope, item, cartState, messageState, 1)
                composerImpl.n0(increaseAction)
            }
            val onIncrease = increaseAction as O5.a_2
            composerImpl.t()
            E4_2.i(onIncrease, K0.o(modifier, buttonSize), false, null, null, null, CartItemComposables.increaseIcon,
                composer, 1572912, 60)
            // The remove action's change check goes through k0_2.A with true, key 1523001538 and
            // scope, ORed with i(item).
            val removeChanged = k0_2.A(composerImpl, true, 1523001538, scope) or composerImpl.i(item)
            var removeAction = composerImpl.Q()
            if (removeChanged || removeAction == emptyValue) {
                removeAction = CartItemAction(scope, item, cartState, messageState, 2)
                composerImpl.n0(removeAction)
            }
            val onRemove = removeAction as O5.a_2
            composerImpl.t()
            // Remove is drawn with E4_2.r and CartItemComposables.removeLabel, the same call shape
            // as the device logout button.
            E4_2.r(onRemove, null, false, null, null, null, null, null, null, CartItemComposables.removeLabel,
                composer, 805306368, 510)
            composerImpl.s()
            composerImpl.s()
        }
        return Unit
    }

    /**
     * Draws an address card from the ShopAddress in owner: a header with name, phone and default
     * tag, the full address text, a thin line, then action buttons. callback is the action for the
     * check-circle button, shown only for non-default addresses. extra is the edit action and
     * lambdaArg the delete action; all three are cast to O5.a_2 on use.
     */
    private fun renderAddressCard(@Suppress("UNUSED_PARAMETER") p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val modifier = g1.o_2.a
            val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
            val composerImpl = composer as S0.t_2
            val columnKey = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnMaterialized = g1.a_2.d(composer, modifier)
            val nodeFactory = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, columnLocals)
            val setCompositeKey = G1.g_2.g
            S0.i_2.x(composer, columnKey, setCompositeKey)
            val applyCompositeKey = G1.g_2.h
            S0.i_2.G(composer, applyCompositeKey)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, columnMaterialized)
            val centerVertically = g1.c_2.k
            val startArrangement = o0.m_2.a
            val headerPolicy = F0_2.a(startArrangement, centerVertically, composer, 48)
            val headerKey = composerImpl.T.hashCode()
            val headerLocals = composerImpl.m()
            val headerMaterialized = g1.a_2.d(composer, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, headerPolicy)
            S0.i_2.K(setLocals, composer, headerLocals)
            k0_2.r(headerKey, composer, setCompositeKey, composer, applyCompositeKey)
            S0.i_2.K(setModifier, composer, headerMaterialized)
            val address = owner as ShopAddress
            val name = address.name
            // A null name is replaced by a fixed one-character placeholder, and a null phone by an
            // empty string.
            val nameText = name ?: "\u2014"
            val nameSize = b4_2.b(16)
            val bold = V1.k.f
            N6.c(nameText, null, AppColors.onSurface(composer), nameSize, null, bold, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 1597440, 0, 262058)
            val gap = 10f
            o0.b_2.h(composer, K0.s(modifier, gap))
            val phone = address.phone
            val phoneText = phone ?: ""
            val phoneSize = b4_2.b(13)
            N6.c(phoneText, null, AppColors.onSurfaceMuted(composer), phoneSize, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 24576, 0, 262122)
            // H0_2.a(1.0f) is placed between the phone text and the default tag in the header row.
            o0.b_2.h(composer, H0_2.a(1.0f))
            composerImpl.c0(9227848)
            // The tag is drawn only when isDefault is true; the surrounding c0()/t() pair is
            // emitted either way.
            if (address.isDefault) {
                ShopStyles.tag(ShopStyles.defaultTagLabel, b4_2.b(9), composer, 438, 0)
            }
            composerImpl.t()
            composerImpl.s()
            val spacing = 8f
            o0.b_2.h(composer, K0.g(modifier, spacing))
            // Province, city and district go in that order through C5.m_2.z and C5.n_2.J with a
            // one-space separator. Two spaces and the detail, empty when null, are appended, and
            // V5.q_2.c0 is applied to the whole string before toString(). With a null detail the
            // string passed to V5.q_2.c0 ends in those two spaces.
            val region = C5.n_2.J(C5.m_2.z(arrayOf(address.province, address.city, address.district)), " ", null,
                null, null, 62)
            val detail = address.detail
            val fullAddress = V5.q_2.c0(region + "  " + (detail ?: "")).toString()
            val addressSize = b4_2.b(13)
            val addressLineHeight = b4_2.b(19)
            val addressColor = AppColors.onSurface(composer)
            N6.c(fullAddress, null, addressColor, addressSize, null, null, null, 0L, null, null, addressLineHeight, 0,
                false, 0, 0, null, null, composer, 24576, 48, 260074)
            // Separator: a box of height 0.5 filled with AppColors.outlineColor, its width set by
            // ComposeHelpers.spacedFillWidth with gap (10) and 1.0f.
            o0.t_2.a(i0.z.g(K0.g(ComposeHelpers.spacedFillWidth(modifier, gap, composer, modifier, 1.0f), 0.5f),
                AppColors.outlineColor(composer), graphicslayer.C_2.b), composer, 0)
            o0.b_2.h(composer, K0.g(modifier, spacing))
            val actionsPolicy = F0_2.a(startArrangement, centerVertically, composer, 48)
            val actionsKey = composerImpl.T.hashCode()
            val actionsLocals = composerImpl.m()
            val actionsMaterialized = g1.a_2.d(composer, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, actionsPolicy)
            S0.i_2.K(setLocals, composer, actionsLocals)
            k0_2.r(actionsKey, composer, setCompositeKey, composer, applyCompositeKey)
            S0.i_2.K(setModifier, composer, actionsMaterialized)
            composerImpl.c0(9253204)
            // The check-circle action appears only for non-default addresses, so a default address
            // shows edit and delete alone.
            if (!address.isDefault) {
                // The vector is built the first time it is needed and stored in x6_2.a, and later
                // compositions of any card read it from there. The path numbers are kept as given.
                var checkIcon = x6_2.a
                if (checkIcon == null) {
                    val builder = t1.e_2("Outlined.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = app.graphics.G_2.a
                    val fill = W_2(n1.t_2.b)
                    val path = B.p_2.e(12.0f, 2.0f)
                    path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.l(4.48f, 10.0f, 10.0f, 10.0f)
                    path.l(10.0f, -4.48f, 10.0f, -10.0f)
                    path.k(17.52f, 2.0f, 12.0f, 2.0f)
                    path.b()
                    path.i(12.0f, 20.0f)
                    path.d(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    path.l(3.59f, -8.0f, 8.0f, -8.0f)
                    path.l(8.0f, 3.59f, 8.0f, 8.0f)
                    path.l(-3.59f, 8.0f, -8.0f, 8.0f)
                    B.p_2.n(path, 16.59f, 7.58f, 10.0f, 14.17f)
                    path.h(-2.59f, -2.58f)
                    path.g(6.0f, 13.0f)
                    B.p_2.v(path, 4.0f, 4.0f, 8.0f, -8.0f)
                    t1.e_2.a(builder, path.a, 0, fill)
                    checkIcon = builder.b()
                    x6_2.a = checkIcon
                }
                // callback is cast to O5.a_2 here; the edit and delete buttons take extra and
                // lambdaArg. All three labels are fixed escaped strings kept in source.
                B4_2.c(checkIcon, "\u8bbe\u4e3a\u9ed8\u8ba4", callback as O5.a_2, 0L, composer, 48, 8)
                o0.b_2.h(composer, K0.s(modifier, 14f))
            }
            composerImpl.t()
            o0.b_2.h(composer, H0_2.a(1.0f))
            B4_2.c(D6_2.a(), "\u7f16\u8f91", extra as O5.a_2, 0L, composer, 48, 8)
            o0.b_2.h(composer, K0.s(modifier, 14f))
            val deleteIcon = B6_2.a()
            val deleteTint = ShopStyles.accentColor
            // Delete differs from the other two calls: it passes ShopStyles.accentColor instead of
            // 0L, and 3120 and 0 instead of 48 and 8.
            B4_2.c(deleteIcon, "\u5220\u9664", lambdaArg as O5.a_2, deleteTint, composer, 3120, 0)
            composerImpl.s()
            composerImpl.s()
        }
        return Unit
    }

    /**
     * Draws the coupon row. owner holds the selected ShopUserCoupon or null, callback the nullable
     * ShopCheckoutPreview, extra the list of available coupons, and lambdaArg a holder passed to
     * the sheet action. The icon comes from S6.a().
     */
    private fun renderCouponItem(@Suppress("UNUSED_PARAMETER") p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val couponIcon = S6.a()
            val selectedCoupon = owner as c0_2<Any?>
            val coupon = selectedCoupon.value as ShopUserCoupon?
            val availableCoupons = extra as c0_2<Any?>
            val summaryText: String
            // With a coupon selected, the summary is a minus-and-currency prefix plus the
            // formatted amount. Without one, it is a fixed text for an empty list, or else the
            // count and a suffix. Example: no selection and 3 available coupons passes 3 and the
            // suffix to N.j_2.g.
            if (coupon != null) {
                val preview = (callback as c0_2<Any?>).value as ShopCheckoutPreview?
                val summary = preview?.summary
                // The preview's couponAmount wins over the coupon's own amount: a coupon of amount
                // 10 with a preview summary of 8 shows 8. With no preview or no summary, the
                // coupon's 10 is used.
                val couponAmount = if (summary != null) {
                    summary.couponAmount
                } else {
                    (selectedCoupon.value as ShopUserCoupon?)!!.amount
                }
                summaryText = u.o_2.e("-\u00a5", ShopStyles.formatAmount(couponAmount))
            } else {
                summaryText = if ((availableCoupons.value as List<*>).isEmpty()) "\u6682\u65e0\u53ef\u7528"
                else N.j_2.g((availableCoupons.value as List<*>).size, " \u5f20\u53ef\u7528")
            }
            val composerImpl = composer as S0.t_2
            composerImpl.c0(-587323636)
            // The value text uses ShopStyles.accentColor when a coupon is selected, and
            // AppColors.onSurfaceMuted otherwise.
            val valueColor = if ((selectedCoupon.value as ShopUserCoupon?) != null) ShopStyles.accentColor
            else AppColors.onSurfaceMuted(composerImpl)
            // The sheet action is built only when the value from androidx.media3.extractor.b_2.j
            // equals S0.n_2.a. There is no change check, so it keeps the holders it was first
            // given even if a later instance carries others.
            var openSheet = androidx.media3.extractor.b_2.j(composerImpl, false, -587320195)
            if (openSheet == S0.n_2.a) {
                openSheet = OpenCouponSheetAction(availableCoupons, lambdaArg as c0_2<Any?>, 25)
                composerImpl.n0(openSheet)
            }
            val onClick = openSheet as O5.a_2
            composerImpl.t()
            // C4_2.g gets the icon, the fixed title, the summary, the color and the click action
            // in that order; 24624 and 0 are passed as given.
            C4_2.g(couponIcon, "\u4f18\u60e0\u5238", summaryText, valueColor, onClick, composerImpl, 24624, 0)
        }
        return Unit
    }

    /**
     * Draws the points row. lambdaArg holds the used-points count, owner the nullable
     * ShopCheckoutPreview, callback the nullable ShopPointsAccount, and extra the holder given to
     * PointsToggleAction.
     */
    private fun renderPointsItem(@Suppress("UNUSED_PARAMETER") p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            // The icon is built once and kept in k4.StarsIconCache.a for every later composition.
            var pointsIcon = k4.StarsIconCache.a
            if (pointsIcon == null) {
                val builder = t1.e_2("Outlined.Stars", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = app.graphics.G_2.a
                val fill = W_2(n1.t_2.b)
                val path = B.p_2.e(11.99f, 2.0f)
                path.c(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.l(4.47f, 10.0f, 9.99f, 10.0f)
                path.c(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                path.k(17.52f, 2.0f, 11.99f, 2.0f)
                B.p_2.w(path, 19.47f, 9.16f, -5.01f, -0.43f)
                path.h(-2.0f, -4.71f)
                path.d(3.21f, 0.19f, 5.91f, 2.27f, 7.01f, 5.14f)
                B.p_2.n(path, 14.4f, 15.42f, 12.0f, 13.98f)
                path.h(-2.39f, 1.44f)
                path.h(0.63f, -2.72f)
                path.h(-2.11f, -1.83f)
                path.h(2.78f, -0.24f)
                path.g(12.0f, 8.06f)
                path.h(1.09f, 2.56f)
                path.h(2.78f, 0.24f)
                B.p_2.v(path, -2.11f, 1.83f, 0.64f, 2.73f)
                path.i(11.54f, 4.02f)
                path.h(-2.0f, 4.72f)
                path.h(-5.02f, 0.43f)
                path.d(1.1f, -2.88f, 3.8f, -4.97f, 7.02f, -5.15f)
                path.b()
                path.i(4.0f, 12.0f)
                path.d(0.0f, -0.64f, 0.08f, -1.26f, 0.23f, -1.86f)
                path.h(3.79f, 3.28f)
                path.h(-1.11f, 4.75f)
                path.c(5.13f, 16.7f, 4.0f, 14.48f, 4.0f, 12.0f)
                B.p_2.n(path, 7.84f, 18.82f, 12.0f, 16.31f)
                path.h(4.16f, 2.5f)
                path.d(-1.22f, 0.75f, -2.64f, 1.19f, -4.17f, 1.19f)
                path.d(-1.52f, 0.0f, -2.94f, -0.44f, -4.15f, -1.18f)
                B.p_2.w(path, 17.09f, 18.17f, -1.11f, -4.75f)
                path.h(3.79f, -3.28f)
                path.d(0.14f, 0.59f, 0.23f, 1.22f, 0.23f, 1.86f)
                path.d(0.0f, 2.48f, -1.14f, 4.7f, -2.91f, 6.17f)
                path.b()
                t1.e_2.a(builder, path.a, 0, fill)
                pointsIcon = builder.b()
                k4.StarsIconCache.a = pointsIcon
            }
            // lambdaArg is cast to b0_2 and then to S0.k0_2. The count is read with e() three
            // times in this method: for the test, for the text and for the color.
            val usedPoints = lambdaArg as b0_2 as S0.k0_2
            val summaryText: String
            // Above 0, the text is a fixed prefix, the count, then a minus-and-currency part with
            // the preview's pointsAmount, or 0.0 without preview or summary. Example: 200 used
            // with pointsAmount 2.0 gives the prefix, "200", two spaces, then the minus part built
            // from ShopStyles.formatAmount(2.0). At 0 or below, the balance (0 for a null account)
            // goes to k0_2.i with another prefix.
            if (usedPoints.e() > 0) {
                val used = usedPoints.e()
                val preview = (owner as c0_2<Any?>).value as ShopCheckoutPreview?
                val summary = preview?.summary
                val pointsAmount = if (summary != null) summary.pointsAmount else 0.0
                summaryText = "\u5df2\u7528 " + used + "  -\u00a5" + ShopStyles.formatAmount(pointsAmount)
            } else {
                val account = (callback as c0_2<Any?>).value as ShopPointsAccount?
                summaryText = k0_2.i(if (account != null) account.balance else 0, "\u53ef\u7528 ")
            }
            val composerImpl = composer as S0.t_2
            composerImpl.c0(-587302075)
            // The accent color follows the same e() > 0 test as the summary text.
            val valueColor = if (usedPoints.e() > 0) ShopStyles.accentColor else AppColors.onSurfaceMuted(composerImpl)
            // Built once, when the value read equals S0.n_2.a, with no change check; it keeps the
            // extra holder it was first given.
            var togglePoints = androidx.media3.extractor.b_2.j(composerImpl, false, -587298878)
            if (togglePoints == S0.n_2.a) {
                togglePoints = PointsToggleAction(9, extra as c0_2<Any?>)
                composerImpl.n0(togglePoints)
            }
            val onClick = togglePoints as O5.a_2
            composerImpl.t()
            C4_2.g(pointsIcon, "\u79ef\u5206\u62b5\u6263", summaryText, valueColor, onClick, composerImpl, 24624, 0)
        }
        return Unit
    }

    /**
     * Kinds 4, 5, 8, 9 and 10 go to the private render methods; the rest are drawn inline.
     * emptyValue and modifier are read before the switch and shared by the inline branches.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val emptyValue = S0.n_2.a
        val modifier = g1.o_2.a
        when (kind) {
            0 -> {
                val padding = p1 as z0_2
                val composer = p2 as S0.o_2
                var changed = (p3 as Number).toInt()
                // Kind 0 adds its own change bits for padding when the bits under 0x6 are clear:
                // g(padding) true adds 4, false adds 2. Example: p3 = 0 with an unchanged padding
                // gives changed = 2, and 2 and 0x13 = 2, not 18, so composition goes on. Only a
                // masked value of 18 lets F() decide a skip.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as S0.t_2).g(padding)) 4 else 2
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val loadingState = owner as c0_2<Any?>
                val loading = loadingState.value as Boolean
                val center = g1.c_2.e
                // States are checked in this order: loading, then a non-null error, then an empty
                // order list; the list is drawn only when all three fail. Loading true with an
                // error set still shows the loading box.
                if (loading) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-416179669)
                    // The box uses K0.c with the incoming padding and places content with
                    // g1.c_2.e; z4_2.c is drawn with default arguments.
                    val boxModifier = o0.b_2.B(K0.c, padding)
                    val boxPolicy = o0.t_2.d(center, false)
                    val boxKey = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = g1.a_2.d(composerImpl, boxModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composerImpl, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composerImpl, boxLocals)
                    val setCompositeKey = G1.g_2.g
                    // Here the key is written through N.j_2.p only when S is true or Q() differs
                    // from boxKey, instead of through the S0.i_2.x and S0.i_2.G pair the render
                    // methods use.
                    if (composerImpl.S || composerImpl.Q() != boxKey) {
                        N.j_2.p(boxKey, composerImpl, boxKey, setCompositeKey)
                    }
                    S0.i_2.K(G1.g_2.d, composerImpl, boxMaterialized)
                    z4_2.c(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                    composerImpl.s()
                    composerImpl.t()
                } else {
                    val errorState = callback as c0_2<Any?>
                    val error = errorState.value as String?
                    val ordersState = extra as c0_2<Any?>
                    if (error != null) {
                        val composerImpl = composer as S0.t_2
                        composerImpl.c0(-416174470)
                        val boxModifier = o0.b_2.B(K0.c, padding)
                        val boxPolicy = o0.t_2.d(center, false)
                        val boxKey = composerImpl.T.hashCode()
                        val boxLocals = composerImpl.m()
                        val boxMaterialized = g1.a_2.d(composerImpl, boxModifier)
                        val nodeFactory = G1.g_2.b
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.q0()
                        }
                        val setMeasurePolicy = G1.g_2.f
                        S0.i_2.K(setMeasurePolicy, composerImpl, boxPolicy)
                        val setLocals = G1.g_2.e
                        S0.i_2.K(setLocals, composerImpl, boxLocals)
                        val setCompositeKey = G1.g_2.g
                        if (composerImpl.S || composerImpl.Q() != boxKey) {
                            N.j_2.p(boxKey, composerImpl, boxKey, setCompositeKey)
                        }
                        val setModifier = G1.g_2.d
                        S0.i_2.K(setModifier, composerImpl, boxMaterialized)
                        val centerHorizontally = g1.c_2.s
                        val columnPolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, composerImpl, 48)
                        val columnKey = composerImpl.T.hashCode()
                        val columnLocals = composerImpl.m()
                        val columnMaterialized = g1.a_2.d(composerImpl, modifier)
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, composerImpl, columnPolicy)
                        S0.i_2.K(setLocals, composerImpl, columnLocals)
                        if (composerImpl.S || composerImpl.Q() != columnKey) {
                            N.j_2.p(columnKey, composerImpl, columnKey, setCompositeKey)
                        }
                        S0.i_2.K(setModifier, composerImpl, columnMaterialized)
                        // The error is read again from the holder instead of reusing error. The
                        // text color is y0_2.w, read through composerImpl.k(O0.z0_2.a).
                        val message = errorState.value as String?
                        N6.b(message!!, null, (composerImpl.k(O0.z0_2.a) as y0_2).w, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131066)
                        o0.b_2.h(composerImpl, K0.g(modifier, 8f))
                        composerImpl.c0(-1036546571)
                        val scope = lambdaArg as Y5.x_2
                        val scopeChanged = composerImpl.i(scope)
                        var reload = composerImpl.Q()
                        // Retry is rebuilt only when scope reports a change or Q() returns
                        // emptyValue; the three holders it gets are not part of the check.
                        if (scopeChanged || reload == emptyValue) {
                            // ReloadOrdersAction takes the constant 1, the loading, error and
                            // orders holders, and scope. It is cast to KFunction and then to
                            // O5.a_2 for E4_2.b.
                            reload = ReloadOrdersAction(1, loadingState, errorState, ordersState, scope)
                            composerImpl.n0(reload)
                        }
                        val reloadFunction = reload as KFunction<*>
                        composerImpl.t()
                        E4_2.b(reloadFunction as O5.a_2, null, false, null, null, null, null, null, null,
                            OrdersComposables.retryLabel, composerImpl, 805306368, 510)
                        N.j_2.s(composerImpl, true, true, false)
                    } else if ((ordersState.value as List<*>).isEmpty()) {
                        val composerImpl = composer as S0.t_2
                        composerImpl.c0(-416162064)
                        val boxModifier = o0.b_2.B(K0.c, padding)
                        val boxPolicy = o0.t_2.d(center, false)
                        val boxKey = composerImpl.T.hashCode()
                        val boxLocals = composerImpl.m()
                        val boxMaterialized = g1.a_2.d(composerImpl, boxModifier)
                        val nodeFactory = G1.g_2.b
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.q0()
                        }
                        S0.i_2.K(G1.g_2.f, composerImpl, boxPolicy)
                        S0.i_2.K(G1.g_2.e, composerImpl, boxLocals)
                        val setCompositeKey = G1.g_2.g
                        if (composerImpl.S || composerImpl.Q() != boxKey) {
                            N.j_2.p(boxKey, composerImpl, boxKey, setCompositeKey)
                        }
                        S0.i_2.K(G1.g_2.d, composerImpl, boxMaterialized)
                        // The empty list shows a fixed escaped text colored from y0_2.s, in a box
                        // with the padding.
                        N6.b("\u6682\u65e0\u8ba2\u5355", null, (composerImpl.k(O0.z0_2.a) as y0_2).s, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131066)
                        composerImpl.s()
                        composerImpl.t()
                    } else {
                        val composerImpl = composer as S0.t_2
                        // List content comes from ComposeHelpers.startGroupsAndRemember with two
                        // keys. It is built as m_2(4, ordersState) only when that value equals
                        // emptyValue, with no change check, so it keeps the first ordersState it
                        // saw.
                        var listContent = ComposeHelpers.startGroupsAndRemember(composerImpl, -416156220, -416155073)
                        if (listContent == emptyValue) {
                            listContent = m_2(4, ordersState)
                            composerImpl.n0(listContent)
                        }
                        val content = listContent as Function1<Any?, Unit>
                        composerImpl.t()
                        // The flag for P3_2.b shifts changed left by 6, masks with 0x380 and adds
                        // 0x6000000. Example: changed = 4 gives 0x100 and finally 0x6000100;
                        // changed = 2 gives 0x80 and 0x6000080.
                        P3_2.b(null, null, padding, false, null, null, null, false, content, composerImpl,
                            (changed shl 6) and 0x380 or 0x6000000, 251)
                        composerImpl.t()
                    }
                }
                return Unit
            }
            // Kind 1 wraps p1, an O5.d_2 content, in a box with scale, alpha and semantics. owner
            // is this item and callback the selected one, both M5_2. extra is the m2_2 given to
            // TwoValueActions, and lambdaArg a nullable label.
            1 -> {
                val content = p1 as O5.d_2
                val composer = p2 as S0.o_2
                var changed = (p3 as Number).toInt()
                if ((6 and changed) == 0) {
                    // The content's change bit comes from i(content), where kind 0 used
                    // g(padding): true adds 4, false adds 2.
                    changed = changed or if ((composer as S0.t_2).i(content)) 4 else 2
                }
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as S0.t_2
                // T() gets bit 0 of changed and shouldCompose; when it returns false, W() runs and
                // nothing is drawn. shouldCompose is false only for a masked value of 18.
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val selectedItem = callback as M5_2
                    val item = owner as M5_2
                    // Selection is decided by equality of the two M5_2 values, so two distinct but
                    // equal items both count as selected.
                    val isSelected = item == selectedItem
                    val effectsSpec = E4_2.F(R0.H_2.FastEffects, composerImpl)
                    val itemChanged = composerImpl.g(item)
                    val selectionState = extra as m2_2
                    val selectChanged = itemChanged or composerImpl.i(selectionState)
                    var select = composerImpl.Q()
                    if (selectChanged || select == emptyValue) {
                        select = TwoValueActions(item, 9, selectionState)
                        composerImpl.n0(select)
                    }
                    val onSelect = select as O5.a_2
                    var alphaAnimatable = composerImpl.Q()
                    if (alphaAnimatable == emptyValue) {
                        // Starting alpha is 1.0 when not selected and 0.0 when selected. The
                        // holder is made once and never rebuilt here, so later changes of
                        // isSelected reach it only through the K5_2 object.
                        alphaAnimatable = g0.e_2.a(if (!isSelected) 1.0f else 0.0f)
                        composerImpl.n0(alphaAnimatable)
                    }
                    val alpha = alphaAnimatable as g0.d_2
                    // The alpha effect is rebuilt when the holder, isSelected, the FastEffects
                    // spec or onSelect reports a change; S0.i_2.f also takes isSelected.
                    val alphaChanged = composerImpl.i(alpha) or composerImpl.h(isSelected) or
                        composerImpl.i(effectsSpec) or composerImpl.g(onSelect)
                    var alphaEffect = composerImpl.Q()
                    if (alphaChanged || alphaEffect == emptyValue) {
                        // K5_2 receives onSelect; L5_2 for scale does not, so of the two effects
                        // only the alpha one holds the select action.
                        alphaEffect = K5_2(alpha, isSelected, effectsSpec, onSelect, null)
                        composerImpl.n0(alphaEffect)
                    }
                    S0.i_2.f(alphaEffect as O5.d_2, composerImpl, isSelected)
                    val alphaValue = alpha.c
                    val spatialSpec = E4_2.F(R0.H_2.FastSpatial, composerImpl)
                    var scaleAnimatable = composerImpl.Q()
                    if (scaleAnimatable == emptyValue) {
                        // Scale starts at 1.0 when not selected and 0.8 when selected, and its
                        // effect uses the FastSpatial spec.
                        scaleAnimatable = g0.e_2.a(if (!isSelected) 1.0f else 0.8f)
                        composerImpl.n0(scaleAnimatable)
                    }
                    val scale = scaleAnimatable as g0.d_2
                    val scaleChanged = composerImpl.i(scale) or composerImpl.h(isSelected) or
                        composerImpl.i(spatialSpec)
                    var scaleEffect = composerImpl.Q()
                    if (scaleChanged || scaleEffect == emptyValue) {
                        scaleEffect = L5_2(scale, isSelected, spatialSpec, null)
                        composerImpl.n0(scaleEffect)
                    }
                    S0.i_2.f(scaleEffect as O5.d_2, composerImpl, isSelected)
                    val scaleValue = scale.c
                    // The same scale value is passed for both of the first two arguments, and
                    // alpha as the third; all three are read from .b.value of each holder's c.
                    val layerModifier = graphicslayer.C_2.A(g1.o_2.a, (scaleValue.b.value as Number).toFloat(),
                        (scaleValue.b.value as Number).toFloat(), (alphaValue.b.value as Number).toFloat(), 0.0f,
                        null, 131064)
                    val semanticsChanged = composerImpl.h(isSelected) or composerImpl.g(item)
                    val label = lambdaArg as String?
                    val labelChanged = semanticsChanged or composerImpl.g(label)
                    var semantics = composerImpl.Q()
                    if (labelChanged || semantics == emptyValue) {
                        // I5_2 gets 0, the label, the item and isSelected, and is rebuilt when any
                        // of the last three change. O1.p_2.c applies it with false on top of the
                        // layer modifier.
                        semantics = I5_2(0, label, item, isSelected)
                        composerImpl.n0(semantics)
                    }
                    val itemModifier = O1.p_2.c(layerModifier, false, semantics as Function1<Any?, Unit>)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val boxKey = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = g1.a_2.d(composerImpl, itemModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composerImpl, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composerImpl, boxLocals)
                    val setCompositeKey = G1.g_2.g
                    if (composerImpl.S || composerImpl.Q() != boxKey) {
                        N.j_2.p(boxKey, composerImpl, boxKey, setCompositeKey)
                    }
                    S0.i_2.K(G1.g_2.d, composerImpl, boxMaterialized)
                    // The content receives only the bits under 0xe of changed. Example: changed =
                    // 22 (0x16) passes 22 and 14 = 6.
                    content.invoke(composerImpl, changed and 0xe)
                    composerImpl.s()
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            // Kind 2 draws a row with padding 16. It holds a 40 box with corner 12 filled from
            // owner (graphicslayer.G_2), a white 20 icon from callback (t1.f_2), a weighted column
            // with extra as title and lambdaArg as subtitle, then a chevron icon. The row has no
            // click action.
            2 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val rowModifier = o0.b_2.C(modifier, 16f)
                val centerVertically = g1.c_2.k
                val rowPolicy = F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                val composerImpl = composer as S0.t_2
                val rowKey = composerImpl.T.hashCode()
                val rowLocals = composerImpl.m()
                val rowMaterialized = g1.a_2.d(composer, rowModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, rowLocals)
                val setCompositeKey = G1.g_2.g
                S0.i_2.x(composer, rowKey, setCompositeKey)
                val applyCompositeKey = G1.g_2.h
                S0.i_2.G(composer, applyCompositeKey)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, rowMaterialized)
                val iconBoxSize = K0.o(modifier, 40f)
                val corner = 12f
                val iconBoxModifier = i0.z.f(k1.h_2.c(iconBoxSize, x0.e_2.b(corner)), owner as graphicslayer.G_2, null, 6)
                val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                val boxKey = composerImpl.T.hashCode()
                val boxLocals = composerImpl.m()
                val boxMaterialized = g1.a_2.d(composer, iconBoxModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                S0.i_2.K(setLocals, composer, boxLocals)
                k0_2.r(boxKey, composer, setCompositeKey, composer, applyCompositeKey)
                S0.i_2.K(setModifier, composer, boxMaterialized)
                val white = n1.t_2.f
                val iconSize = 20f
                val iconModifier = K0.o(modifier, iconSize)
                I2_2.a(callback as t1.f_2, null, iconModifier, white, composer, 3504, 0)
                // corner (12) is passed to ComposeHelpers.endNodeThenWidthSpacer, so one value
                // sets both the icon box shape and what that helper receives.
                ComposeHelpers.endNodeThenWidthSpacer(composerImpl, true, modifier, corner, composer)
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = n0_2(U2_2.c(1.0f, Float.MAX_VALUE), true)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKey = composerImpl.T.hashCode()
                val columnLocals = composerImpl.m()
                val columnMaterialized = g1.a_2.d(composer, weight)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(setLocals, composer, columnLocals)
                k0_2.r(columnKey, composer, setCompositeKey, composer, applyCompositeKey)
                S0.i_2.K(setModifier, composer, columnMaterialized)
                val titleSize = b4_2.b(15)
                val medium = V1.k.e
                val titleColor = AppColors.textPrimary
                // Title and subtitle are cast to nullable strings and passed straight to N6.c,
                // with no fallback.
                N6.c(extra as String?, null, titleColor, titleSize, null, medium, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 1597824, 0, 262058)
                val subtitleSize = b4_2.b(12)
                val subtitleColor = AppColors.textSecondary
                N6.c(lambdaArg as String?, null, subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24960, 0, 262122)
                composerImpl.s()
                val chevronIcon = i4.I5_2.a()
                val chevronColor = AppColors.chevron
                I2_2.a(chevronIcon, null, K0.o(modifier, iconSize), chevronColor, composer, 3504, 0)
                composerImpl.s()
                return Unit
            }
            // Kind 3 draws a dialog body: a resource title, two text fields bound to the holders
            // in owner and callback, then a row with cancel (extra, an O5.a_2) and a confirm
            // action that wraps the O5.d_2 in lambdaArg.
            3 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val columnModifier = o0.b_2.C(modifier, 20f)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val composerImpl = composer as S0.t_2
                val columnKey = composerImpl.T.hashCode()
                val columnLocals = composerImpl.m()
                val columnMaterialized = g1.a_2.d(composer, columnModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, columnLocals)
                val setCompositeKey = G1.g_2.g
                S0.i_2.x(composer, columnKey, setCompositeKey)
                val applyCompositeKey = G1.g_2.h
                S0.i_2.G(composer, applyCompositeKey)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, columnMaterialized)
                val title = k4.A_2.a(2131820951, composer)
                val titleSize = b4_2.b(16)
                val semiBold = V1.k.g
                N6.c(title, null, AppColors.textPrimary, titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 1597824, 0, 262058)
                val sectionGap = 16f
                o0.b_2.h(composer, K0.g(modifier, sectionGap))
                val firstState = owner as c0_2<Any?>
                val firstValue = firstState.value as String?
                val firstModifier = K0.e(modifier, 1.0f)
                val textFieldDefaults = d4_2.a
                // Both fields get d4_2.c colors with AppColors.primaryColor in two positions, and
                // each field is full width.
                val firstColors = d4_2.c(0L, 0L, 0L, 0L, 0L, AppColors.primaryColor(composer), 0L,
                    AppColors.primaryColor(composer), composer, 2139092991)
                composerImpl.c0(-1348047261)
                var firstSetter = composerImpl.Q()
                // FirstInputSetter is built once, with no change check, so it stays bound to the
                // first owner holder it received; SecondInputSetter below follows the same rule.
                if (firstSetter == emptyValue) {
                    firstSetter = FirstInputSetter(29, firstState)
                    composerImpl.n0(firstSetter)
                }
                val onFirstChange = firstSetter as Function1<Any?, Unit>
                composerImpl.t()
                l4_2.b(firstValue, onFirstChange, firstModifier, false, false, null,
                    InputDialogComposables.firstFieldLabel, null, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, firstColors, composer, 1573296, 12582912, 0, 4063160)
                o0.b_2.h(composer, K0.g(modifier, 12f))
                val secondState = callback as c0_2<Any?>
                val secondValue = secondState.value as String?
                val secondModifier = K0.e(modifier, 1.0f)
                val secondColors = d4_2.c(0L, 0L, 0L, 0L, 0L, AppColors.primaryColor(composer), 0L,
                    AppColors.primaryColor(composer), composer, 2139092991)
                composerImpl.c0(-1348028731)
                var secondSetter = composerImpl.Q()
                if (secondSetter == emptyValue) {
                    secondSetter = SecondInputSetter(0, secondState)
                    composerImpl.n0(secondSetter)
                }
                val onSecondChange = secondSetter as Function1<Any?, Unit>
                composerImpl.t()
                l4_2.b(secondValue, onSecondChange, secondModifier, false, false, null,
                    InputDialogComposables.secondFieldLabel, null, null, null, null, null, null, false, null, null,
                    null, true, 0, 0, null, null, secondColors, composer, 1573296, 12582912, 0, 4063160)
                o0.b_2.h(composer, K0.g(modifier, sectionGap))
                val endArrangement = o0.m_2.b
                val buttonsModifier = K0.e(modifier, 1.0f)
                // The button row uses o0.m_2.b with g1.c_2.j and spans the full width; an 8 spacer
                // sits between cancel and confirm.
                val buttonsPolicy = F0_2.a(endArrangement, g1.c_2.j, composer, 6)
                val buttonsKey = composerImpl.T.hashCode()
                val buttonsLocals = composerImpl.m()
                val buttonsMaterialized = g1.a_2.d(composer, buttonsModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, buttonsPolicy)
                S0.i_2.K(setLocals, composer, buttonsLocals)
                k0_2.r(buttonsKey, composer, setCompositeKey, composer, applyCompositeKey)
                S0.i_2.K(setModifier, composer, buttonsMaterialized)
                val cancelLabel = InputDialogComposables.cancelLabel
                // Cancel calls extra directly; nothing is cached for it.
                E4_2.r(extra as O5.a_2, null, false, null, null, null, null, null, null, cancelLabel, composer,
                    805306368, 510)
                o0.b_2.h(composer, K0.s(modifier, 8f))
                composerImpl.c0(490118964)
                val onSubmit = lambdaArg as O5.d_2
                val submitChanged = composerImpl.g(onSubmit)
                var confirm = composerImpl.Q()
                if (submitChanged || confirm == emptyValue) {
                    // O3_2 gets onSubmit, then the second holder before the first, and 21. It is
                    // rebuilt only when onSubmit changes, not when the holders do.
                    confirm = O3_2(onSubmit, secondState, firstState, 21)
                    composerImpl.n0(confirm)
                }
                val onConfirm = confirm as O5.a_2
                composerImpl.t()
                val buttonDefaults = O0.K_2.a
                // Confirm colors come from O0.K_2.a with AppColors.primaryColor, and the call
                // passes 494 where the cancel call passes 510.
                E4_2.b(onConfirm, null, false, null, O0.K_2.a(AppColors.primaryColor(composer), 0L, 0L, 0L, composer, 14),
                    null, null, null, null, InputDialogComposables.confirmLabel, composer, 805306368, 494)
                composerImpl.s()
                composerImpl.s()
                return Unit
            }
            4 -> return renderLoginDevices(p1, p2, p3)
            5 -> return renderCartItem(p1, p2, p3)
            // Kind 6 draws four tiles in one full-width row, spaced by 8, with vertical padding 4.
            // Each tile has an icon, two fixed escaped labels, a two-color list and weight
            // H0_2.a(1.0f). The click actions are owner, callback, extra and lambdaArg, in tile
            // order.
            6 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val rowModifier = o0.b_2.E(K0.e(modifier, 1.0f), 0.0f, 4f, 1)
                val rowPolicy = F0_2.a(o0.m_2.i(8f), g1.c_2.j, composer, 6)
                val composerImpl = composer as S0.t_2
                val rowKey = composerImpl.T.hashCode()
                val rowLocals = composerImpl.m()
                val rowMaterialized = g1.a_2.d(composer, rowModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                S0.i_2.K(G1.g_2.e, composer, rowLocals)
                S0.i_2.x(composer, rowKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, rowMaterialized)
                val flashSaleIcon = o5_2.b()
                // Each tile's colors are a two-element array filled from two packed longs through
                // graphicslayer.C_2.d, then passed through C5.o_2.h; the long values are kept as
                // given.
                val flashSaleColors = arrayOfNulls<n1.t_2>(2)
                val flashSaleStart = graphicslayer.C_2.d(4294907716L)
                flashSaleColors[0] = n1.t_2(flashSaleStart)
                val flashSaleEnd = graphicslayer.C_2.d(4294926848L)
                flashSaleColors[1] = n1.t_2(flashSaleEnd)
                ShopWidgets.featureTile(flashSaleIcon, "\u9650\u65f6\u79d2\u6740", "\u6574\u70b9\u5f00\u62a2",
                    C5.o_2.h(flashSaleColors), H0_2.a(1.0f), owner as O5.a_2, composer, 3504)
                val groupBuyIcon = M6.a()
                val groupBuyColors = arrayOfNulls<n1.t_2>(2)
                val groupBuyStart = graphicslayer.C_2.d(4294201630L)
                groupBuyColors[0] = n1.t_2(groupBuyStart)
                val groupBuyEnd = graphicslayer.C_2.d(4294937189L)
                groupBuyColors[1] = n1.t_2(groupBuyEnd)
                ShopWidgets.featureTile(groupBuyIcon, "\u62fc\u56e2\u5e7f\u573a", "\u597d\u53cb\u62fc\u66f4\u7701",
                    C5.o_2.h(groupBuyColors), H0_2.a(1.0f), callback as O5.a_2, composer, 3504)
                val approvalIcon = S4_2.i()
                val approvalColors = arrayOfNulls<n1.t_2>(2)
                val approvalStart = graphicslayer.C_2.d(4279858898L)
                approvalColors[0] = n1.t_2(approvalStart)
                val approvalEnd = graphicslayer.C_2.d(4278356177L)
                approvalColors[1] = n1.t_2(approvalEnd)
                ShopWidgets.featureTile(approvalIcon, "\u91c7\u8d2d\u5ba1\u6279", "\u4f01\u4e1a\u5185\u63a7",
                    C5.o_2.h(approvalColors), H0_2.a(1.0f), extra as O5.a_2, composer, 3504)
                val quoteIcon = c6_2.a()
                val quoteColors = arrayOfNulls<n1.t_2>(2)
                val quoteStart = graphicslayer.C_2.d(4278225275L)
                quoteColors[0] = n1.t_2(quoteStart)
                val quoteEnd = graphicslayer.C_2.d(4280723098L)
                quoteColors[1] = n1.t_2(quoteEnd)
                ShopWidgets.featureTile(quoteIcon, "\u4f01\u4e1a\u8be2\u4ef7", "\u96c6\u91c7\u62a5\u4ef7",
                    C5.o_2.h(quoteColors), H0_2.a(1.0f), lambdaArg as O5.a_2, composer, 3504)
                composerImpl.s()
                return Unit
            }
            // Kind 7 draws the moments empty state. owner holds an optional message, callback the
            // MomentTab, extra a Boolean holder and lambdaArg the Context for the post action.
            7 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                var message = (owner as c0_2<Any?>).value as String?
                val tabState = callback as c0_2<Any?>
                // With no message, the text follows the tab ordinal: 2 and 3 each have their own
                // text, and any other ordinal gets the default text. Example: ordinal 0 gives the
                // default.
                if (message == null) {
                    val ordinal = (tabState.value as MomentTab).ordinal
                    message = if (ordinal != 2) {
                        if (ordinal != 3) {
                            "\u8fd9\u91cc\u8fd8\u5f88\u7a7a\uff0c\u6765\u53d1\u7b2c\u4e00\u6761\u5427"
                        } else {
                            "\u4f60\u8fd8\u6ca1\u6709\u53d1\u8fc7\u52a8\u6001"
                        }
                    } else {
                        "\u9644\u8fd1\u8fd8\u6ca1\u6709\u4eba\u53d1\u8fc7\u52a8\u6001"
                    }
                }
                // The action is shown only when the tab is MomentTab.MINE and the extra flag is
                // true; a false flag hides it even on that tab.
                val showAction = (tabState.value as MomentTab) == MomentTab.MINE &&
                    ((extra as c0_2<Any?>).value as Boolean)
                val composerImpl = composer as S0.t_2
                composerImpl.c0(1049489797)
                val context = lambdaArg as Context
                val contextChanged = composerImpl.i(context)
                var post = composerImpl.Q()
                // The post action coil.decode.c_2(context, 10) is rebuilt only when the context
                // reports a change or Q() returns emptyValue.
                if (contextChanged || post == emptyValue) {
                    post = coil.decode.c_2(context, 10)
                    composerImpl.n0(post)
                }
                val onPost = post as O5.a_2
                composerImpl.t()
                MomentsWidgets.emptyState(message, showAction, onPost, composerImpl, 0)
                return Unit
            }
            8 -> return renderAddressCard(p1, p2, p3)
            9 -> return renderCouponItem(p1, p2, p3)
            10 -> return renderPointsItem(p1, p2, p3)
            else -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val sheetFill = K0.e(modifier, 1.0f)
                val verticalPadding = 16f
                val columnModifier = o0.b_2.E(sheetFill, 0.0f, verticalPadding, 1)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val composerImpl = composer as S0.t_2
                val columnKey = composerImpl.T.hashCode()
                val columnLocals = composerImpl.m()
                val columnMaterialized = g1.a_2.d(composer, columnModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                S0.i_2.K(G1.g_2.e, composer, columnLocals)
                S0.i_2.x(composer, columnKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, columnMaterialized)
                val white = n1.t_2.f
                val titleSize = b4_2.b(15)
                val semiBold = V1.k.g
                val titleFill = K0.e(modifier, 1.0f)
                val horizontalPadding = 20f
                val rowPadding = 8f
                // The title uses horizontalPadding (20) and rowPadding (8). The 8 also sizes the
                // spacer under the title, and the 20 pads every option row.
                val titleModifier = o0.b_2.D(titleFill, horizontalPadding, rowPadding)
                N6.c(owner as String?, titleModifier, white, titleSize, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597872, 0, 262056)
                o0.b_2.h(composer, K0.g(modifier, rowPadding))
                composerImpl.c0(-1035173772)
                // One clickable row per option, in list order; an empty list leaves only the title
                // and the two spacers.
                for (option in callback as List<String>) {
                    val optionFill = K0.e(modifier, 1.0f)
                    composerImpl.c0(2086337197)
                    val onOptionSelected = extra as Function1<Any?, Unit>
                    // Each row's action is rebuilt when the callback or the option reports a
                    // change; SelectOptionAction gets the callback, the option and 21.
                    val selectChanged = composerImpl.g(onOptionSelected) or composerImpl.g(option)
                    var select = composerImpl.Q()
                    if (selectChanged || select == emptyValue) {
                        select = SelectOptionAction(onOptionSelected, option, 21)
                        composerImpl.n0(select)
                    }
                    val onClick = select as O5.a_2
                    composerImpl.t()
                    val optionModifier = o0.b_2.D(i0.z.o(optionFill, false, null, onClick, 15), horizontalPadding, 14f)
                    val centerVertically = g1.c_2.k
                    val optionPolicy = F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val optionKey = composerImpl.T.hashCode()
                    val optionLocals = composerImpl.m()
                    val optionMaterialized = g1.a_2.d(composer, optionModifier)
                    val optionNodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(optionNodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, optionPolicy)
                    S0.i_2.K(G1.g_2.e, composer, optionLocals)
                    S0.i_2.x(composer, optionKey, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, optionMaterialized)
                    // The current option is matched by equality. The match gets
                    // SelectionColors.selected, V1.k.f and a trailing mark; the others get white
                    // and V1.k.d. Duplicate entries equal to the current option are all marked.
                    val currentOption = lambdaArg as String?
                    N6.c(option, null, if (option == currentOption) SelectionColors.selected else n1.t_2.f,
                        b4_2.b(15), null, if (option == currentOption) V1.k.f else V1.k.d, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 24576, 0, 262058)
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weighted spacer built from n0_2 sits between the option text and the mark.
                    o0.b_2.h(composer, n0_2(U2_2.c(1.0f, Float.MAX_VALUE), true))
                    composerImpl.c0(-1474206686)
                    if (option == currentOption) {
                        N6.c("\u2713", null, SelectionColors.selected, b4_2.b(16), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    }
                    composerImpl.t()
                    composerImpl.s()
                }
                composerImpl.t()
                // The bottom spacer reuses verticalPadding (16), the same value that pads the
                // column top and bottom.
                o0.b_2.h(composer, K0.g(modifier, verticalPadding))
                composerImpl.s()
                return Unit
            }
        }
    }
}
