/*
 * A zero-argument callback that reruns VoiceCallScreenKt.loadUserProfile with values captured at
 * construction: a coroutine scope, five state holders, a mode, a User and three strings. Both
 * switch branches make the identical call, so classId does not change behaviour. The states are
 * passed straight through, so whatever the loader writes to them is shared with the caller that
 * created them.
 */
package app.ui3;

import com.belleno.app.data.model.User;
import app.ui.VoiceCallScreenKt;

public final class ProfileActionRunner implements O5.a_2 {
    public final int classId;
    public final String name;
    public final User user;
    public final String userId;
    public final Y5.x_2 scope;
    public final S0.c0_2 firstState;
    public final S0.c0_2 secondState;
    public final S0.c0_2 thirdState;
    public final S0.c0_2 fourthState;
    public final S0.c0_2 fifthState;
    public final int mode;
    public final String label;

    /**
     * Arguments map to fields in this order: scope, five states, mode, userId, user, name, label,
     * classId. The user id comes before the User object here, while the call in invoke passes user
     * before userId.
     */
    public ProfileActionRunner(Y5.x_2 coroutineScope, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, int i, String str, User user, String str2, String str3, int i2) {
        this.classId = i2;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.mode = i;
        this.userId = str;
        this.user = user;
        this.name = str2;
        this.label = str3;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                VoiceCallScreenKt.loadUserProfile(this.mode, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.scope, this.user, this.userId, this.name, this.label);
                return B5.C_2.a;
            default:
                VoiceCallScreenKt.loadUserProfile(this.mode, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.scope, this.user, this.userId, this.name, this.label);
                return B5.C_2.a;
        }
    }
}
