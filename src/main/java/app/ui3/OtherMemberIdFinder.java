/*
 * Picks the group member who is not the current user and publishes that member's id. invokeSuspend
 * scans the members list in order and stores the first id that differs from the user's, or null
 * when no member qualifies.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import com.belleno.app.data.model.GroupMember;
import com.belleno.app.data.model.User;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OtherMemberIdFinder extends SuspendLambda implements Function2 {
    /**
     * Must hold a non-null List of GroupMember; a null value makes the iterator() call throw.
     */
    public final MutableState members;
    /**
     * May be null, in which case the first member in the list is chosen.
     */
    public final User user;
    public final MutableState otherMemberId;

    public OtherMemberIdFinder(MutableState members, User user, MutableState otherMemberId, Continuation continuation) {
        super(2, continuation);
        this.members = members;
        this.user = user;
        this.otherMemberId = otherMemberId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OtherMemberIdFinder(this.members, this.user, this.otherMemberId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OtherMemberIdFinder finder = (OtherMemberIdFinder) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        finder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterator iterator = ((List) this.members.getValue()).iterator();
        // First member that is not the current user; any member when the user is unknown
        while (true) {
            if (!iterator.hasNext()) {
                // Reached when the list is empty or every member has the user's id, for example a
                // list holding only the user; otherMemberId is then set to null.
                obj = null;
                break;
            }
            obj = iterator.next();
            GroupMember groupMember = (GroupMember) obj;
            User user = this.user;
            // Ids are compared as primitive values. With user id 5 and members 5 and 7, member 5
            // is skipped and 7 is chosen.
            if (user == null || groupMember.getId() != user.getId()) {
                break;
            }
        }
        GroupMember otherMember = (GroupMember) obj;
        // The id is boxed so the state can hold either an Integer or null.
        this.otherMemberId.setValue(otherMember != null ? new Integer(otherMember.getId()) : null);
        return Unit.INSTANCE;
    }
}
