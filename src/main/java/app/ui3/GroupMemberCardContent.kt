/*
 * Draws one member card as a row: an avatar loaded with Coil's AsyncImage from
 * SessionManager.imageUrl, a column holding the nickname and a smaller label, and a trailing
 * clickable control. The three branches of invoke repeat the same row and column building. They
 * differ only in label text and color, in the kind value given to MemberCardAction, and in whether
 * the control is O0.E4_2.r with an icon or O0.E4_2.b with button content. The click handler is
 * stored in the composer and rebuilt only when the scope, group id, member or context reports a
 * change, so ownerState and actionState are captured from the pass that built it.
 */
package app.ui3

import android.content.Context
import app.api.SessionManager
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.GroupMember

/**
 * Card content for one group member: avatar, nickname, a status line and an action.
 * [kind] selects the variant (0 and 1 end in an icon button, any other value in a button).
 */
class GroupMemberCardContent(
    @JvmField val groupId: Int,
    @JvmField val kind: Int,
    @JvmField val ownerState: S0.c0_2<Any?>,
    @JvmField val actionState: S0.c0_2<Any?>,
    @JvmField val scope: Y5.x_2,
    @JvmField val context: Context,
    @JvmField val member: GroupMember,
) : Function3<o0.E_2, S0.o_2, Int, B5.C_2> {

    /**
     * Only kind selects the branch: any value other than 0 or 1 uses the else branch, so kinds 2
     * and 5 draw identically and both pass 3 to MemberCardAction.
     */
    override fun invoke(cardScope: o0.E_2, composer: S0.o_2, changed: Int): B5.C_2 {
        val unit = B5.C_2.a
        val emptyValue = S0.n_2.a
        val baseModifier = g1.o_2.a
        when (kind) {
            0 -> {
                // With changed = 16, bit 0x10 is set and bit 0x01 is clear, so F() is consulted;
                // if it returns true, W() is called and the branch returns before drawing
                // anything. With changed = 17 or 0, the card is always drawn. Every branch starts
                // with this same test.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return unit
                    }
                }
                val padding = 12f
                // The row padding of 12 is reused below as the width of the spacer between the
                // avatar and the column.
                val rowModifier = o0.b_2.C(baseModifier, padding)
                val verticalAlignment = g1.c_2.k
                val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48)
                val impl = composer as S0.t_2
                // The key hash, locals and materialized modifier are read before g0(), and the
                // same three reads are repeated for the column.
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.m()
                val rowMaterialized = g1.a_2.d(composer, rowModifier)
                val nodeFactory = G1.g_2.b
                impl.g0()
                // When S is true, the node factory is passed to l; otherwise q0() runs instead.
                // The setter calls below run in both cases.
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                // The row applies its values in this order: measure policy, locals, key hash,
                // apply block, modifier. The column repeats the order, with i4.k0_2.r taking the
                // key-hash and apply steps in one call.
                S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, rowLocals)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(composer, rowKeyHash, setKeyHash)
                val applyBlock = G1.g_2.h
                S0.i_2.G(composer, applyBlock)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, rowMaterialized)
                val avatarUrl = SessionManager.imageUrl(member.avatar)
                val avatarSize = 40f
                // The avatar modifier and the clip shape are both built from the same size of 40,
                // and the image gets no content description.
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(avatarUrl, null, k1.h_2.c(o0.K0.o(baseModifier, avatarSize), w3.c_2.b(avatarSize)), null,
                        null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024)
                o0.b_2.h(composer, o0.K0.s(baseModifier, padding))
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                val columnModifier = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = impl.T.hashCode()
                val columnLocals = impl.m()
                val columnMaterialized = g1.a_2.d(composer, columnModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(setLocals, composer, columnLocals)
                i4.k0_2.r(columnKeyHash, composer, setKeyHash, composer, applyBlock)
                S0.i_2.K(setModifier, composer, columnMaterialized)
                val nickname = member.nickname
                val nicknameWeight = V1.k.e
                O0.N6.c(nickname, null, 0L, k4.b4_2.b(16), null, nicknameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597440, 0, 262062)
                // Branch 0 shows its own fixed label resource, in a color constant that differs
                // from the one used by the other two branches.
                val label = k4.A_2.a(2131821057, composer)
                val labelSize = k4.b4_2.b(12)
                O0.N6.c(label, null, graphicslayer.C_2.d(4293870660L), labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24960, 0, 262122)
                // This s() comes after the column's text and before the control, and the final s()
                // comes after the control, matching the column's g0() and then the row's.
                impl.s()
                // The handler lookup sits between c0 and t, under an integer key that differs in
                // each branch.
                impl.c0(-202790023)
                val launchScope = scope
                val scopeChanged = impl.i(launchScope)
                val id = groupId
                // Using or rather than || evaluates every change check on each pass, even after an
                // earlier check has returned true.
                val changedAny = scopeChanged or impl.e(id) or impl.g(member)
                val ctx = context
                val invalid = changedAny or impl.i(ctx)
                var action = impl.Q()
                // A new MemberCardAction is built and stored with n0 when any check reports a
                // change, or when Q() still returns the empty marker. Otherwise the stored handler
                // is reused, keeping the ownerState and actionState it was first built with.
                if (invalid || action === emptyValue) {
                    action = MemberCardAction(id, 0, ownerState, actionState, launchScope, ctx, member)
                    impl.n0(action)
                }
                val onClick = action as O5.a_2
                impl.t()
                // Branch 0 ends in the icon control, drawn with flaggedMemberIcon.
                O0.E4_2.r(onClick, null, false, null, null, null, null, null, null, MemberCardContents.flaggedMemberIcon, composer, 805306368, 510)
                impl.s()
                return unit
            }
            1 -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return unit
                    }
                }
                val padding = 12f
                val rowModifier = o0.b_2.C(baseModifier, padding)
                val verticalAlignment = g1.c_2.k
                val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48)
                val impl = composer as S0.t_2
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.m()
                val rowMaterialized = g1.a_2.d(composer, rowModifier)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, rowLocals)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(composer, rowKeyHash, setKeyHash)
                val applyBlock = G1.g_2.h
                S0.i_2.G(composer, applyBlock)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, rowMaterialized)
                val avatarUrl = SessionManager.imageUrl(member.avatar)
                val avatarSize = 40f
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(avatarUrl, null, k1.h_2.c(o0.K0.o(baseModifier, avatarSize), w3.c_2.b(avatarSize)), null,
                        null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024)
                o0.b_2.h(composer, o0.K0.s(baseModifier, padding))
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                val columnModifier = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = impl.T.hashCode()
                val columnLocals = impl.m()
                val columnMaterialized = g1.a_2.d(composer, columnModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(setLocals, composer, columnLocals)
                i4.k0_2.r(columnKeyHash, composer, setKeyHash, composer, applyBlock)
                S0.i_2.K(setModifier, composer, columnMaterialized)
                val nickname = member.nickname
                val nicknameWeight = V1.k.e
                O0.N6.c(nickname, null, 0L, k4.b4_2.b(16), null, nicknameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597440, 0, 262062)
                // Online / offline status line
                val label: String
                // Only branch 1 picks its label at run time: the online and offline resources are
                // each read under their own c0 key, and the single t() after the if pairs with
                // whichever key was opened.
                if (member.isOnline) {
                    impl.c0(-1964473338)
                    label = k4.A_2.a(2131821065, composer)
                } else {
                    impl.c0(-1964471737)
                    label = k4.A_2.a(2131821064, composer)
                }
                impl.t()
                val labelSize = k4.b4_2.b(12)
                // Whether the member is online or offline, the label uses the same color constant;
                // only the text changes.
                O0.N6.c(label, null, graphicslayer.C_2.d(4285231744L), labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24960, 0, 262122)
                impl.s()
                impl.c0(-202718586)
                val launchScope = scope
                val scopeChanged = impl.i(launchScope)
                val id = groupId
                val changedAny = scopeChanged or impl.e(id) or impl.g(member)
                val ctx = context
                val invalid = changedAny or impl.i(ctx)
                var action = impl.Q()
                if (invalid || action === emptyValue) {
                    // The card's kind maps to the action's kind as 0 to 0, 1 to 1, and any other
                    // value to 3, which is passed in the else branch.
                    action = MemberCardAction(id, 1, ownerState, actionState, launchScope, ctx, member)
                    impl.n0(action)
                }
                val onClick = action as O5.a_2
                impl.t()
                // Branch 1 ends in the icon control, drawn with memberStatusIcon.
                O0.E4_2.r(onClick, null, false, null, null, null, null, null, null, MemberCardContents.memberStatusIcon, composer, 805306368, 510)
                impl.s()
                return unit
            }
            else -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return unit
                    }
                }
                val padding = 12f
                val rowModifier = o0.b_2.C(baseModifier, padding)
                val verticalAlignment = g1.c_2.k
                val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48)
                val impl = composer as S0.t_2
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.m()
                val rowMaterialized = g1.a_2.d(composer, rowModifier)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, rowLocals)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(composer, rowKeyHash, setKeyHash)
                val applyBlock = G1.g_2.h
                S0.i_2.G(composer, applyBlock)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, rowMaterialized)
                val avatarUrl = SessionManager.imageUrl(member.avatar)
                val avatarSize = 40f
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(avatarUrl, null, k1.h_2.c(o0.K0.o(baseModifier, avatarSize), w3.c_2.b(avatarSize)), null,
                        null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024)
                o0.b_2.h(composer, o0.K0.s(baseModifier, padding))
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                val columnModifier = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = impl.T.hashCode()
                val columnLocals = impl.m()
                val columnMaterialized = g1.a_2.d(composer, columnModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(setLocals, composer, columnLocals)
                i4.k0_2.r(columnKeyHash, composer, setKeyHash, composer, applyBlock)
                S0.i_2.K(setModifier, composer, columnMaterialized)
                val nickname = member.nickname
                val nicknameWeight = V1.k.e
                O0.N6.c(nickname, null, 0L, k4.b4_2.b(16), null, nicknameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597440, 0, 262062)
                // The else branch shows a third fixed label resource, in the same color as branch
                // 1's label.
                val label = k4.A_2.a(2131821049, composer)
                val labelSize = k4.b4_2.b(12)
                O0.N6.c(label, null, graphicslayer.C_2.d(4285231744L), labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24960, 0, 262122)
                impl.s()
                val defaultPadding = O0.K_2.a
                // Button colors come from n1.t_2.j with zero values for the others, the padding
                // comes from zero values, and the shape comes from 8; all are computed before the
                // handler's c0 key is opened.
                val buttonColors = O0.K_2.a(n1.t_2.j, 0L, 0L, 0L, composer, 14)
                val buttonPadding = o0.b_2.e(0.0f, 0.0f, 3)
                val buttonShape = x0.e_2.b(8f)
                impl.c0(-202977675)
                val launchScope = scope
                val scopeChanged = impl.i(launchScope)
                val id = groupId
                val changedAny = scopeChanged or impl.e(id) or impl.g(member)
                val ctx = context
                val invalid = changedAny or impl.i(ctx)
                var action = impl.Q()
                if (invalid || action === emptyValue) {
                    action = MemberCardAction(id, 3, ownerState, actionState, launchScope, ctx, member)
                    impl.n0(action)
                }
                val onClick = action as O5.a_2
                impl.t()
                // The else branch ends in the button variant, which receives the shape, colors and
                // padding from above and draws memberButtonContent.
                O0.E4_2.b(onClick, null, false, buttonShape, buttonColors, null, null, buttonPadding, null, MemberCardContents.memberButtonContent, composer, 817889280, 358)
                impl.s()
                return unit
            }
        }
    }
}
