/*
 * Renders one entry of an indexed group member list. The caller passes a scope, an index, a
 * composer and flags. The member at that index is drawn inside O0.E4_2.d with shape x0.e_2.b(12)
 * and colours from AppColors.getSecondaryColor. The card content is a GroupCardRenderer built from
 * that member and every captured field, so the admin flag, scope, group id, context and both state
 * holders reach each card unchanged.
 */
package app.ui3;

import android.content.Context;

import app.ui.theme.AppColors;
import com.belleno.app.data.model.GroupMember;
import java.util.ArrayList;

public final class GroupMemberListContent implements O5.e_2 {

    public final ArrayList members;

    public final boolean isAdmin;

    public final Y5.x_2 coroutineScope;

    public final int groupId;

    public final Context context;

    public final S0.c0_2 primaryState;

    public final S0.c0_2 secondaryState;

    public GroupMemberListContent(ArrayList members, boolean isAdmin, Y5.x_2 coroutineScope, int groupId, Context context, S0.c0_2 primaryState, S0.c0_2 secondaryState) {
        this.members = members;
        this.isAdmin = isAdmin;
        this.coroutineScope = coroutineScope;
        this.groupId = groupId;
        this.context = context;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        int changed;
        q0.d_2 itemScope = (q0.d_2) obj;
        int index = ((Number) obj2).intValue();
        S0.o_2 composer = (S0.o_2) obj3;
        int flags = ((Number) obj4).intValue();
        // When neither bit of mask 6 is set in flags, 4 or 2 is added depending on
        // composer.g(itemScope). For example, flags 0 with g true gives 4. Otherwise flags is kept
        // as is.
        if ((flags & 6) == 0) {
            changed = (((S0.t_2) composer).g(itemScope) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        // Mask 48 works the same way for the index: 32 or 16 is added according to
        // composer.e(index).
        if ((flags & 48) == 0) {
            changed |= ((S0.t_2) composer).e(index) ? 32 : 16;
        }
        S0.t_2 composerImpl = (S0.t_2) composer;
        // The second argument is false only when changed & 147 equals 146, that is bits 2, 16 and
        // 128 set and bit 1 clear. For example, 2|16|128 = 146 gives false, while 4|16 = 20 gives
        // 20 & 147 = 16, so true.
        if (composerImpl.T(changed & 1, (changed & 147) != 146)) {
            // The index must be within the bounds of members, or ArrayList.get throws
            // IndexOutOfBoundsException.
            GroupMember member = (GroupMember) this.members.get(index);
            composerImpl.c0(1647894633);
            x0.d_2 shape = x0.e_2.b(12);
            O0.S_2 colors = O0.E4_2.t(AppColors.getSecondaryColor(composerImpl), composerImpl, 0);
            S0.c0_2 primaryState = this.primaryState;
            S0.c0_2 secondaryState = this.secondaryState;
            O0.E4_2.d(null, shape, colors, null, null, a1.RememberComposableLambda.d(361648912, new GroupCardRenderer(member, this.isAdmin, this.coroutineScope, this.groupId, this.context, primaryState, secondaryState), composerImpl), composerImpl, 196608, 25);
            // This t call follows the c0 call at the top of the branch, and the else branch calls
            // neither of them.
            composerImpl.t();
        } else {
            composerImpl.W();
        }
        return B5.C_2.a;
    }
}
