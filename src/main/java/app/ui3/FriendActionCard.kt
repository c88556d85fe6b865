/*
 * Renders one contact entry as a composable lambda, and the kind decides what it draws. Kind 0
 * shows a contact card with an add-friend action. Kind 1 uses the same card layout with an invite
 * action. Kind 2 passes a source and a style on to another content function. The three secondary
 * constructors fix the kind and pack their arguments into the shared friend, callback and sent
 * fields, so invoke must cast each field back to the type that its kind stored there. For kinds 0
 * and 1, invoke emits a nested row: an avatar box, a weighted column with the name and a phone
 * row, then one status label or a button whose click runs the stored callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class) // kind 2's SliderState

package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone

/**
 * Implements Function3 so an instance can go wherever a three-argument lambda is expected. kind is
 * fixed at construction and never changes. friend and callback are typed Any? because their real
 * types depend on kind: PhoneContact and Function0<Unit> for kinds 0 and 1, m0.k and O0.j5_2 for
 * kind 2.
 */
class FriendActionCard private constructor(
    val kind: Int,
    val friend: Any?,
    val callback: Any?,
    val sent: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 constructor. callback runs when the add-friend button is clicked, and sent is only
     * read for contacts that are not already friends. friend must be non-null by the time invoke
     * runs, because invoke casts it to a non-null PhoneContact.
     */
    constructor(friend: PhoneContact?, sent: Boolean, callback: Function0<Unit>) : this(0, friend, callback, sent)
    /**
     * Kind 1 constructor. It has the same parameter types as the kind 0 overload, so only the
     * parameter order (sent first) tells the two apart. Here callback runs when the invite button
     * is clicked.
     */
    constructor(sent: Boolean, callback: Function0<Unit>, friend: PhoneContact?) : this(1, friend, callback, sent)
    /**
     * Kind 2 constructor. source is stored in the friend field and style in the callback field,
     * and invoke reads them back from those fields.
     */
    constructor(source: m0.k, style: O0.j5_2, sent: Boolean) : this(2, source, style, sent)

    /**
     * Each kind casts p1 to its own scope type, p2 to the composer and p3 to an Int of flags, and
     * always returns Unit. An argument of the wrong type fails at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = g1.o_2.a
        val unit = Unit
        when (this.kind) {
            // Contact card with an add-friend action. Layout: an outer full-width row holding the
            // avatar box, a weighted column with the name and the phone row, and one status
            // element at the end.
            0 -> {
                p1 as o0.E_2
                val composer = p2 as S0.o_2
                val intValue = (p3 as Number).toInt()
                // Skip when nothing changed and the composer may skip
                if ((intValue and 17) == 16) {
                    val skipComposer = composer as S0.t_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return unit
                    }
                }
                val fullWidth = o0.K0.e(modifier, 1.0f)
                // f1 (16) is also used for the add-friend button's modifier and its icon size, so
                // changing it changes all three.
                val f1 = 16f
                val rowModifier = o0.b_2.C(fullWidth, f1)
                val centerVertically = g1.c_2.k
                val rowArrangement = o0.m_2.a
                // rowArrangement and centerVertically are reused for the phone row and the button
                // row, so every row in the card uses the same arrangement and vertical alignment.
                val rowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                val composerImpl = composer as S0.t_2
                // Every layout node below repeats one sequence. It reads the key hash, the locals
                // and the materialized modifier, then calls g0(). Next it calls l(nodeConstructor)
                // if composerImpl.S is set, or q0() if not. Finally it applies the policy, locals,
                // key hash and modifier through the setters from G1.g_2. The nested nodes pass the
                // same setters to i4.k0_2.r instead of the separate x and G calls.
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.m()
                val rowMaterialized = g1.a_2.d(composer, rowModifier)
                val nodeConstructor = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                // The setter values read here are reused for every nested node in this branch, so
                // they must be read before the first K call.
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, rowLocals)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(composer, rowKeyHash, setKeyHash)
                val reusableUpdate = G1.g_2.h
                S0.i_2.G(composer, reusableUpdate)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, rowMaterialized)
                // Avatar with the first letter of the name
                val avatarSize = o0.K0.o(modifier, 48f)
                // corner (12) rounds both the avatar clip and the add-friend button clip, and is
                // also passed to the app.ui2 helper that follows the initial.
                val corner = 12f
                val avatarClip = k1.h_2.c(avatarSize, x0.e_2.b(corner))
                val avatarStart = graphicslayer.C_2.d(4284524026L)
                val avatarEnd = graphicslayer.C_2.d(4280640491L)
                // The avatar is clipped to a 48 square with rounded corners, then given a
                // background built by app.push3.U_2.p from the two fixed colors above.
                val avatarModifier = i0.z.f(
                    avatarClip,
                    app.push3.U_2.p(listOf(n1.t_2(avatarStart), n1.t_2(avatarEnd)), 0L, 0L, 14),
                    null,
                    6
                )
                val center = g1.c_2.e
                val avatarPolicy = o0.t_2.d(center, false)
                val avatarKeyHash = composerImpl.T.hashCode()
                val avatarLocals = composerImpl.m()
                val avatarMaterialized = g1.a_2.d(composer, avatarModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, avatarPolicy)
                S0.i_2.K(setLocals, composer, avatarLocals)
                i4.k0_2.r(avatarKeyHash, composer, setKeyHash, composer, reusableUpdate)
                S0.i_2.K(setModifier, composer, avatarMaterialized)
                // name, phone, isFriend and appUserId below all come from this single cast
                // contact.
                val contact = friend as PhoneContact
                val name = contact.name
                val initial = V5.q_2.Z(1, name)
                val initialSize = k4.b4_2.b(18)
                val titleWeight = V1.k.f
                // textColor is shared by the initial, the add-friend icon and the add-friend
                // label.
                val textColor = n1.t_2.f
                O0.N6.c(initial, null, textColor, initialSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597824, 0, 262058)
                app.ui2.F1_2.u(composerImpl, true, modifier, corner, composer)
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                // The column is the only child in this row that gets a weight modifier, and it
                // uses weight 1.0.
                val weightModifier = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.m()
                val columnMaterialized = g1.a_2.d(composer, weightModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(setLocals, composer, columnLocals)
                i4.k0_2.r(columnKeyHash, composer, setKeyHash, composer, reusableUpdate)
                S0.i_2.K(setModifier, composer, columnMaterialized)
                val nameSize = k4.b4_2.b(15)
                // The name uses w3.a_2.D here, while kind 1 uses w3.a_2.C. That color is the only
                // difference between the two name texts.
                O0.N6.c(name, null, w3.a_2.D, nameSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597824, 0, 262058)
                val phoneRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                val phoneRowKeyHash = composerImpl.T.hashCode()
                val phoneRowLocals = composerImpl.m()
                val phoneRowMaterialized = g1.a_2.d(composer, modifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, phoneRowPolicy)
                S0.i_2.K(setLocals, composer, phoneRowLocals)
                i4.k0_2.r(phoneRowKeyHash, composer, setKeyHash, composer, reusableUpdate)
                S0.i_2.K(setModifier, composer, phoneRowMaterialized)
                val phoneIcon = Icons.Filled.Phone
                val mutedColor = w3.a_2.z_2
                // mutedColor colors the 14-size phone icon and the status labels for friends and
                // for unreachable contacts. The phone number itself uses phoneColor.
                O0.I2_2.a(phoneIcon, null, o0.K0.o(modifier, 14f), mutedColor, composer, 3504, 0)
                val gap = 4f
                // gap (4) feeds i4.k0_2.C for both the phone text and the add-friend label.
                val phoneSize = i4.k0_2.C(modifier, gap, composer, 13)
                val phoneColor = w3.a_2.A
                O0.N6.c(contact.phone, null, phoneColor, phoneSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    24960, 0, 262122)
                // Each g0() block in this method is later followed either by a q(true) call or by
                // a helper that receives composerImpl and true. Keep that pairing when adding or
                // moving blocks, or the status element will land in the wrong parent.
                composerImpl.s()
                composerImpl.s()
                // isFriend is checked before sent. So a contact who is already a friend shows
                // "已是好友" even when sent is true. sent only decides for non-friends, and the button
                // is shown only when both are false.
                if (contact.isFriend) {
                    // Each status branch passes its own constant to c0 and ends with q(false).
                    // Give any new branch its own distinct constant.
                    composerImpl.c0(1481273260)
                    O0.N6.c("已是好友", null, mutedColor, k4.b4_2.b(14), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    composerImpl.t()
                } else if (this.sent) {
                    composerImpl.c0(1481387619)
                    val statusSize = k4.b4_2.b(14)
                    O0.N6.c("已发送", null, graphicslayer.C_2.d(4280468830L), statusSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    composerImpl.t()
                } else {
                    val appUserId = contact.appUserId
                    // The button requires appUserId to be non-null and positive. For example,
                    // null, 0 and -5 all fall through to the "无法加好友" label.
                    if (appUserId != null && appUserId > 0) {
                        composerImpl.c0(1481692876)
                        O0.R2_2.a
                        // Unlike kind 1, the button clip starts from O0.n3_2.a rather than the
                        // plain modifier.
                        val buttonClip = k1.h_2.c(O0.n3_2.a, x0.e_2.b(corner))
                        val buttonStart = graphicslayer.C_2.d(4280468830L)
                        val buttonEnd = graphicslayer.C_2.d(4279286145L)
                        // The button background is a two-color gradient drawn inside buttonClip.
                        val buttonBackground = i4.k0_2.e(arrayOf(n1.t_2(buttonStart), n1.t_2(buttonEnd)), buttonClip, null, 6)
                        // Remembered click handler, recreated when the callback changes
                        composerImpl.c0(1848922000)
                        val onClick = callback as Function0<Unit>
                        val callbackChanged = composerImpl.g(onClick)
                        var clickAction = composerImpl.Q()
                        // A new ClickAction is built and stored with n0 only if g(onClick) reports
                        // a changed callback or Q() returns the S0.n_2.a sentinel. Otherwise the
                        // value returned by Q() is used as the handler.
                        if (callbackChanged || clickAction == S0.n_2.a) {
                            // This branch constructs ClickAction with 2, and the invite branch of
                            // kind 1 constructs it with 3.
                            clickAction = { onClick() } // ClickAction 2 (in no file under this form): runs the callback
                            composerImpl.n0(clickAction)
                        }
                        val clickHandler = clickAction as Function0<Unit>
                        composerImpl.t()
                        val buttonModifier = o0.b_2.D(i0.z.o(buttonBackground, false, null, clickHandler, 15), f1, 8f)
                        val buttonPolicy = o0.t_2.d(center, false)
                        val buttonKeyHash = composerImpl.T.hashCode()
                        val buttonLocals = composerImpl.m()
                        val buttonMaterialized = g1.a_2.d(composer, buttonModifier)
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor)
                        } else {
                            composerImpl.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, composer, buttonPolicy)
                        S0.i_2.K(setLocals, composer, buttonLocals)
                        i4.k0_2.r(buttonKeyHash, composer, setKeyHash, composer, reusableUpdate)
                        S0.i_2.K(setModifier, composer, buttonMaterialized)
                        val buttonRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                        val buttonRowKeyHash = composerImpl.T.hashCode()
                        val buttonRowLocals = composerImpl.m()
                        val buttonRowMaterialized = g1.a_2.d(composer, modifier)
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor)
                        } else {
                            composerImpl.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, composer, buttonRowPolicy)
                        S0.i_2.K(setLocals, composer, buttonRowLocals)
                        i4.k0_2.r(buttonRowKeyHash, composer, setKeyHash, composer, reusableUpdate)
                        S0.i_2.K(setModifier, composer, buttonRowMaterialized)
                        O0.I2_2.a(app.dispatch2.Q0_2.a(), null, o0.K0.o(modifier, f1), textColor, composer, 3504, 0)
                        O0.N6.c("加好友", null, textColor, i4.k0_2.C(modifier, gap, composer, 13), null, V1.k.e, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                        // This helper call receives composerImpl with true, true, false. It comes
                        // after the g0() blocks opened for the button box and for its inner row.
                        N.j_2.s(composerImpl, true, true, false)
                    } else {
                        composerImpl.c0(1481554027)
                        // This label uses size 12, while the other status labels use 14.
                        O0.N6.c("无法加好友", null, mutedColor, k4.b4_2.b(12), null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                        composerImpl.t()
                    }
                }
                // This call comes after whichever status element was emitted and is the last step
                // before returning.
                composerImpl.s()
                return unit
            }

            // Invite card with the same layout as kind 0. The avatar gradient and text colors come
            // from w3.a_2 values. There is no isFriend or appUserId check, so only sent decides
            // between the label and the button.
            1 -> {
                p1 as o0.E_2
                val composer = p2 as S0.o_2
                val intValue = (p3 as Number).toInt()
                // Skip when nothing changed and the composer may skip
                if ((intValue and 17) == 16) {
                    val skipComposer = composer as S0.t_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return unit
                    }
                }
                val fullWidth = o0.K0.e(modifier, 1.0f)
                val f1 = 16f
                val rowModifier = o0.b_2.C(fullWidth, f1)
                val centerVertically = g1.c_2.k
                val rowArrangement = o0.m_2.a
                val rowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                val composerImpl = composer as S0.t_2
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.m()
                val rowMaterialized = g1.a_2.d(composer, rowModifier)
                val nodeConstructor = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, rowLocals)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(composer, rowKeyHash, setKeyHash)
                val reusableUpdate = G1.g_2.h
                S0.i_2.G(composer, reusableUpdate)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, rowMaterialized)
                // Avatar with the first letter of the name
                val avatarSize = o0.K0.o(modifier, 48f)
                val corner = 12f
                val avatarClip = k1.h_2.c(avatarSize, x0.e_2.b(corner))
                val avatarStart = w3.a_2.y
                // mutedColor ends the avatar gradient here and also colors the phone icon and the
                // phone text.
                val mutedColor = w3.a_2.z_2
                val avatarModifier = i0.z.f(
                    avatarClip,
                    app.push3.U_2.p(listOf(n1.t_2(avatarStart), n1.t_2(mutedColor)), 0L, 0L, 14),
                    null,
                    6
                )
                val avatarPolicy = o0.t_2.d(g1.c_2.e, false)
                val avatarKeyHash = composerImpl.T.hashCode()
                val avatarLocals = composerImpl.m()
                val avatarMaterialized = g1.a_2.d(composer, avatarModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, avatarPolicy)
                S0.i_2.K(setLocals, composer, avatarLocals)
                i4.k0_2.r(avatarKeyHash, composer, setKeyHash, composer, reusableUpdate)
                S0.i_2.K(setModifier, composer, avatarMaterialized)
                val contact = friend as PhoneContact
                val name = contact.name
                val initial = V5.q_2.Z(1, name)
                val initialSize = k4.b4_2.b(18)
                val titleWeight = V1.k.f
                val textColor = n1.t_2.f
                O0.N6.c(initial, null, textColor, initialSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597824, 0, 262058)
                app.ui2.F1_2.u(composerImpl, true, modifier, corner, composer)
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.m()
                val columnMaterialized = g1.a_2.d(composer, weightModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(setLocals, composer, columnLocals)
                i4.k0_2.r(columnKeyHash, composer, setKeyHash, composer, reusableUpdate)
                S0.i_2.K(setModifier, composer, columnMaterialized)
                val nameSize = k4.b4_2.b(15)
                O0.N6.c(name, null, w3.a_2.C, nameSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597824, 0, 262058)
                val phoneRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                val phoneRowKeyHash = composerImpl.T.hashCode()
                val phoneRowLocals = composerImpl.m()
                val phoneRowMaterialized = g1.a_2.d(composer, modifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, phoneRowPolicy)
                S0.i_2.K(setLocals, composer, phoneRowLocals)
                i4.k0_2.r(phoneRowKeyHash, composer, setKeyHash, composer, reusableUpdate)
                S0.i_2.K(setModifier, composer, phoneRowMaterialized)
                O0.I2_2.a(Icons.Filled.Phone, null, o0.K0.o(modifier, 14f), mutedColor, composer, 3504, 0)
                val gap = 4f
                val phoneSize = i4.k0_2.C(modifier, gap, composer, 13)
                O0.N6.c(contact.phone, null, mutedColor, phoneSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    24960, 0, 262122)
                composerImpl.s()
                composerImpl.s()
                // When sent is true, the "已邀请" label is shown. Otherwise the invite button is
                // always shown, because this kind has no appUserId condition.
                if (this.sent) {
                    composerImpl.c0(-2111836252)
                    val statusSize = k4.b4_2.b(14)
                    O0.N6.c("已邀请", null, graphicslayer.C_2.d(4294538006L), statusSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    composerImpl.t()
                } else {
                    composerImpl.c0(-2111722110)
                    // Unlike kind 0, the button clip starts from the plain modifier rather than
                    // O0.n3_2.a.
                    val buttonClip = k1.h_2.c(modifier, x0.e_2.b(corner))
                    val buttonStart = graphicslayer.C_2.d(4294677052L)
                    val buttonEnd = graphicslayer.C_2.d(4294286859L)
                    val buttonBackground = i4.k0_2.e(arrayOf(n1.t_2(buttonStart), n1.t_2(buttonEnd)), buttonClip, null, 6)
                    // Remembered click handler, recreated when the callback changes
                    composerImpl.c0(70434932)
                    val onClick = callback as Function0<Unit>
                    val callbackChanged = composerImpl.g(onClick)
                    var clickAction = composerImpl.Q()
                    if (callbackChanged || clickAction == S0.n_2.a) {
                        // The 3 here is the counterpart of the 2 used by the add-friend branch in
                        // kind 0.
                        clickAction = { onClick() } // ClickAction 3 (in no file under this form): runs the callback
                        composerImpl.n0(clickAction)
                    }
                    val clickHandler = clickAction as Function0<Unit>
                    composerImpl.t()
                    val buttonModifier = o0.b_2.D(i0.z.o(buttonBackground, false, null, clickHandler, 15), f1, 8f)
                    // The button box aligns its content with g1.c_2.a, while kind 0 uses center.
                    val buttonPolicy = o0.t_2.d(g1.c_2.a, false)
                    val buttonKeyHash = composerImpl.T.hashCode()
                    val buttonLocals = composerImpl.m()
                    val buttonMaterialized = g1.a_2.d(composer, buttonModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, buttonPolicy)
                    S0.i_2.K(setLocals, composer, buttonLocals)
                    i4.k0_2.r(buttonKeyHash, composer, setKeyHash, composer, reusableUpdate)
                    S0.i_2.K(setModifier, composer, buttonMaterialized)
                    val buttonRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                    val buttonRowKeyHash = composerImpl.T.hashCode()
                    val buttonRowLocals = composerImpl.m()
                    val buttonRowMaterialized = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, buttonRowPolicy)
                    S0.i_2.K(setLocals, composer, buttonRowLocals)
                    i4.k0_2.r(buttonRowKeyHash, composer, setKeyHash, composer, reusableUpdate)
                    S0.i_2.K(setModifier, composer, buttonRowMaterialized)
                    O0.I2_2.a(j4.a5.a(), null, o0.K0.o(modifier, f1), textColor, composer, 3504, 0)
                    O0.N6.c("邀请", null, textColor, i4.k0_2.C(modifier, gap, composer, 13), null, V1.k.e, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    N.j_2.s(composerImpl, true, true, false)
                }
                composerImpl.s()
                return unit
            }

            else -> {
                // Kind 2 has no skip test and builds no layout of its own. It passes the stored
                // source, style and sent flag to O0.r5_2.a's a method, together with the composer
                // and the fixed 196608 flags.
                p1 as androidx.compose.material3.SliderState // O0.F5_2, the project's copy of SliderState (out)
                val composer = p2 as S0.o_2
                (p3 as Number).toInt()
                val content = O0.r5_2.a
                val style = callback as O0.j5_2
                content.a(friend as m0.k, null, style, this.sent, 0L, composer, 196608)
                return unit
            }
        }
    }
}
