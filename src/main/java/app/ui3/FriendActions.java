/*
 * Bundles two friend-screen actions into one no-argument function. The constructor that takes a
 * Friend and a name sets variant 1: it marks a flag, sets a state to false and hands a
 * FriendRequestJob to Y5.z.u. The constructor that takes the text first sets variant 0: it stores
 * the text and calls FriendsScreen.refreshFriends. Both variants share the same fields, and what
 * those fields hold depends on the variant.
 */
package app.ui3;

import android.content.Context;

import com.belleno.app.data.model.Friend;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class FriendActions implements Function0 {
    // 0 refreshes the list with the given text, 1 starts the request for a friend.
    public final int variant;
    public final CoroutineScope scope;
    public final S0.c0_2 firstState;
    public final S0.c0_2 secondState;
    /**
     * Holds the Friend in variant 1 and a state in variant 0. secondExtra likewise holds the name
     * or a state, so the casts in invoke hold only for the variant the constructor set.
     */
    public final Object firstExtra;
    public final String text;
    public final Object secondExtra;
    public final S0.c0_2 thirdState;
    public final Context context;
    public final S0.c0_2 fourthState;
    public final S0.c0_2 fifthState;

    public FriendActions(CoroutineScope scope, S0.c0_2 firstState, S0.c0_2 secondState, Friend friend, String text, String name, S0.c0_2 thirdState, Context context, S0.c0_2 fourthState, S0.c0_2 fifthState) {
        this.variant = 1;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstExtra = friend;
        this.text = text;
        this.secondExtra = name;
        this.thirdState = thirdState;
        this.context = context;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object secondExtra = this.secondExtra;
        Object firstExtra = this.firstExtra;
        S0.c0_2 firstState = this.firstState;
        switch (this.variant) {
            case 0: {
                List items = FriendsScreen.items;
                // The text is written first, so refreshFriends, which receives this same state,
                // reads the new value.
                firstState.setValue(this.text);
                FriendsScreen.refreshFriends(this.secondState, this.thirdState, this.firstState, this.fourthState, this.fifthState, (S0.c0_2) firstExtra, (S0.c0_2) secondExtra, this.scope, this.context);
                return unit;
            }
            default: {
                // The flag is set and secondState is set to false before the job is built and
                // handed off, so both values are already in place when the job is created.
                FriendStates.setFlag(firstState, true);
                this.secondState.setValue(Boolean.FALSE);
                // The job also receives firstState, the same state that was flagged just above.
                FriendRequestJob job = new FriendRequestJob((Friend) firstExtra, this.text, (String) secondExtra, this.thirdState, this.context, this.fourthState, this.fifthState, firstState, null);
                Y5.z.u(this.scope, null, null, job, 3);
                return unit;
            }
        }
    }

    public FriendActions(String text, S0.c0_2 firstState, CoroutineScope scope, Context context, S0.c0_2 secondState, S0.c0_2 thirdState, S0.c0_2 fourthState, S0.c0_2 fifthState, S0.c0_2 firstExtra, S0.c0_2 secondExtra) {
        this.variant = 0;
        this.text = text;
        this.firstState = firstState;
        this.scope = scope;
        this.context = context;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }
}
