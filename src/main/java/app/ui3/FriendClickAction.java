/*
 * Parameterless callback that hands the captured Friend to the captured onClick function and
 * returns unit.
 */
package app.ui3;

import com.belleno.app.data.model.Friend;

import kotlin.jvm.functions.Function1;

public final class FriendClickAction implements O5.a_2 {
    public final int type;
    public final Function1 onClick;
    public final Friend friend;

    public FriendClickAction(Function1 onClick, Friend friend, int type) {
        this.type = type;
        this.onClick = onClick;
        this.friend = friend;
    }

    @Override
    public final Object invoke() {
        // Type 0 and every other type make the same call, so type does not change the result; a
        // null friend is passed on as it is.
        switch (type) {
            case 0:
                {
                    onClick.invoke(friend);
                    return B5.C_2.a;
                }
            default:
                {
                    onClick.invoke(friend);
                    return B5.C_2.a;
                }
        }
    }
}
