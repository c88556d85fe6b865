/*
 * Function0 handler for a login challenge. Id 0 builds a LoginRequestRunner and any other id
 * builds a VerifyLoginChallenge. Both receive the same three callbacks, the challenge and the
 * loading state, and both are passed to Y5.z.u together with the captured scope $this_launch.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import com.belleno.app.data.model.LoginChallenge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LoginChallengeActions implements Function0 {
    public final int $r8$classId;
    public final CoroutineScope $this_launch;
    public final Function1 $onVerified;
    public final Function1 $onFailed;
    public final Function1 $onCancel;
    public final LoginChallenge $challenge;
    public final MutableState $loading;

    /**
     * The int id comes last in the parameter list but is assigned first. The three Function1
     * arguments arrive in the order verified, failed, cancel.
     */
    public LoginChallengeActions(CoroutineScope coroutineScope, Function1 onVerified, Function1 onFailed, Function1 onCancel, LoginChallenge loginChallenge, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$this_launch = coroutineScope;
        this.$onVerified = onVerified;
        this.$onFailed = onFailed;
        this.$onCancel = onCancel;
        this.$challenge = loginChallenge;
        this.$loading = mutableState;
    }

    @Override
    public final Object invoke() {
        // A new runner object is built on every invoke, and this class never reads $loading
        // itself. Whether a repeated call is ignored therefore rests with the classes it hands the
        // state to.
        switch (this.$r8$classId) {
            case 0:
                LoginChallenge loginChallenge = this.$challenge;
                MutableState mutableState = this.$loading;
                Function1 onVerified = this.$onVerified;
                Function1 onFailed = this.$onFailed;
                Function1 onCancel = this.$onCancel;
                // Both runners take their arguments in the order verified, failed, cancel,
                // challenge, loading, null. Swapping the first two would route a success to the
                // failure callback.
                // LoginRequestRunner is a suspend function (LoginRequestRunner.kt), launched as a block.
                kotlin.jvm.functions.Function2 loginRequestRunner = (s, c) -> LoginRequestRunnerKt.LoginRequestRunner(onVerified, onFailed, onCancel, loginChallenge, mutableState, (kotlin.coroutines.Continuation) c);
                Y5.z.u(this.$this_launch, null, null, loginRequestRunner, 3);
                return Unit.INSTANCE;
            default:
                LoginChallenge loginChallenge2 = this.$challenge;
                MutableState mutableState2 = this.$loading;
                Function1 function14 = this.$onVerified;
                Function1 function15 = this.$onFailed;
                Function1 function16 = this.$onCancel;
                // verifyLoginChallenge (VerifyLoginChallenge.kt) takes the challenge and state first, then loading, error, session.
                kotlin.jvm.functions.Function2 verifyLoginChallenge = (s, c) -> VerifyLoginChallengeKt.verifyLoginChallenge(loginChallenge2, mutableState2, function15, function14, function16, (kotlin.coroutines.Continuation) c);
                Y5.z.u(this.$this_launch, null, null, verifyLoginChallenge, 3);
                return Unit.INSTANCE;
        }
    }
}
