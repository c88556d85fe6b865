/*
 * Builds one of three Compose layouts, chosen by `kind`, which is fixed by the secondary
 * constructor used. The Friend/User constructor gives kind 0 (two settings rows), the
 * String/list-state constructor gives kind 1 (a list footer), and the Y5.x_2 constructor gives
 * kind 2 (the payment password sheet). The same seven untyped fields hold different values in each
 * kind, so each branch casts them back to the types its constructor took. invoke reads the changed
 * bitmask from p3 and the composer from p2. Each branch takes its click or load action from Q()
 * and builds and stores a new one through n0 only when a compared input changes or Q() returns
 * S0.n_2.a.
 */
package app.ui3

import app.components.AppBrushes
import app.video.StateLaunchAction as PurchaseConfirmAction
import app.dispatch2.ShieldIcon
import app.layout.LayoutOutlines
import app.ui.ComposeOutlines
import app.ui.FriendProfileScreens
import app.ui.RemarkIcon
import app.ui.theme.AppColors
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.User
import androidx.compose.ui.unit.sp

/**
 * The meaning of each field depends on `kind`. For example, `input` is a String key in kinds 0 and
 * 1 but the error-message state in kind 2, and `callback` is the password state in kind 2.
 */
class FriendPanelContent private constructor(
    val kind: Int,
    val mode: Int,
    val input: Any?,
    val holder: Any?,
    val user: Any?,
    val callback: Any?,
    val state: Any?,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Kind 1: `holder` must hold a List, because the footer reads its size. `input` is the key
     * that, together with `mode`, decides when the loader is rebuilt.
     */
    constructor(
        mode: Int,
        input: String,
        holder: S0.c0_2<*>,
        user: S0.c0_2<*>,
        callback: S0.b0_2,
        state: S0.c0_2<*>,
    ) : this(1, mode, input, holder, user, callback, state)

    /**
     * Kind 2: `holder` is the scope and `user` the success callback handed to the confirm action.
     * `input`, `callback` and `state` are the error, password and purchasing states.
     */
    constructor(
        holder: Y5.x_2,
        mode: Int,
        user: O5.a_2,
        input: S0.c0_2<*>,
        callback: S0.c0_2<*>,
        state: S0.c0_2<*>,
    ) : this(2, mode, input, holder, user, callback, state)

    /**
     * Kind 0: both action rows are built from `holder`, `user`, `input` and `mode`. `callback`
     * goes only to the remark row and `state` only to the shield row.
     */
    constructor(
        holder: Friend?,
        user: User?,
        input: String,
        callback: Function3<*, *, *, *>,
        mode: Int,
        state: O5.d_2,
    ) : this(0, mode, input, holder, user, callback, state)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // p3 must be a Number and p2 an S0.o_2; any other argument throws ClassCastException
        // before anything is emitted.
        val `$changed`: Int = (p3 as Number).toInt()
        val `$composer`: S0.o_2 = p2 as S0.o_2
        // When bits 0x11 of the mask equal exactly 16 and F() returns true, only W() runs and no
        // branch is entered. For example, a mask of 0x10 passes the first test, but 0x11 or 0x01
        // does not.
        if ((`$changed` and 0x11) == 16 && (`$composer` as S0.t_2).F()) {
            (`$composer` as S0.t_2).W()
            return
        }
        when (kind) {
            // Friend settings rows.
            0 -> {
                val nickname: String = k4.A_2.a(2131820951, `$composer`)
                val friend = holder as Friend?
                val remark: String? = friend?.remark
                val composerImpl = `$composer` as S0.t_2
                composerImpl.c0(55498403)
                // A null, empty or whitespace-only remark, such as "  ", falls back to resource
                // string 2131820943. Any other remark is shown as it is.
                val remark2: String =
                    if (remark != null && !remark.isBlank()) remark
                    else k4.A_2.a(2131820943, composerImpl)
                composerImpl.t()
                val remarkIcon = RemarkIcon.remarkIcon()
                composerImpl.c0(55505930)
                // The non-short-circuit `or` runs every comparison on every pass. The friend is
                // compared with i, mode with e, and the other inputs with g, and a change in any
                // of them rebuilds the remark action.
                val remarkChanged = composerImpl.i(friend) or composerImpl.g(user) or composerImpl.g(input) or
                    composerImpl.g(callback) or composerImpl.e(mode)
                var remarkAction = composerImpl.Q()
                if (remarkChanged || remarkAction === S0.n_2.a) {
                    remarkAction = FriendSettingAction(
                        friend,
                        user as User?,
                        input as String,
                        callback as Function3<*, *, *, *>,
                        mode,
                        1,
                    )
                    composerImpl.n0(remarkAction)
                }
                val onRemarkClick = remarkAction as O5.a_2
                composerImpl.t()
                // The final argument is true for the remark row and false for the shield row
                // below; apart from that, the two rows use the same call with different strings,
                // icon and action.
                FriendProfileScreens.AvatarHeader(
                    3072,
                    onRemarkClick,
                    composerImpl,
                    nickname,
                    remark2,
                    remarkIcon,
                    true,
                )
                val shieldTitle = k4.A_2.a(2131820936, composerImpl)
                val shieldSubtitle = k4.A_2.a(2131820937, composerImpl)
                val shieldIcon = ShieldIcon.getShieldIcon()
                composerImpl.c0(55524934)
                // The shield row compares `state` where the remark row compares `callback`, so
                // changing one callback rebuilds only its own row's action.
                val shieldChanged = composerImpl.i(friend) or composerImpl.g(user) or composerImpl.g(input) or
                    composerImpl.g(state) or composerImpl.e(mode)
                var shieldAction = composerImpl.Q()
                if (shieldChanged || shieldAction === S0.n_2.a) {
                    shieldAction = FriendSettingAction(
                        friend,
                        user as User?,
                        input as String,
                        state as O5.d_2,
                        mode,
                        2,
                    )
                    composerImpl.n0(shieldAction)
                }
                val onShieldClick = shieldAction as O5.a_2
                composerImpl.t()
                FriendProfileScreens.AvatarHeader(
                    3072,
                    onShieldClick,
                    composerImpl,
                    shieldTitle,
                    shieldSubtitle,
                    shieldIcon,
                    false,
                )
            }
            // List footer: reruns the loader whenever the list size changes and shows a progress indicator.
            1 -> {
                // This throws if the holder's value is not a List. The size is passed to S0.i_2.f
                // as the third argument, so a change from 10 to 20 cards counts as a new list
                // size.
                val cardCount: Int = ((holder as S0.c0_2<*>).value as List<*>).size
                val composerImpl = `$composer` as S0.t_2
                composerImpl.c0(-1584257634)
                // Only `mode` and `input` are compared, so new `user`, `callback`, `holder` or
                // `state` objects with the same mode and key keep the loader built earlier.
                val loaderChanged = composerImpl.e(mode) or composerImpl.g(input as String)
                var loader = composerImpl.Q()
                if (loaderChanged || loader === S0.n_2.a) {
                    loader = CardListLoader(
                        input as String,
                        user as S0.c0_2<*>,
                        callback as S0.b0_2,
                        mode,
                        holder as S0.c0_2<*>,
                        state as S0.c0_2<*>,
                        null,
                    )
                    composerImpl.n0(loader)
                }
                val loadBlock = loader as O5.d_2
                composerImpl.t()
                // The loader's last constructor argument is null. The cached block is what
                // S0.i_2.f receives, together with the current card count.
                S0.i_2.f(loadBlock, composerImpl, cardCount)
                val modifier = g1.o_2.a
                val boxModifier = o0.b_2.C(o0.K0.e(modifier, 1.0f), 16f)
                val measurePolicy = o0.t_2.d(g1.c_2.e, false)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composerImpl, boxModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy)
                S0.i_2.K(G1.g_2.e, composerImpl, localMap)
                S0.i_2.x(composerImpl, keyHash, G1.g_2.g)
                S0.i_2.G(composerImpl, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composerImpl, materialized)
                // This child is sized from 20f and drawn in the theme border colour with a 2f
                // stroke value. It is the only content inside the box opened above.
                O0.z4_2.a(
                    o0.K0.o(modifier, 20f),
                    AppColors.getBorderColor(composerImpl),
                    2f,
                    0L,
                    0,
                    0.0f,
                    composerImpl,
                    390,
                    56,
                )
                composerImpl.s()
            }
            // Payment password bottom sheet.
            else -> {
                val modifier = g1.o_2.a
                val sheetPadding = 20f
                val columnModifier = o0.b_2.C(o0.K0.e(modifier, 1.0f), sheetPadding)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.s, `$composer`, 48)
                val composerImpl = `$composer` as S0.t_2
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(`$composer`, columnModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, `$composer`, columnPolicy)
                val setLocalMap = G1.g_2.e
                S0.i_2.K(setLocalMap, `$composer`, localMap)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(`$composer`, keyHash, setKeyHash)
                val attach = G1.g_2.h
                S0.i_2.G(`$composer`, attach)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, `$composer`, materialized)
                // The 40f by 4f handle uses the content colour at 0.25 alpha, with x0.e_2.a(50)
                // passed as its shape parameter.
                val handleModifier = k1.h_2.c(o0.K0.p(modifier, 40f, 4f), x0.e_2.a(50))
                val contentColor = n1.t_2.f
                val handleColor = n1.t_2.c(0.25f, contentColor)
                val shape = graphicslayer.C_2.b
                o0.t_2.a(i0.z.g(handleModifier, handleColor, shape), `$composer`, 0)
                val spacing = 12f
                // The sheet title uses a font size from ComposeOutlines.spacedFontSize, with the
                // 12f `spacing` that also sets the password field's x0.e_2.b shape value.
                O0.N6.c(
                    "输入支付密码确认购买",
                    null,
                    contentColor,
                    ComposeOutlines.spacedFontSize(modifier, spacing, `$composer`, 15),
                    null,
                    V1.k.f,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    `$composer`,
                    1597830,
                    0,
                    262058,
                )
                // The error message is kept in the `input` state. A null value shows nothing, but
                // any non-null value, even an empty string, adds the 6f spacer and a red text line
                // of size 12.
                val errorState = input as S0.c0_2<*>
                val error = errorState.value as String?
                composerImpl.c0(-1859393270)
                if (error != null) {
                    o0.b_2.h(`$composer`, o0.K0.g(modifier, 6f))
                    O0.N6.c(
                        error,
                        null,
                        graphicslayer.C_2.d(4294929259L),
                        k4.b4_2.b(12),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        24960,
                        0,
                        262122,
                    )
                }
                composerImpl.t()
                val fieldPadding = 14f
                val fieldModifier = o0.b_2.C(
                    i0.z.g(
                        k1.h_2.c(
                            LayoutOutlines.spacedFillWidth(modifier, fieldPadding, `$composer`, modifier, 1.0f),
                            x0.e_2.b(spacing),
                        ),
                        n1.t_2.c(0.06f, contentColor),
                        shape,
                    ),
                    fieldPadding,
                )
                val fieldPolicy = o0.t_2.d(g1.c_2.a, false)
                val fieldKeyHash = composerImpl.T.hashCode()
                val fieldLocalMap = composerImpl.m()
                val fieldMaterialized = g1.a_2.d(`$composer`, fieldModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, `$composer`, fieldPolicy)
                S0.i_2.K(setLocalMap, `$composer`, fieldLocalMap)
                ComposeOutlines.applyKeyHash(fieldKeyHash, `$composer`, setKeyHash, `$composer`, attach)
                S0.i_2.K(setModifier, `$composer`, fieldMaterialized)
                val passwordState = callback as S0.c0_2<*>
                // The password state must hold a non-null String; a null value throws
                // ClassCastException here.
                val password = passwordState.value as String
                val textStyle = androidx.compose.ui.text.TextStyle(color = androidx.compose.ui.graphics.Color(contentColor.toULong()), fontSize = 14.sp)
                val cursorBrush = graphicslayer.W_2(contentColor)
                val keyboardOptions = app.editor.U_2(null, 8, 0, 123)
                val transformation = W1.s_2()
                val textFieldModifier = o0.K0.e(modifier, 1.0f)
                composerImpl.c0(-1161879517)
                var onValueChange = composerImpl.Q()
                val empty = S0.n_2.a
                // The value-change handler is created once and never rebuilt, because no inputs
                // are compared. It stays tied to the first passwordState it was given.
                if (onValueChange === empty) {
                    onValueChange = ValueSetter(12, passwordState as S0.c0_2<String>)
                    composerImpl.n0(onValueChange)
                }
                val valueChange = onValueChange as (String) -> Unit
                composerImpl.t()
                // The same passwordState also feeds the SharedLambdas(18, …) lambda passed in near
                // the end, under key 1808096180.
                y0.i_2.b(
                    password,
                    valueChange,
                    textFieldModifier,
                    false,
                    false,
                    textStyle,
                    keyboardOptions,
                    null,
                    false,
                    0,
                    0,
                    transformation,
                    null,
                    null,
                    cursorBrush,
                    a1.RememberComposableLambda.d(1808096180, SharedLambdas(18, passwordState), `$composer`),
                    `$composer`,
                    1769904,
                    221184,
                    14232,
                )
                composerImpl.s()
                o0.b_2.h(`$composer`, o0.K0.g(modifier, 16f))
                val purchasing = state as S0.c0_2<*>
                // Confirming needs at least six password characters and no purchase in progress.
                val canConfirm: Boolean =
                    !(purchasing.value as Boolean) && (passwordState.value as String).length >= 6
                val buttonModifier = k1.h_2.c(o0.K0.g(o0.K0.e(modifier, 1.0f), 48f), x0.e_2.a(50))
                // The gradient is shown only when confirmation is allowed; otherwise the
                // background is a 0.4-alpha n1.t_2.d colour.
                val background: n1.p_2 =
                    if (canConfirm) AppBrushes.primaryGradient()
                    else graphicslayer.W_2(n1.t_2.c(0.4f, n1.t_2.d))
                val backgroundModifier = i0.z.f(buttonModifier, background, null, 6)
                composerImpl.c0(-1859341340)
                val scope = holder as Y5.x_2
                val onSuccess = user as O5.a_2
                // Only scope, mode and onSuccess are compared. The purchasing, error and password
                // states are captured once and reused until one of those three changes.
                val confirmChanged = composerImpl.i(scope) or composerImpl.e(mode) or composerImpl.g(onSuccess)
                var onConfirm = composerImpl.Q()
                if (confirmChanged || onConfirm === empty) {
                    // The action receives the states it may read or update: purchasing, error text
                    // and password. It also receives the scope and onSuccess, and its trailing
                    // argument is 1.
                    val confirmAction = PurchaseConfirmAction(scope, purchasing, errorState, mode, onSuccess, passwordState, 1)
                    composerImpl.n0(confirmAction)
                    onConfirm = confirmAction
                }
                val confirmClick = onConfirm as O5.a_2
                composerImpl.t()
                // canConfirm is passed here alongside confirmClick, so the same condition drives
                // this modifier and the background choice above.
                val clickModifier = i0.z.o(backgroundModifier, canConfirm, null, confirmClick, 14)
                val buttonPolicy = o0.t_2.d(g1.c_2.e, false)
                val buttonKeyHash = composerImpl.T.hashCode()
                val buttonLocalMap = composerImpl.m()
                val buttonMaterialized = g1.a_2.d(`$composer`, clickModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, `$composer`, buttonPolicy)
                S0.i_2.K(setLocalMap, `$composer`, buttonLocalMap)
                ComposeOutlines.applyKeyHash(buttonKeyHash, `$composer`, setKeyHash, `$composer`, attach)
                S0.i_2.K(setModifier, `$composer`, buttonMaterialized)
                // While purchasing is true, a 20f indicator drawn in the content colour replaces
                // the "确认购买" label. Each case uses its own key passed to c0.
                if (purchasing.value as Boolean) {
                    composerImpl.c0(-1656503659)
                    O0.z4_2.a(o0.K0.o(modifier, sheetPadding), contentColor, 2f, 0L, 0, 0.0f, `$composer`, 438, 56)
                    composerImpl.t()
                } else {
                    composerImpl.c0(-1656360377)
                    O0.N6.c(
                        "确认购买",
                        null,
                        contentColor,
                        k4.b4_2.b(15),
                        null,
                        V1.k.g,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        1597830,
                        0,
                        262058,
                    )
                    composerImpl.t()
                }
                // The first s() closes the node opened for the clickable box. After an 8f spacer,
                // the second s() closes the sheet column.
                composerImpl.s()
                o0.b_2.h(`$composer`, o0.K0.g(modifier, 8f))
                composerImpl.s()
            }
        }
    }
}
