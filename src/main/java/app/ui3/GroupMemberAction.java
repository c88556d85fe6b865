/*
 * Click handler that starts one of four member tasks for the given id and member. Mode 0 builds
 * MemberActionTask, 1 builds MemberUpdateTask, 2 builds MemberSettingTask, and any other value
 * builds MemberRequestTask. Each task gets the same id, member, context and two states, and is
 * then handed with the scope to Y5.z.u. Every branch returns Unit straight after that call.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.belleno.app.data.model.GroupMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class GroupMemberAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final int id;
    public final GroupMember member;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * Parameter order (id, mode, states, scope, context, member) differs from field order, so
     * callers must follow this list.
     */
    public GroupMemberAction(int id, int mode, MutableState firstState, MutableState secondState, CoroutineScope scope, Context context, GroupMember member) {
        this.mode = mode;
        this.scope = scope;
        this.id = id;
        this.member = member;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Each task is constructed with a null continuation.
                Y5.z.u(this.scope, null, null, new MemberActionTask(this.id, this.member, this.context, this.firstState, this.secondState, null), 3);
                return Unit.INSTANCE;
            case 1:
                Y5.z.u(this.scope, null, null, new MemberUpdateTask(this.id, this.member, this.context, this.firstState, this.secondState, null), 3);
                return Unit.INSTANCE;
            case 2:
                Y5.z.u(this.scope, null, null, new MemberSettingTask(this.id, this.member, this.context, this.firstState, this.secondState, null), 3);
                return Unit.INSTANCE;
            default:
                Y5.z.u(this.scope, null, null, new MemberRequestTask(this.id, this.member, this.context, this.firstState, this.secondState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
