/*
 * Handles a member action that receives an integer argument. Variant 0, set by the constructor
 * taking a Context, hands GroupMemberRemover2 to Y5.z.u with the scope. Variant 1, set by the
 * constructor taking a User, does the same with transferOwnerTask. Both pass the friend id, the
 * received integer and the two states.
 */
package app.ui3;

import android.content.Context;

import com.belleno.app.data.model.User;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContextStateHandler implements Function1 {
    public final int variant;
    public final CoroutineScope $scope;
    public final int $friendId;
    public final MutableState $ctx;
    public final MutableState $groupMembers$delegate;
    /**
     * Holds a Context in variant 0 and a User in variant 1; each lambda casts it back to the type
     * its branch needs.
     */
    public final Object $me;

    public ContextStateHandler(CoroutineScope scope, int friendId, MutableState ctx, MutableState groupMembers, User me) {
        this.variant = 1;
        this.$scope = scope;
        this.$friendId = friendId;
        this.$ctx = ctx;
        this.$groupMembers$delegate = groupMembers;
        this.$me = me;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The integer is unboxed before the lambda is built, so the lambda captures a
                // plain int; a non-Number argument throws ClassCastException here.
                int intValue = ((Number) obj).intValue();
                Y5.z.u(this.$scope, null, null, (Function2) (s, c) -> GroupMemberRemover2Kt.GroupMemberRemover2(this.$friendId, intValue, (Context) this.$me, this.$ctx, this.$groupMembers$delegate, (Continuation) c), 3);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj).intValue();
                Y5.z.u(this.$scope, null, null, (Function2) (s, c) -> TransferOwnerTaskKt.transferOwnerTask(this.$friendId, intValue2, this.$ctx, this.$groupMembers$delegate, (User) this.$me, (Continuation) c), 3);
                return Unit.INSTANCE;
        }
    }

    public ContextStateHandler(CoroutineScope scope, MutableState ctx, Context me, MutableState groupMembers, int friendId) {
        this.variant = 0;
        this.$scope = scope;
        this.$friendId = friendId;
        this.$me = me;
        this.$ctx = ctx;
        this.$groupMembers$delegate = groupMembers;
    }
}
