/*
 * Draws one member row of a group member list through GroupSettingsKt.memberItem, after building
 * three callbacks that are stored in the composer. The flag arithmetic matches
 * GroupMemberListContent: mask 6 covers the scope, mask 48 covers the index, and the body runs
 * only when T accepts the result. A callback is rebuilt only when a composer check on one of its
 * inputs returns true, or when Q returns S0.n_2.a. Otherwise the stored object is reused.
 */
package app.ui3;

import android.content.Context;

import app.ui.ComposeUtils;
import com.belleno.app.data.model.GroupMember;
import com.belleno.app.data.model.User;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class GroupMemberListItem2 implements O5.e_2 {

    public final List members;

    public final boolean isOwner;

    public final boolean isAdmin;

    public final User currentUser;

    public final Y5.x_2 coroutineScope;

    public final int groupId;

    public final Context context;

    public final S0.c0_2 primaryState;

    public final S0.c0_2 secondaryState;

    public GroupMemberListItem2(List members, boolean isOwner, boolean isAdmin, User currentUser, Y5.x_2 coroutineScope, int groupId, Context context, S0.c0_2 primaryState, S0.c0_2 secondaryState) {
        this.members = members;
        this.isOwner = isOwner;
        this.isAdmin = isAdmin;
        this.currentUser = currentUser;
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
        if ((flags & 6) == 0) {
            changed = (((S0.t_2) composer).g(itemScope) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 48) == 0) {
            changed |= ((S0.t_2) composer).e(index) ? 32 : 16;
        }
        S0.t_2 composerImpl = (S0.t_2) composer;
        if (composerImpl.T(changed & 1, (changed & 147) != 146)) {
            GroupMember member = (GroupMember) this.members.get(index);
            composerImpl.c0(1642177272);
            User user = this.currentUser;
            // A null current user reaches memberItem as id 0.
            int id = user != null ? user.getId() : 0;
            composerImpl.c0(-1332498753);
            Y5.x_2 scope = this.coroutineScope;
            // The checks are joined with | rather than ||, so every check call runs on each pass
            // whatever the earlier ones returned.
            boolean scopeChanged = composerImpl.i(scope);
            int groupId = this.groupId;
            boolean groupChanged = scopeChanged | composerImpl.e(groupId);
            Context context = this.context;
            boolean invalid = groupChanged | composerImpl.i(context);
            Object remembered = composerImpl.Q();
            S0.f_2 empty = S0.n_2.a;
            S0.c0_2 secondaryState = this.secondaryState;
            S0.c0_2 primaryState = this.primaryState;
            // On a rebuild, the new MemberActionCallback is passed to n0 and used in place of the
            // value read from Q.
            if (invalid || remembered == empty) {
                Y5.x_2 scope2 = this.coroutineScope;
                int groupId2 = this.groupId;
                Context context2 = this.context;
                MemberActionCallback callback = new MemberActionCallback(scope2, primaryState, context2, secondaryState, groupId2);
                composerImpl.n0(callback);
                remembered = callback;
            }
            O5.d_2 onAction = (O5.d_2) remembered;
            // The second callback's inputs are checked the same way, with scope going through
            // ComposeUtils.updateAndCheck together with a fixed int, then groupId and context.
            boolean scopeChanged2 = ComposeUtils.updateAndCheck(composerImpl, false, -1332467732, scope) | composerImpl.e(groupId);
            boolean invalid2 = composerImpl.i(context) | scopeChanged2;
            Object remembered2 = composerImpl.Q();
            if (invalid2 || remembered2 == empty) {
                Y5.x_2 scope3 = this.coroutineScope;
                int groupId3 = this.groupId;
                Context context3 = this.context;
                // This ContextStateHandler receives the same five values as the first callback, in
                // the same argument order.
                ContextStateHandler contextStateHandler = new ContextStateHandler(scope3, primaryState, context3, secondaryState, groupId3);
                composerImpl.n0(contextStateHandler);
                remembered2 = contextStateHandler;
            }
            Function1 function = (Function1) remembered2;
            boolean scopeChanged3 = ComposeUtils.updateAndCheck(composerImpl, false, -1332441580, scope) | composerImpl.e(groupId);
            // This callback depends on scope, groupId and currentUser instead of context, so a
            // change of user alone rebuilds only this callback, and a change of context alone
            // rebuilds only the first two.
            boolean invalid3 = composerImpl.g(user) | scopeChanged3;
            Object remembered3 = composerImpl.Q();
            if (invalid3 || remembered3 == empty) {
                User user2 = this.currentUser;
                Y5.x_2 scope4 = this.coroutineScope;
                int groupId4 = this.groupId;
                // This constructor form takes scope, group id, both states and the current user,
                // which may be null here.
                ContextStateHandler contextStateHandler2 = new ContextStateHandler(scope4, groupId4, secondaryState, primaryState, user2);
                composerImpl.n0(contextStateHandler2);
                remembered3 = contextStateHandler2;
            }
            Function1 function1 = (Function1) remembered3;
            // The two t calls match the two c0 calls at the start of the branch, in reverse order.
            composerImpl.t();
            // memberItem gets the member, the owner and admin flags, the user id or 0, and the
            // three callbacks in that order.
            GroupSettingsKt.memberItem(member, this.isOwner, this.isAdmin, id, onAction, function, function1, composerImpl, 0);
            composerImpl.t();
        } else {
            composerImpl.W();
        }
        return B5.C_2.a;
    }
}
