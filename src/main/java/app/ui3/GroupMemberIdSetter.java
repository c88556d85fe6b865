/*
 * Function0 that copies the given member's id into idState and returns Unit.
 */
package app.ui3;

import com.belleno.app.data.model.GroupMember;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupMemberIdSetter implements Function0 {
    public final int kind;
    public final GroupMember member;
    public final S0.c0_2 idState;

    public GroupMemberIdSetter(GroupMember member, S0.c0_2 idState, int kind) {
        this.kind = kind;
        this.member = member;
        this.idState = idState;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so kind has no effect: any value gives the same write.
        switch (kind) {
            case 0:
                {
                    // getId returns a boxed Integer, which is stored unchanged with no null check.
                    Integer id = member.getId();
                    idState.setValue(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer id = member.getId();
                    idState.setValue(id);
                    return Unit.INSTANCE;
                }
        }
    }
}
