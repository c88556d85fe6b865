/*
 * Zero-argument click handler that passes one Friend to a Function1; the constructor's parameter
 * order alone fixes kind.
 */
package app.ui3;

import com.belleno.app.data.model.Friend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FriendCallback implements Function0 {

    public final int kind;
    public final Friend friend;
    public final Function1 callback;

    /**
     * Callback-first gives kind 0, which invokes the callback even when friend is null.
     */
    public FriendCallback(Function1 callback, Friend friend) {
        this.kind = 0;
        this.callback = callback;
        this.friend = friend;
    }

    public FriendCallback(Friend friend, Function1 callback) {
        this.kind = 1;
        this.friend = friend;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
        callback.invoke(friend);
        return Unit.INSTANCE;
            }
            default: {
        // Kind 1 skips the callback for a null friend and still returns Unit.INSTANCE.
        final Friend friend = this.friend;
        if(friend != null) {
        callback.invoke(friend);
        }

        return Unit.INSTANCE;
            }
        }
    }

}
