/*
 * Renders one lazy-list item per call of a, which reads p2 as an index into items, p3 as the
 * composer and p4 as a changed bitmask, then switches on kind to pick a layout: kinds 0–5 and 14
 * are built inline, 6–13 and 15 go to private render methods, and any other value gets the friend
 * row in the else branch. Every path first folds the scope and index checks into a flags value,
 * builds the layout only when composer.T accepts it, and otherwise calls composer.W. selectedState
 * is the state all layouts share: most read its value, as a String?, a Set or a List depending on
 * kind, to choose the selected look. Every layout but kind 14 passes the state itself into the
 * action it builds, and kind 14 passes only its value on. Each action is created only when its key
 * check reports a change or the stored value is the S0.n_2.a marker, and is reused otherwise; all
 * paths return B5.C_2.a.
 */
package app.ui3

import app.actions.ItemToggleAction
import app.format.FriendNames
import app.friends.FriendLists
import app.friends.FriendStyle
import app.media.ImageUrls
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.ShopUserCoupon

/**
 * Item content for lazy lists; [kind] selects which item layout is rendered.
 */
class ItemContentLambda2(
    @JvmField val items: List<*>,
    @JvmField val selectedState: S0.c0_2<Any?>,
    @JvmField val kind: Int
) : O5.e_2 {

    /**
     * Kind 6: shows items[index] as a SelectableTag on a full-width clickable surface. The tag
     * counts as selected when selectedState holds a Set containing tag.id, and that flag drives
     * both the surface colour and the TwoValueContent used as surface content. The click action is
     * ItemToggleAction(tag, 15, state), keyed only on the tag, so a change in selection alone
     * keeps the stored action.
     */
    private fun renderSelectableTag(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        var flags: Int
        // Bits under mask 6 describe the scope argument. When the caller left them empty,
        // composer.g(scope) is asked and adds 4 for true or 2 for false; otherwise the caller's
        // bits stand. Example: changed 0 with g returning false gives flags 2.
        if ((changed and 6) == 0) {
            flags = (if ((rawComposer as S0.t_2).g(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        // Bits under mask 0x30 are filled the same way for the index: 32 when composer.e(index) is
        // true, 16 when false. Continuing the example, flags 2 with e returning false becomes 18.
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        }
        // 0x93 keeps bits 0, 1, 4 and 7, and only the exact pattern 146 (bits 1, 4 and 7 set, bit
        // 0 clear) makes this false. Bit 7 can come only from the incoming changed value, since
        // this method adds just 2, 4, 16 or 32. Example: flags 18 masks to 18, not 146, so
        // shouldCompose is true; changed 146 passes through both steps untouched and gives false.
        val shouldCompose = (flags and 0x93) != 146
        // Bit 0 goes to composer.T separately, together with shouldCompose; only a true result
        // builds the item, and any other result takes the composer.W branch.
        val skipBit = flags and 1
        val composer = rawComposer as S0.t_2
        if (composer.T(skipBit, shouldCompose)) {
            // items must hold a SelectableTag at this position; any other type makes the cast
            // throw, and an index outside the list throws before the cast.
            val tag = items[index] as SelectableTag
            composer.c0(566292779)
            val state: S0.j1_2<Any?> = selectedState
            // selectedState must hold a Set in this layout; a null or non-Set value makes the cast
            // throw. Membership is tested by tag.id, so tags sharing an id all show as selected
            // together.
            val isSelected = (state.value as Set<*>).contains(tag.id)
            val fill = o0.K0.e(g1.o_2.a, 1.0f)
            composer.c0(-951561308)
            val tagChanged = composer.g(tag)
            var remembered = composer.Q()
            // A new ItemToggleAction is built and handed to composer.n0 only when composer.g
            // reports the tag as changed or the stored value equals the S0.n_2.a marker; otherwise
            // the stored object is cast and used as the click action.
            if (tagChanged || remembered == S0.n_2.a) {
                remembered = ItemToggleAction(tag, 15, state)
                composer.n0(remembered)
            }
            val onClick = remembered as O5.a_2
            composer.t()
            val clickable = i0.z.o(fill, false, null, onClick, 15)
            val shape = x0.e_2.b(12f)
            composer.c0(-951555172)
            // Selected tags take AppColors.selectedBackground, read between a numbered c0 call and
            // composer.t(); unselected tags take a fixed colour from graphicslayer.C_2.d.
            val colour = if (isSelected) AppColors.selectedBackground(composer) else graphicslayer.C_2.d(4294572795L)
            composer.t()
            // The surface gets the clickable modifier, the 12f shape and the colour converted by
            // O0.E4_2.t. Its content is an a1.RememberComposableLambda.d lambda keyed by
            // -206822625 around TwoValueContent with first argument 3, the tag and isSelected, so
            // the content sees the same selection flag as the background.
            O0.E4_2.d(
                clickable, shape, O0.E4_2.t(colour, composer, 0), null, null,
                a1.RememberComposableLambda.d(-206822625, O0.TwoValueContent(3, tag, isSelected), composer),
                composer, 196608, 24
            )
            composer.t()
        } else {
            composer.W()
        }
        // Both branches end here and return B5.C_2.a, the value a also returns from its inline
        // branches.
        return B5.C_2.a
    }

    /**
     * Kind 7: shows the image URL at items[index], a String, in a 64f box clipped by x0.e_2.b(8f),
     * with a 24f remove button in the same box. The URL passes through ImageUrls.resolve before
     * loading. The remove action is RemoveImageAction(selectedState, index, 2) and the button
     * content is ImagePickerSingletons.removeIcon; kinds 1 and 4 in a build the same tile with
     * third arguments 0 and 1 and other button content.
     */
    private fun renderImageItem(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if ((rawComposer as S0.t_2).g(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        }
        val shouldCompose = (flags and 0x93) != 146
        val skipBit = flags and 1
        val composer = rawComposer as S0.t_2
        if (composer.T(skipBit, shouldCompose)) {
            val url = items[index] as String
            composer.c0(345446995)
            val base = g1.o_2.a
            val clipped = k1.h_2.c(o0.K0.o(base, 64f), x0.e_2.b(8f))
            val boxPolicy = o0.t_2.d(g1.c_2.a, false)
            // Each box, row or column opened in this file starts with this sequence: hash of
            // composer.T, composer.m(), g1.a_2.d on its modifier, the composer.S branch between
            // l(factory) and q0, then S0.i_2 calls with G1.g_2.f, e, g, h and d. Nested openings
            // replace the separate x and G calls with one i4.k0_2.s call.
            val compositeKey = composer.T.hashCode()
            val localMap = composer.m()
            val boxModifier = g1.a_2.d(composer, clipped)
            val factory = G1.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, boxPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, boxModifier)
            val boxScope = o0.y_2.a
            // The resolved URL is the image model, the content description is null and o0.K0.c is
            // the modifier inside the box.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                ImageUrls.resolve(url), null, o0.K0.c, null, null, null, E1.h_2.a, 0.0f, null,
                0, false, null, composer, 1573296, 0, 4024
            )
            composer.c0(2034968182)
            // The remove action is keyed on the index through bits 4–6 of flags, and bits 4–5 are
            // never both clear here because the earlier step fills them. Bits 4–5 reading exactly
            // 32 rebuild it regardless; 16 or 48 with bit 6 clear give false without calling
            // composer.e; with bit 6 set composer.e(index) is consulted. Example: flags 18 holds
            // 16 there, 16 xor 48 is 32, not above 32, and 18 and 0x30 is 16, so the stored action
            // is reused.
            val indexChanged = ((flags and 0x70) xor 0x30) > 32 && composer.e(index) || (flags and 0x30) == 32
            var remembered = composer.Q()
            if (indexChanged || remembered == S0.n_2.a) {
                // RemoveImageAction receives the index, not the URL, which is why the key check
                // above looks only at the index.
                remembered = RemoveImageAction(selectedState, index, 2)
                composer.n0(remembered)
            }
            val onRemove = remembered as O5.a_2
            composer.t()
            // The button takes onRemove first and a modifier aligned by boxScope.align with
            // g1.c_2.c and sized 24f.
            O0.E4_2.i(
                onRemove, o0.K0.o(boxScope.align(base, g1.c_2.c), 24f), false, null, null, null,
                ImagePickerSingletons.removeIcon, composer, 1572864, 60
            )
            composer.s()
            composer.t()
        } else {
            composer.W()
        }
        return B5.C_2.a
    }

    /**
     * Kind 8: shows a B5.l_2 pair as a pill, reading a as the label and b as the value; it counts
     * as selected when selectedState holds a String equal to the value. Selection switches the
     * fill from n1.t_2.f at both ends to a two-colour gradient, drops the 1f border, and changes
     * the label colour and weight. renderPairCard and kind 0 follow the same plan with other
     * colours and other third arguments to SelectOptionAction.
     */
    private fun renderGradientPair(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if ((rawComposer as S0.t_2).g(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        }
        val shouldCompose = (flags and 0x93) != 146
        val skipBit = flags and 1
        val composer = rawComposer as S0.t_2
        if (composer.T(skipBit, shouldCompose)) {
            val pair = items[index] as B5.l_2
            composer.c0(2104683863)
            val label = pair.a as String
            val value = pair.b as String
            val state = selectedState
            // state.value is cast to String?, so a null selection matches no pill while a
            // non-String value throws. Two pills with equal values show as selected together.
            val areEqual = (state.value as String?) == value
            val clipped = k1.h_2.c(g1.o_2.a, x0.e_2.a(50))
            val brush: graphicslayer.G_2
            if (areEqual) {
                val start = graphicslayer.C_2.d(4284704497L)
                val end = graphicslayer.C_2.d(4279548070L)
                // Both branches build the brush through app.push3.U_2.m from a two-entry list, so
                // an unselected pill still gets a gradient brush, only with the same colour at
                // both ends.
                brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(start), n1.t_2(end))))
            } else {
                val white = n1.t_2.f
                brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(white), n1.t_2(white))))
            }
            val filled = i0.z.f(clipped, brush, null, 6)
            val borderWidth: Float
            val borderColour: Long
            // The border mirrors the fill: unselected pills get width 1f and a fixed colour,
            // selected ones width 0f and n1.t_2.j.
            if (!areEqual) {
                borderWidth = 1f
                borderColour = graphicslayer.C_2.d(4293257195L)
            } else {
                borderWidth = 0f
                borderColour = n1.t_2.j
            }
            val border = i0.z.a(borderWidth, borderColour)
            val borderShape = x0.e_2.a(50)
            val borderBrush = border.b
            // The two parts of the i0.z.a result go to i0.z.j separately, with the same
            // x0.e_2.a(50) shape used for the clip above.
            val bordered = i0.z.j(filled, border.a, borderBrush, borderShape)
            composer.c0(345006088)
            val valueChanged = composer.g(value)
            var remembered = composer.Q()
            // SelectOptionAction(value, state, 2) is rebuilt only when composer.g reports the
            // value as changed or the stored slot holds the S0.n_2.a marker; the key is the value,
            // not the label, so a new label with the same value keeps the stored action.
            if (valueChanged || remembered == S0.n_2.a) {
                remembered = SelectOptionAction(value, state, 2)
                composer.n0(remembered)
            }
            val onClick = remembered as O5.a_2
            composer.t()
            // The click modifier wraps the bordered pill before o0.b_2.D adds the values 18f and
            // 8f.
            val padded = o0.b_2.D(i0.z.o(bordered, false, null, onClick, 15), 18f, 8f)
            val boxPolicy = o0.t_2.d(g1.c_2.a, false)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.m()
            val boxModifier = g1.a_2.d(composer, padded)
            val factory = G1.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, boxPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, boxModifier)
            val fontSize = k4.b4_2.b(13)
            // Selected labels use V1.k.g and n1.t_2.f, unselected ones V1.k.e and
            // AppColors.textMuted, both at size 13 from k4.b4_2.b.
            val fontWeight = if (areEqual) V1.k.g else V1.k.e
            O0.N6.c(
                label, null, if (areEqual) n1.t_2.f else AppColors.textMuted, fontSize, null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262058
            )
            composer.s()
            composer.t()
        } else {
            composer.W()
        }
        return B5.C_2.a
    }

    /**
     * Kind 9: shows a Friend as a full-width row with a 22f selection icon, a 40f avatar and the
     * name from FriendNames.displayName. The friend counts as selected when selectedState holds a
     * Set containing friend.id. The click action ToggleFriendSelection(0, friend, state,
     * isSelected) receives the current flag, so the key check covers isSelected as well as the
     * friend.
     */
    private fun renderFriendRow(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if ((rawComposer as S0.t_2).g(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        }
        val shouldCompose = (flags and 0x93) != 146
        val skipBit = flags and 1
        val composer = rawComposer as S0.t_2
        if (composer.T(skipBit, shouldCompose)) {
            val friend = items[index] as Friend
            composer.c0(19978096)
            val state: S0.j1_2<Any?> = selectedState
            val isSelected = (state.value as Set<*>).contains(friend.id)
            val base = g1.o_2.a
            val fill = o0.K0.e(base, 1.0f)
            composer.c0(416290857)
            // Kotlin's or on Booleans evaluates both operands, so composer.h and composer.i are
            // both called on every pass; || would skip the second call whenever the first is true.
            val keysChanged = composer.h(isSelected) or composer.i(friend)
            var remembered = composer.Q()
            if (keysChanged || remembered == S0.n_2.a) {
                remembered = ToggleFriendSelection(0, friend, state, isSelected)
                composer.n0(remembered)
            }
            val onClick = remembered as O5.a_2
            composer.t()
            val padded = o0.b_2.D(i0.z.o(fill, false, null, onClick, 15), 16f, 10f)
            val centerVertically = g1.c_2.k
            val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.m()
            val rowModifier = g1.a_2.d(composer, padded)
            val factory = G1.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, rowPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, rowModifier)
            // The icon and its tint both follow isSelected: app.ui.E5_2.a() with AppColors.accent
            // when selected, app.dispatch2.A6.a() with a fixed colour otherwise. The c0 call and
            // composer.t() around the tint surround the only branch that takes the composer.
            val icon = if (isSelected) app.ui.E5_2.a() else app.dispatch2.A6.a()
            composer.c0(-1979822560)
            val tint = if (isSelected) AppColors.accent(composer) else graphicslayer.C_2.d(4288455599L)
            composer.t()
            O0.I2_2.a(icon, null, o0.K0.o(base, 22f), tint, composer, 432, 0)
            val gap = 12f
            // Spacers of gap from o0.K0.s sit on both sides of the avatar, so gap sets both
            // distances.
            o0.b_2.h(composer, o0.K0.s(base, gap))
            val imageDefaults = ImageUrls.defaults
            // The avatar URL passes through ImageUrls.resolve and the clip uses
            // AppShapes.rounded(avatarSize), so changing avatarSize changes both the size and the
            // rounding argument.
            val avatarUrl = ImageUrls.resolve(friend.avatar)
            val crop = E1.h_2.a
            val avatarSize = 40f
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                avatarUrl, null, k1.h_2.c(o0.K0.o(base, avatarSize), AppShapes.rounded(avatarSize)), null, null, null,
                crop, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024
            )
            o0.b_2.h(composer, o0.K0.s(base, gap))
            // The text comes from FriendNames.displayName, unlike renderFriendCard and the else
            // branch of a, which pick remark, nickname or a fixed string themselves.
            val text = FriendNames.displayName(friend)
            val fontSize = k4.b4_2.b(15)
            val fontWeight = V1.k.e
            O0.N6.c(
                text, null, AppColors.textPrimary(composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 1597440, 0, 262058
            )
            composer.s()
            composer.t()
        } else {
            composer.W()
        }
        return B5.C_2.a
    }

    /**
     * Kind 10: the same pill as renderGradientPair, reading a as label and b as value, with other
     * gradient colours, other numbered c0 calls and SelectOptionAction third argument 3; a change
     * to one of the two pills does not carry over to the other.
     */
    private fun renderPairCard(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if ((rawComposer as S0.t_2).g(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        }
        val shouldCompose = (flags and 0x93) != 146
        val skipBit = flags and 1
        val composer = rawComposer as S0.t_2
        if (composer.T(skipBit, shouldCompose)) {
            val pair = items[index] as B5.l_2
            composer.c0(1368268795)
            val label = pair.a as String
            val value = pair.b as String
            val state = selectedState
            // As in kind 8, a null selection matches no pill and a non-String value makes the cast
            // throw.
            val areEqual = (state.value as String?) == value
            val clipped = k1.h_2.c(g1.o_2.a, x0.e_2.a(50))
            val brush: graphicslayer.G_2
            if (areEqual) {
                val start = graphicslayer.C_2.d(4279600241L)
                val end = graphicslayer.C_2.d(4278630100L)
                brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(start), n1.t_2(end))))
            } else {
                val white = n1.t_2.f
                brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(white), n1.t_2(white))))
            }
            val filled = i0.z.f(clipped, brush, null, 6)
            val borderWidth: Float
            val borderColour: Long
            if (!areEqual) {
                borderWidth = 1f
                borderColour = graphicslayer.C_2.d(4293257195L)
            } else {
                borderWidth = 0f
                borderColour = n1.t_2.j
            }
            val border = i0.z.a(borderWidth, borderColour)
            val borderShape = x0.e_2.a(50)
            val borderBrush = border.b
            val bordered = i0.z.j(filled, border.a, borderBrush, borderShape)
            composer.c0(1152534756)
            val valueChanged = composer.g(value)
            var remembered = composer.Q()
            if (valueChanged || remembered == S0.n_2.a) {
                // Apart from value and state, the third argument 3 is the only input to
                // SelectOptionAction that differs from kind 8.
                remembered = SelectOptionAction(value, state, 3)
                composer.n0(remembered)
            }
            val onClick = remembered as O5.a_2
            composer.t()
            val padded = o0.b_2.D(i0.z.o(bordered, false, null, onClick, 15), 18f, 8f)
            val boxPolicy = o0.t_2.d(g1.c_2.a, false)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.m()
            val boxModifier = g1.a_2.d(composer, padded)
            val factory = G1.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, boxPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, boxModifier)
            val fontSize = k4.b4_2.b(13)
            val fontWeight = if (areEqual) V1.k.g else V1.k.e
            O0.N6.c(
                label, null, if (areEqual) n1.t_2.f else AppColors.textMuted, fontSize, null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262058
            )
            composer.s()
            composer.t()
        } else {
            composer.W()
        }
        return B5.C_2.a
    }

    /**
     * Kind 11: shows items[index], a String, on a chip whose click action is
     * SelectOptionAction(option, state, 4), keyed on the option. The chip colour is
     * TagColors.selected when selectedState holds an equal String and a fixed colour otherwise.
     * The label is OptionChipLabel(option, state, 1) inside an a1.RememberComposableLambda.d
     * lambda keyed by 1435722137, so the label receives the state itself rather than a precomputed
     * flag.
     */
    private fun renderChip(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if ((rawComposer as S0.t_2).g(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        }
        val shouldCompose = (flags and 0x93) != 146
        val skipBit = flags and 1
        val composer = rawComposer as S0.t_2
        if (composer.T(skipBit, shouldCompose)) {
            val option = items[index] as String
            // Two numbered c0 calls come first and two composer.t() calls follow: one after the
            // action is taken, one after the chip.
            composer.c0(761316025)
            composer.c0(717296390)
            val optionChanged = composer.g(option)
            var remembered = composer.Q()
            val state = selectedState
            if (optionChanged || remembered == S0.n_2.a) {
                remembered = SelectOptionAction(option, state, 4)
                composer.n0(remembered)
            }
            val onClick = remembered as O5.a_2
            composer.t()
            O0.c6_2.c(
                onClick, null, false, x0.e_2.a(50),
                if ((state.value as String?) == option) TagColors.selected else graphicslayer.C_2.d(4294309365L), 0L, 0.0f,
                0.0f, null, null, a1.RememberComposableLambda.d(1435722137, OptionChipLabel(option, state, 1), composer), composer, 0, 998
            )
            composer.t()
        } else {
            composer.W()
        }
        return B5.C_2.a
    }

    /**
     * Kind 12: shows a SignatureCategory as a pill holding its icon and label in a row, selected
     * when selectedState holds a String equal to category.id. Selected pills fill with
     * AppColors.accent at both gradient ends and draw icon and text in n1.t_2.f; unselected ones
     * use AppColors.cardBackground and AppColors.textMuted. Clicking runs
     * ItemToggleAction(category, 29, state), keyed on the category alone.
     */
    private fun renderSubtitleItem(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if ((rawComposer as S0.t_2).g(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        }
        val shouldCompose = (flags and 0x93) != 146
        val skipBit = flags and 1
        val composer = rawComposer as S0.t_2
        if (composer.T(skipBit, shouldCompose)) {
            val category = items[index] as SignatureCategory
            composer.c0(930941094)
            val state: S0.j1_2<Any?> = selectedState
            val isSelected = (state.value as String?) == category.id
            val base = g1.o_2.a
            val clipped = k1.h_2.c(base, x0.e_2.a(50))
            val brush: graphicslayer.G_2
            // Each branch has its own numbered c0 call and composer.t() around AppColors reads
            // that take the composer.
            if (isSelected) {
                composer.c0(-801246322)
                val start = AppColors.accent(composer)
                val end = AppColors.accent(composer)
                brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(start), n1.t_2(end))))
                composer.t()
            } else {
                composer.c0(-801242938)
                val start = AppColors.cardBackground(composer)
                val end = AppColors.cardBackground(composer)
                val colours = C5.o_2.h(arrayOf(n1.t_2(start), n1.t_2(end)))
                // Unlike the selected branch, the unselected brush is constructed directly by
                // graphicslayer.G_2 with the literal extra arguments shown, not through
                // app.push3.U_2.m.
                brush = graphicslayer.G_2(colours, null, 0L, 9187343241974906880L, 0)
                composer.t()
            }
            val filled = i0.z.f(clipped, brush, null, 6)
            composer.c0(-801238997)
            val categoryChanged = composer.g(category)
            var remembered = composer.Q()
            if (categoryChanged || remembered == S0.n_2.a) {
                remembered = ItemToggleAction(category, 29, state)
                composer.n0(remembered)
            }
            val onClick = remembered as O5.a_2
            composer.t()
            val clickable = i0.z.o(filled, false, null, onClick, 15)
            // dp14 is both the first padding value and the icon size, so changing it changes both.
            val dp14 = 14f
            val padded = o0.b_2.D(clickable, dp14, 8f)
            val boxPolicy = o0.t_2.d(g1.c_2.a, false)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.m()
            val boxModifier = g1.a_2.d(composer, padded)
            val factory = G1.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, localMap)
            val setCompositeKey = G1.g_2.g
            S0.i_2.x(composer, compositeKey, setCompositeKey)
            val applyKey = G1.g_2.h
            S0.i_2.G(composer, applyKey)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, boxModifier)
            val centerVertically = g1.c_2.k
            val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
            val rowKey = composer.T.hashCode()
            val rowLocals = composer.m()
            // The inner row gets only the plain base modifier, so the padding and the click
            // modifier belong to the outer box.
            val rowModifier = g1.a_2.d(composer, base)
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
            S0.i_2.K(setLocals, composer, rowLocals)
            i4.k0_2.s(rowKey, composer, setCompositeKey, composer, applyKey)
            S0.i_2.K(setModifier, composer, rowModifier)
            val tint = if (isSelected) n1.t_2.f else AppColors.textMuted
            val iconModifier = o0.K0.o(base, dp14)
            O0.I2_2.a(category.icon, null, iconModifier, tint, composer, 432, 0)
            // Unlike the other layouts, the text size here is the result of i4.k0_2.c called with
            // base, 4f, the composer and 12.
            val fontSize = i4.k0_2.c(base, 4f, composer, 12)
            val fontWeight = V1.k.e
            val textColour = if (isSelected) n1.t_2.f else AppColors.textMuted
            O0.N6.c(
                category.label, null, textColour, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 1597440, 0, 262058
            )
            // This layout ends with N.j_2.s(composer, true, true, false) after its two openings,
            // box and row, rather than separate composer.s() and composer.t() calls; kind 3 ends
            // the same way.
            N.j_2.s(composer, true, true, false)
        } else {
            composer.W()
        }
        return B5.C_2.a
    }

    /**
     * Kind 13: shows items[index], a String, as a rounded pill, selected when selectedState holds
     * an equal String. It never uses the scope argument and checks only the index bits, with its
     * own skip test. Clicking runs SelectValueAction(option, state, 18), keyed on the option;
     * selection switches the background to ChipColors.selected and the text to n1.t_2.f.
     */
    private fun renderTextItem(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        // Only bits under 0x30 are filled: 32 when composer.e(index) is true, 16 otherwise.
        // Example: changed 0 with e returning true gives flags 32.
        val flags = if ((changed and 0x30) == 0) {
            changed or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        } else {
            changed
        }
        // 0x91 keeps bits 0, 4 and 7; the item is skipped only when that yields exactly 144 (bits
        // 4 and 7 set, bit 0 clear) and composer.F() also returns true, and F is not called
        // otherwise. Example: flags 32 masks to 0, so the pill is built. Bit 7 can come only from
        // the incoming changed value.
        if ((flags and 0x91) == 144 && (rawComposer as S0.t_2).F()) {
            (rawComposer as S0.t_2).W()
        } else {
            val option = items[index] as String
            val state = selectedState
            val isSelected = (state.value as String?) == option
            val clipped = k1.h_2.c(g1.o_2.a, x0.e_2.a(50))
            val composer = rawComposer as S0.t_2
            composer.c0(-947347798)
            // The numbered c0 call and composer.t() surround the background choice; only its
            // unselected branch, AppColors.chipBackground, takes the composer.
            val background = if (isSelected) ChipColors.selected else AppColors.chipBackground(composer)
            composer.t()
            val filled = i0.z.g(clipped, background, graphicslayer.C_2.b)
            composer.c0(-947344881)
            val optionChanged = composer.g(option)
            var remembered = composer.Q()
            if (optionChanged || remembered == S0.n_2.a) {
                remembered = SelectValueAction(option, state, 18)
                composer.n0(remembered)
            }
            val onClick = remembered as O5.a_2
            composer.t()
            val padded = o0.b_2.D(i0.z.o(filled, false, null, onClick, 15), 12f, 6f)
            val boxPolicy = o0.t_2.d(g1.c_2.a, false)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.m()
            val boxModifier = g1.a_2.d(composer, padded)
            val factory = G1.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, boxPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, compositeKey, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, boxModifier)
            val fontSize = k4.b4_2.b(12)
            val fontWeight = V1.k.e
            composer.c0(1967192487)
            val textColour = if (isSelected) n1.t_2.f else AppColors.textPrimary(composer)
            composer.t()
            O0.N6.c(
                option, null, textColour, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 1597440, 0, 262058
            )
            // This layout calls no numbered c0 before reading the item and ends with a single
            // composer.s(), without the trailing composer.t() found in most other layouts.
            composer.s()
        }
        return B5.C_2.a
    }

    /**
     * Kind 15: shows a Friend as a full-width row with a 20f circular mark, a 36f circular avatar
     * and a title, selected when selectedState holds a Set containing friend.id. The mark fills
     * with FriendStyle.accent and shows a check text only when selected. ToggleFriendSelection(1,
     * friend, state, isSelected) receives the flag, so both isSelected and the friend are keys.
     * The else branch of a draws nearly the same row with other sizes and another
     * ToggleFriendSelection constructor.
     */
    private fun renderFriendCard(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val index = (indexArg as Number).toInt()
        val rawComposer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if ((rawComposer as S0.t_2).g(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
        }
        val shouldCompose = (flags and 0x93) != 146
        val skipBit = flags and 1
        val composer = rawComposer as S0.t_2
        if (composer.T(skipBit, shouldCompose)) {
            val friend = items[index] as Friend
            composer.c0(-2108729569)
            val allFriends = FriendLists.all
            val state: S0.j1_2<Any?> = selectedState
            val isSelected = (state.value as Set<*>).contains(friend.id)
            val base = g1.o_2.a
            val fill = o0.K0.e(base, 1.0f)
            composer.c0(-1592039990)
            // or evaluates both sides, so composer.h(isSelected) and composer.i(friend) both run
            // on every pass.
            val keysChanged = composer.h(isSelected) or composer.i(friend)
            var remembered = composer.Q()
            if (keysChanged || remembered == S0.n_2.a) {
                remembered = ToggleFriendSelection(1, friend, state, isSelected)
                composer.n0(remembered)
            }
            val onClick = remembered as O5.a_2
            composer.t()
            val clickable = i0.z.o(fill, false, null, onClick, 15)
            val markSize = 20f
            // markSize doubles as the first padding value, so resizing the mark also changes the
            // row padding.
            val padded = o0.b_2.D(clickable, markSize, 10f)
            val centerVertically = g1.c_2.k
            val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.m()
            val rowModifier = g1.a_2.d(composer, padded)
            val factory = G1.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, localMap)
            val setCompositeKey = G1.g_2.g
            S0.i_2.x(composer, compositeKey, setCompositeKey)
            val applyKey = G1.g_2.h
            S0.i_2.G(composer, applyKey)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, rowModifier)
            val markModifier = o0.K0.o(base, markSize)
            val circle = x0.e_2.a
            val clippedMark = k1.h_2.c(markModifier, circle)
            // Fill and border follow isSelected together: FriendStyle.accent for both when
            // selected; n1.t_2.j for the fill and n1.t_2.c(0.4f, n1.t_2.f) for the border
            // otherwise, with width 1.5f either way.
            val markColour = if (isSelected) FriendStyle.accent else n1.t_2.j
            val rectangle = graphicslayer.C_2.b
            val filledMark = i0.z.g(clippedMark, markColour, rectangle)
            val borderWidth = 1.5f
            val borderColour: Long
            if (isSelected) {
                borderColour = FriendStyle.accent
            } else {
                borderColour = n1.t_2.c(0.4f, n1.t_2.f)
            }
            val borderedMark = i0.z.i(filledMark, borderWidth, borderColour, circle)
            // The mark's inner box uses g1.c_2.e for its policy; the numbered c0 call around the
            // check text runs on both paths, and only the text itself depends on isSelected.
            val centerPolicy = o0.t_2.d(g1.c_2.e, false)
            val markKey = composer.T.hashCode()
            val markLocals = composer.m()
            val markBoxModifier = g1.a_2.d(composer, borderedMark)
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, centerPolicy)
            S0.i_2.K(setLocals, composer, markLocals)
            i4.k0_2.s(markKey, composer, setCompositeKey, composer, applyKey)
            S0.i_2.K(setModifier, composer, markBoxModifier)
            composer.c0(211761046)
            if (isSelected) {
                O0.N6.c(
                    "✓", null, n1.t_2.f, k4.b4_2.b(12), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1597830, 0, 262058
                )
            }
            composer.t()
            composer.s()
            val gap = 12f
            o0.b_2.h(composer, o0.K0.s(base, gap))
            // The URL here comes from FriendStyle.avatarUrl, not ImageUrls.resolve as in
            // renderFriendRow, and the avatar modifier gets i0.z.g with n1.t_2.c(0.12f, white)
            // after the circular clip.
            val avatarUrl = FriendStyle.avatarUrl(friend.avatar)
            val crop = E1.h_2.a
            val avatarModifier = k1.h_2.c(o0.K0.o(base, 36f), circle)
            val white = n1.t_2.f
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                avatarUrl, null, i0.z.g(avatarModifier, n1.t_2.c(0.12f, white), rectangle), null, null, null,
                crop, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024
            )
            o0.b_2.h(composer, o0.K0.s(base, gap))
            // The remark wins unless blank; then the nickname, then a fixed fallback.
            var title = friend.remark
            if (title == null || V5.q_2.E(title)) {
                title = null
            }
            if (title == null) {
                title = friend.nickname ?: "用户"
            }
            // The title uses the white value at size 14 with a null weight, where the name texts
            // of kinds 9 and 3 pass V1.k.e.
            O0.N6.c(
                title, null, white, k4.b4_2.b(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 24960, 0, 262122
            )
            composer.s()
            composer.t()
        } else {
            composer.W()
        }
        return B5.C_2.a
    }

    /**
     * Dispatches on kind; the locals taken above are shared by the inline branches, while the
     * render methods read items and selectedState directly. Any kind outside 0–15, negatives
     * included, reaches the else branch.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val rectangle = graphicslayer.C_2.b
        val empty = S0.n_2.a
        val base = g1.o_2.a
        val unit = B5.C_2.a
        val state = selectedState
        val list = items
        return when (kind) {
            // Kind 0: a pill from a B5.l_2 pair, a as label and b as value, selected when
            // selectedState holds an equal String. It matches renderGradientPair except that the
            // unselected fill uses AppColors.cardBackground, the brush choice sits between a
            // numbered c0 call and composer.t(), the unselected label takes a fixed colour and
            // SelectOptionAction gets third argument 0.
            0 -> {
                val scope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val rawComposer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    // changed or ... and ... or changed give the same bits, so the 4/2 and 32/16
                    // rules of the render methods apply unchanged.
                    flags = changed or (if ((rawComposer as S0.t_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val composer = rawComposer as S0.t_2
                if (composer.T(flags and 1, shouldCompose)) {
                    val pair = list[index] as B5.l_2
                    composer.c0(251142896)
                    val label = pair.a as String
                    val value = pair.b as String
                    val areEqual = (state.value as String?) == value
                    val clipped = k1.h_2.c(base, x0.e_2.a(50))
                    composer.c0(-684629246)
                    val brush: graphicslayer.G_2
                    if (areEqual) {
                        val start = graphicslayer.C_2.d(4279548070L)
                        val end = graphicslayer.C_2.d(4278630100L)
                        brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(start), n1.t_2(end))))
                    } else {
                        val start = AppColors.cardBackground(composer)
                        val end = AppColors.cardBackground(composer)
                        brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(start), n1.t_2(end))))
                    }
                    composer.t()
                    val filled = i0.z.f(clipped, brush, null, 6)
                    val border = if (!areEqual) {
                        i0.z.a(1f, graphicslayer.C_2.d(4293257195L))
                    } else {
                        i0.z.a(0f, n1.t_2.j)
                    }
                    val borderShape = x0.e_2.a(50)
                    val borderBrush = border.b
                    val bordered = i0.z.j(filled, border.a, borderBrush, borderShape)
                    composer.c0(-684616705)
                    val valueChanged = composer.g(value)
                    var remembered = composer.Q()
                    if (valueChanged || remembered == empty) {
                        // Third argument 0 separates this action from the pills of kinds 8 and 10,
                        // which pass 2 and 3.
                        remembered = SelectOptionAction(value, state, 0)
                        composer.n0(remembered)
                    }
                    val onClick = remembered as O5.a_2
                    composer.t()
                    val padded = o0.b_2.D(i0.z.o(bordered, false, null, onClick, 15), 18f, 8f)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.m()
                    val boxModifier = g1.a_2.d(composer, padded)
                    val factory = G1.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKey, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, boxModifier)
                    val fontSize = k4.b4_2.b(13)
                    val fontWeight = if (areEqual) V1.k.g else V1.k.e
                    O0.N6.c(
                        label, null, if (areEqual) n1.t_2.f else graphicslayer.C_2.d(4285231744L), fontSize, null, fontWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262058
                    )
                    composer.s()
                    composer.t()
                } else {
                    composer.W()
                }
                unit
            }
            // Kind 1: the image tile of renderImageItem with RemoveImageAction(state, index, 0);
            // the button content is an a1.RememberComposableLambda.d lambda keyed by -1352326330
            // around RemoveImageButtonContent(index), so it also depends on the index.
            1 -> {
                val scope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val rawComposer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((6 and changed) == 0) {
                    flags = changed or (if ((rawComposer as S0.t_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val composer = rawComposer as S0.t_2
                if (composer.T(flags and 1, shouldCompose)) {
                    val url = list[index] as String
                    composer.c0(18814033)
                    val clipped = k1.h_2.c(o0.K0.o(base, 64f), x0.e_2.b(8f))
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.m()
                    val boxModifier = g1.a_2.d(composer, clipped)
                    val factory = G1.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKey, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, boxModifier)
                    val boxScope = o0.y_2.a
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        ImageUrls.resolve(url), null, o0.K0.c, null, null, null, E1.h_2.a,
                        0.0f, null, 0, false, null, composer, 1573296, 0, 4024
                    )
                    composer.c0(1302695266)
                    // Same index key test as renderImageItem: rebuilt when bits 4–5 read 32, kept
                    // for 16 or 48 with bit 6 clear, and composer.e(index) consulted when bit 6 is
                    // set.
                    val indexChanged =
                        ((flags and 0x70) xor 0x30) > 32 && composer.e(index) || (flags and 0x30) == 32
                    var remembered = composer.Q()
                    if (indexChanged || remembered == empty) {
                        remembered = RemoveImageAction(state, index, 0)
                        composer.n0(remembered)
                    }
                    val onRemove = remembered as O5.a_2
                    composer.t()
                    O0.E4_2.i(
                        onRemove, o0.K0.o(boxScope.align(base, g1.c_2.c), 24f), false, null, null, null,
                        a1.RememberComposableLambda.d(-1352326330, RemoveImageButtonContent(index), composer), composer, 1572864, 60
                    )
                    composer.s()
                    composer.t()
                } else {
                    composer.W()
                }
                unit
            }
            // Kind 2: a column for one ContactOption: a box holding the 48f avatar and a 20f
            // circular badge, then the name at size 10. The badge, not the avatar, is clickable
            // and runs ContactSelectionAction(contact, state, 0), keyed on the contact; it shows
            // app.ui.K5_2.a() at 12f. This layout never reads selectedState's value, so every
            // contact looks the same whatever the selection.
            2 -> {
                val scope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val rawComposer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((6 and changed) == 0) {
                    flags = changed or (if ((rawComposer as S0.t_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val composer = rawComposer as S0.t_2
                if (composer.T(flags and 1, shouldCompose)) {
                    val contact = list[index] as ContactOption
                    composer.c0(-1382416967)
                    val centerHorizontally = g1.c_2.s
                    val columnPolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, composer, 48)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.m()
                    val columnModifier = g1.a_2.d(composer, base)
                    val factory = G1.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, localMap)
                    val setCompositeKey = G1.g_2.g
                    S0.i_2.x(composer, compositeKey, setCompositeKey)
                    val applyKey = G1.g_2.h
                    S0.i_2.G(composer, applyKey)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, columnModifier)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val boxKey = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val boxModifier = g1.a_2.d(composer, base)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    S0.i_2.K(setLocals, composer, boxLocals)
                    i4.k0_2.s(boxKey, composer, setCompositeKey, composer, applyKey)
                    S0.i_2.K(setModifier, composer, boxModifier)
                    val boxScope = o0.y_2.a
                    val avatarUrl = contact.avatar
                    val avatarSize = 48f
                    val avatarModifier = k1.h_2.c(o0.K0.o(base, avatarSize), AppShapes.rounded(avatarSize))
                    val crop = E1.h_2.a
                    // The contact name is the content description here, where the image tiles pass
                    // null.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        avatarUrl, contact.name, avatarModifier, null, null, null, crop, 0.0f, null, 0,
                        false, null, composer, 1572864, 0, 4024
                    )
                    // The badge is aligned in the avatar box with g1.c_2.c, clipped to x0.e_2.a
                    // and filled with a fixed colour before the click modifier is added.
                    val badge = i0.z.g(
                        k1.h_2.c(o0.K0.o(boxScope.align(base, g1.c_2.c), 20f), x0.e_2.a),
                        graphicslayer.C_2.d(4293870660L), rectangle
                    )
                    composer.c0(548251282)
                    val contactChanged = composer.g(contact)
                    var remembered = composer.Q()
                    if (contactChanged || remembered == empty) {
                        remembered = ContactSelectionAction(contact, state, 0)
                        composer.n0(remembered)
                    }
                    val onRemove = remembered as O5.a_2
                    composer.t()
                    val clickableBadge = i0.z.o(badge, false, null, onRemove, 15)
                    val centerPolicy = o0.t_2.d(g1.c_2.e, false)
                    val badgeKey = composer.T.hashCode()
                    val badgeLocals = composer.m()
                    val badgeModifier = g1.a_2.d(composer, clickableBadge)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, centerPolicy)
                    S0.i_2.K(setLocals, composer, badgeLocals)
                    i4.k0_2.s(badgeKey, composer, setCompositeKey, composer, applyKey)
                    S0.i_2.K(setModifier, composer, badgeModifier)
                    val closeIcon = app.ui.K5_2.a()
                    val white = n1.t_2.f
                    O0.I2_2.a(closeIcon, null, o0.K0.o(base, 12f), white, composer, 3504, 0)
                    // Two composer.s() calls follow the badge icon and a third follows the name,
                    // one for each of the column, box and badge openings above.
                    composer.s()
                    composer.s()
                    val fontSize = k4.b4_2.b(10)
                    val grey = graphicslayer.C_2.d(4285231744L)
                    O0.N6.c(
                        contact.name, null, grey, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, null, composer, 24960, 24576, 245738
                    )
                    composer.s()
                    composer.t()
                } else {
                    composer.W()
                }
                unit
            }
            // Kind 3: a full-width contact row with a 20f circular mark, a 42f avatar and a column
            // of name and online status. The contact counts as chosen when selectedState holds a
            // List with some ContactOption of the same id; an empty list gives false. Clicking
            // runs ContactSelectionAction(contact, state, 1); chosen rows take
            // AppColors.selectedBackground, a gradient mark and a check icon.
            3 -> {
                val scope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val rawComposer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((rawComposer as S0.t_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val composer = rawComposer as S0.t_2
                if (composer.T(flags and 1, shouldCompose)) {
                    val contact = list[index] as ContactOption
                    composer.c0(-1380709394)
                    // Each element is cast to ContactOption during the search, so a foreign
                    // element before a match makes it throw; any stops at the first matching id.
                    val chosen = (state.value as List<*>).any { (it as ContactOption).id == contact.id }
                    val centerVertically = g1.c_2.k
                    val fill = o0.K0.e(base, 1.0f)
                    composer.c0(1895129332)
                    // chosen is not a key: the action holds only the contact and the state, so a
                    // selection change reuses it.
                    val contactChanged = composer.g(contact)
                    var remembered = composer.Q()
                    if (contactChanged || remembered == empty) {
                        remembered = ContactSelectionAction(contact, state, 1)
                        composer.n0(remembered)
                    }
                    val onClick = remembered as O5.a_2
                    composer.t()
                    val clickable = i0.z.o(fill, false, null, onClick, 15)
                    composer.c0(1895131567)
                    val background = if (chosen) AppColors.selectedBackground(composer) else n1.t_2.j
                    composer.t()
                    val filled = i0.z.g(clickable, background, rectangle)
                    // gap is both the second padding value and the spacer after the avatar.
                    val gap = 10f
                    val padded = o0.b_2.D(filled, 16f, gap)
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.m()
                    val rowModifier = g1.a_2.d(composer, padded)
                    val factory = G1.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, localMap)
                    val setCompositeKey = G1.g_2.g
                    S0.i_2.x(composer, compositeKey, setCompositeKey)
                    val applyKey = G1.g_2.h
                    S0.i_2.G(composer, applyKey)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, rowModifier)
                    val markModifier = k1.h_2.c(o0.K0.o(base, 20f), x0.e_2.a)
                    val brush: graphicslayer.G_2
                    // The mark brush is a two-colour gradient when chosen and one fixed colour at
                    // both ends otherwise, both built through app.push3.U_2.m.
                    if (chosen) {
                        val start = graphicslayer.C_2.d(4279548070L)
                        val end = graphicslayer.C_2.d(4278630100L)
                        brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(start), n1.t_2(end))))
                    } else {
                        val start = graphicslayer.C_2.d(4291941851L)
                        val end = graphicslayer.C_2.d(4291941851L)
                        brush = app.push3.U_2.m(C5.o_2.h(arrayOf(n1.t_2(start), n1.t_2(end))))
                    }
                    val filledMark = i0.z.f(markModifier, brush, null, 6)
                    val centerPolicy = o0.t_2.d(g1.c_2.e, false)
                    val markKey = composer.T.hashCode()
                    val markLocals = composer.m()
                    val markBoxModifier = g1.a_2.d(composer, filledMark)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, centerPolicy)
                    S0.i_2.K(setLocals, composer, markLocals)
                    i4.k0_2.s(markKey, composer, setCompositeKey, composer, applyKey)
                    S0.i_2.K(setModifier, composer, markBoxModifier)
                    composer.c0(548317630)
                    if (chosen) {
                        val checkIcon = app.ui.G5_2.a()
                        val white = n1.t_2.f
                        O0.I2_2.a(checkIcon, null, o0.K0.o(base, 14f), white, composer, 3504, 0)
                    }
                    composer.t()
                    composer.s()
                    o0.b_2.h(composer, o0.K0.s(base, 12f))
                    val avatarUrl = contact.avatar
                    val avatarSize = 42f
                    val avatarModifier = k1.h_2.c(o0.K0.o(base, avatarSize), AppShapes.rounded(avatarSize))
                    val crop = E1.h_2.a
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        avatarUrl, contact.name, avatarModifier, null, null, null, crop, 0.0f, null, 0,
                        false, null, composer, 1572864, 0, 4024
                    )
                    o0.b_2.h(composer, o0.K0.s(base, gap))
                    // The text column uses g1.c_2.o with flag 0, while the outer row uses g1.c_2.k
                    // with 48.
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = g1.a_2.d(composer, base)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    S0.i_2.K(setLocals, composer, columnLocals)
                    i4.k0_2.s(columnKey, composer, setCompositeKey, composer, applyKey)
                    S0.i_2.K(setModifier, composer, columnModifier)
                    val fontWeight = V1.k.e
                    val nameSize = k4.b4_2.b(14)
                    val nameColour = graphicslayer.C_2.d(4280232247L)
                    O0.N6.c(
                        contact.name, null, nameColour, nameSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597824, 0, 262058
                    )
                    val online = contact.online
                    // The status text is one of two fixed strings picked by contact.online, and
                    // the colour below follows the same flag.
                    val status = if (online) "\u5728\u7ebf" else "\u79bb\u7ebf"
                    val statusSize = k4.b4_2.b(11)
                    O0.N6.c(
                        status, null, graphicslayer.C_2.d(if (online) 4280468830L else 4288455599L), statusSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                    )
                    // The mark box was followed by its own composer.s(); the row and text column
                    // are followed only by N.j_2.s(composer, true, true, false), as in
                    // renderSubtitleItem.
                    N.j_2.s(composer, true, true, false)
                } else {
                    composer.W()
                }
                unit
            }
            // Kind 4: the image tile again, with RemoveImageAction(state, index, 1) and
            // ImageGridSingletons.removeIcon as button content; the key test matches kinds 1 and
            // 7.
            4 -> {
                val scope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val rawComposer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((6 and changed) == 0) {
                    flags = changed or (if ((rawComposer as S0.t_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val composer = rawComposer as S0.t_2
                if (composer.T(flags and 1, shouldCompose)) {
                    val url = list[index] as String
                    composer.c0(-152713152)
                    val clipped = k1.h_2.c(o0.K0.o(base, 64f), x0.e_2.b(8f))
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.m()
                    val boxModifier = g1.a_2.d(composer, clipped)
                    val factory = G1.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKey, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, boxModifier)
                    val boxScope = o0.y_2.a
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        ImageUrls.resolve(url), null, o0.K0.c, null, null, null, E1.h_2.a,
                        0.0f, null, 0, false, null, composer, 1573296, 0, 4024
                    )
                    composer.c0(-592406887)
                    val indexChanged =
                        ((flags and 0x70) xor 0x30) > 32 && composer.e(index) || (flags and 0x30) == 32
                    var remembered = composer.Q()
                    if (indexChanged || remembered == empty) {
                        remembered = RemoveImageAction(state, index, 1)
                        composer.n0(remembered)
                    }
                    val onRemove = remembered as O5.a_2
                    composer.t()
                    O0.E4_2.i(
                        onRemove, o0.K0.o(boxScope.align(base, g1.c_2.c), 24f), false, null, null, null,
                        ImageGridSingletons.removeIcon, composer, 1572864, 60
                    )
                    composer.s()
                    composer.t()
                } else {
                    composer.W()
                }
                unit
            }
            // Kind 5: a pill from a B5.l_2 pair read the other way round from kinds 0, 8 and 10: a
            // is the key compared with selectedState's String and passed to
            // SelectOptionAction(key, state, 1), b is the label shown. Selected pills get
            // n1.t_2.c(0.1f, ThemeOptions.accent) behind a 20f rounded clip, weight V1.k.f and
            // ThemeOptions.accent text; others n1.t_2.j, V1.k.d and AppColors.textSecondary.
            5 -> {
                val scope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val rawComposer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((rawComposer as S0.t_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val composer = rawComposer as S0.t_2
                if (composer.T(flags and 1, shouldCompose)) {
                    val pair = list[index] as B5.l_2
                    composer.c0(1708948866)
                    val key = pair.a as String
                    val label = pair.b as String
                    val options = ThemeOptions.options
                    // A null selection or a key matching no pair leaves every pill unselected; a
                    // non-String value throws.
                    val isSelected = (state.value as String?) == key
                    val background = i0.z.g(
                        k1.h_2.c(base, x0.e_2.b(20f)),
                        if (isSelected) n1.t_2.c(0.1f, ThemeOptions.accent) else n1.t_2.j,
                        rectangle
                    )
                    composer.c0(-1745978395)
                    val keyChanged = composer.g(key)
                    var remembered = composer.Q()
                    if (keyChanged || remembered == empty) {
                        remembered = SelectOptionAction(key, state, 1)
                        composer.n0(remembered)
                    }
                    val onClick = remembered as O5.a_2
                    composer.t()
                    val padded = o0.b_2.D(i0.z.o(background, false, null, onClick, 15), 14f, 6f)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.m()
                    val boxModifier = g1.a_2.d(composer, padded)
                    val factory = G1.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, compositeKey, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, boxModifier)
                    val fontSize = k4.b4_2.b(13)
                    val fontWeight = if (isSelected) V1.k.f else V1.k.d
                    composer.c0(1091486369)
                    val textColour = if (isSelected) ThemeOptions.accent else AppColors.textSecondary(composer)
                    composer.t()
                    O0.N6.c(
                        label, null, textColour, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24576, 0, 262058
                    )
                    composer.s()
                    composer.t()
                } else {
                    composer.W()
                }
                unit
            }
            // Kinds 6 to 13 pass the four arguments unchanged to the render methods above.
            6 -> renderSelectableTag(p1, p2, p3, p4)
            7 -> renderImageItem(p1, p2, p3, p4)
            8 -> renderGradientPair(p1, p2, p3, p4)
            9 -> renderFriendRow(p1, p2, p3, p4)
            10 -> renderPairCard(p1, p2, p3, p4)
            11 -> renderChip(p1, p2, p3, p4)
            12 -> renderSubtitleItem(p1, p2, p3, p4)
            13 -> renderTextItem(p1, p2, p3, p4)
            // Kind 14: the ShopUserCoupon at items[index] and selectedState's value as a String?
            // go to app.ui.D4_2.b with flag 0; this branch builds no action and passes the value,
            // not the state.
            14 -> {
                val scope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val rawComposer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((6 and changed) == 0) {
                    flags = changed or (if ((rawComposer as S0.t_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((0x30 and changed) == 0) {
                    flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val composer = rawComposer as S0.t_2
                if (composer.T(flags and 1, shouldCompose)) {
                    val coupon = list[index] as ShopUserCoupon
                    composer.c0(1949126756)
                    // A null selection is passed on as null; a non-String value makes the cast
                    // throw before D4_2.b runs.
                    app.ui.D4_2.b(coupon, state.value as String?, composer, 0)
                    composer.t()
                } else {
                    composer.W()
                }
                unit
            }
            15 -> renderFriendCard(p1, p2, p3, p4)
            else -> {
                val scope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val rawComposer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((rawComposer as S0.t_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((rawComposer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val skipBit = flags and 1
                val composer = rawComposer as S0.t_2
                if (composer.T(skipBit, shouldCompose)) {
                    val friend = list[index] as Friend
                    composer.c0(-1199306358)
                    // selectedState must hold a Set here; membership is by friend.id, and a null
                    // or non-Set value makes the cast throw.
                    val selected = (state.value as Set<*>).contains(friend.id)
                    val fill = o0.K0.e(base, 1.0f)
                    composer.c0(-1147061650)
                    // or runs both checks on every pass; the action receives selected, so the flag
                    // is part of the key.
                    val keysChanged = composer.h(selected) or composer.i(friend)
                    var remembered = composer.Q()
                    if (keysChanged || remembered == empty) {
                        remembered = ToggleFriendSelection(state, selected, friend)
                        composer.n0(remembered)
                    }
                    val onClick = remembered as O5.a_2
                    composer.t()
                    val padded = o0.b_2.E(i0.z.o(fill, false, null, onClick, 15), 0.0f, 10f, 1)
                    val centerVertically = g1.c_2.k
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.m()
                    val rowModifier = g1.a_2.d(composer, padded)
                    val factory = G1.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, localMap)
                    val setCompositeKey = G1.g_2.g
                    S0.i_2.x(composer, compositeKey, setCompositeKey)
                    val applyKey = G1.g_2.h
                    S0.i_2.G(composer, applyKey)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, rowModifier)
                    val markModifier = o0.K0.o(base, 20f)
                    val circle = x0.e_2.a
                    // The mark is clipped to a circle, filled, then bordered at 1.5f; fill and
                    // border use FriendStyle.accent when selected, and n1.t_2.j and n1.t_2.c(0.4f,
                    // n1.t_2.f) otherwise.
                    val mark = i0.z.i(
                        i0.z.g(k1.h_2.c(markModifier, circle), if (selected) FriendStyle.accent else n1.t_2.j, rectangle),
                        1.5f,
                        if (selected) FriendStyle.accent else n1.t_2.c(0.4f, n1.t_2.f),
                        circle
                    )
                    val centerPolicy = o0.t_2.d(g1.c_2.e, false)
                    val markKey = composer.T.hashCode()
                    val markLocals = composer.m()
                    val markBoxModifier = g1.a_2.d(composer, mark)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, centerPolicy)
                    S0.i_2.K(setLocals, composer, markLocals)
                    i4.k0_2.s(markKey, composer, setCompositeKey, composer, applyKey)
                    S0.i_2.K(setModifier, composer, markBoxModifier)
                    composer.c0(1963819602)
                    if (selected) {
                        O0.N6.c(
                            "✓", null, n1.t_2.f, k4.b4_2.b(13), null, V1.k.g, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597830, 0, 262058
                        )
                    }
                    composer.t()
                    composer.s()
                    val gap = 12f
                    o0.b_2.h(composer, o0.K0.s(base, gap))
                    // The URL comes from FriendStyle.avatarUrl and the 40f circle gets the same
                    // n1.t_2.c(0.12f, white) fill as renderFriendCard.
                    val avatarUrl = FriendStyle.avatarUrl(friend.avatar)
                    val crop = E1.h_2.a
                    val avatarModifier = k1.h_2.c(o0.K0.o(base, 40f), circle)
                    val white = n1.t_2.f
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        avatarUrl, null, i0.z.g(avatarModifier, n1.t_2.c(0.12f, white), rectangle), null,
                        null, null, crop, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024
                    )
                    o0.b_2.h(composer, o0.K0.s(base, gap))
                    // The remark wins unless blank; then the nickname, then a fixed fallback.
                    var title = friend.remark
                    if (title == null || V5.q_2.E(title)) {
                        title = null
                    }
                    if (title == null) {
                        title = friend.nickname ?: "用户"
                    }
                    // Same title rule and text arguments as renderFriendCard, so a change to one
                    // title leaves the other as it is.
                    O0.N6.c(
                        title, null, white, k4.b4_2.b(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24960, 0, 262122
                    )
                    composer.s()
                    composer.t()
                } else {
                    composer.W()
                }
                unit
            }
        }
    }
}
