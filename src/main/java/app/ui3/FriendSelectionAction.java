/*
 * Click action that edits a set of ids, chosen by kind. Kinds 0 and 1 replace the Set in a state
 * holder with the result of C5.I_2.h when add is true, or C5.I_2.i otherwise. Kind 2 takes the set
 * from C5.n_2.b0, edits it and stores it back with setValue. Any other kind edits the e1.r_2
 * target directly using a Message's id. The four-argument constructor takes kind explicitly, while
 * the three-argument one fixes it at 2.
 */
package app.ui3;

import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.Message;

import java.util.List;
import java.util.Set;


public final class FriendSelectionAction implements O5.a_2 {
    public final int kind;
    public final boolean add;
    /**
     * target and stateHolder are untyped, and their runtime types depend on kind: a Friend and a
     * state holder for kinds 0 to 2, or an e1.r_2 and a Message otherwise. A mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public final Object target;
    public final Object stateHolder;

    public FriendSelectionAction(int kind, Object target, Object stateHolder, boolean add) {
        this.kind = kind;
        this.add = add;
        this.target = target;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        Object target = this.target;
        Object stateHolder = this.stateHolder;
        boolean add = this.add;
        switch (this.kind) {
            case 0: {
                Friend friend = (Friend) target;
                S0.c0_2 state = (S0.c0_2) stateHolder;
                state.setValue(add ? C5.I_2.h((Set) state.getValue(), Integer.valueOf(friend.getId())) : C5.I_2.i((Set) state.getValue(), Integer.valueOf(friend.getId())));
                return unit;
            }
            case 1: {
                Friend friend = (Friend) target;
                S0.c0_2 mutableState = (S0.c0_2) stateHolder;
                mutableState.setValue(add ? C5.I_2.h((Set) mutableState.getValue(), friend.getId()) : C5.I_2.i((Set) mutableState.getValue(), friend.getId()));
                return unit;
            }
            case 2: {
                S0.c0_2 state = (S0.c0_2) stateHolder;
                Set mutableSet = C5.n_2.b0((Iterable) state.getValue());
                Integer id = ((Friend) target).getId();
                // Here add being true removes the friend's id and false adds it, the reverse of
                // the flag's name; the default branch behaves the same way. Removing an absent id,
                // or adding one already present, leaves the set as it was.
                if (add) {
                    mutableSet.remove(id);
                } else {
                    mutableSet.add(id);
                }
                state.setValue(mutableSet);
                return unit;
            }
            default: {
                Message message = (Message) stateHolder;
                e1.r_2 include = (e1.r_2) target;
                if (add) {
                    include.remove(Integer.valueOf(message.getId()));
                } else {
                    include.add(Integer.valueOf(message.getId()));
                }
                return unit;
            }
        }
    }

    /**
     * Shortcut constructor for kind 2 that takes the state holder first and the Friend last.
     */
    public FriendSelectionAction(S0.c0_2 stateHolder, boolean add, Friend target) {
        this.kind = 2;
        this.stateHolder = stateHolder;
        this.add = add;
        this.target = target;
    }
}
