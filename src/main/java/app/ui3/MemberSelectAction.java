/*
 * Holds a callback and a group member; invoke reads the member's id, passes it to the callback and
 * returns B5.C_2.a.
 */
package app.ui3;

import com.belleno.app.data.model.GroupMember;

import kotlin.jvm.functions.Function1;

/** 群成员行点击：将该成员的 id 回传给 onSelect 的 lambda。 */
public final class MemberSelectAction implements O5.a_2 {
    public final int kind;
    public final Function1 onSelect;
    public final GroupMember member;

    public MemberSelectAction(Function1 onSelect, GroupMember member, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.member = member;
    }

    @Override
    public final Object invoke() {
        // Every kind value, including any besides 0 and 1, runs the same three steps, so kind
        // never changes what the callback receives; the id is fetched each time invoke runs, not
        // when the action is built.
        switch (kind) {
            case 0: {
                Integer id = this.member.getId();
                this.onSelect.invoke(id);
                return B5.C_2.a;
            }
            case 1: {
                Integer id = this.member.getId();
                this.onSelect.invoke(id);
                return B5.C_2.a;
            }
            default: {
                Integer id = this.member.getId();
                this.onSelect.invoke(id);
                return B5.C_2.a;
            }
        }
    }
}
