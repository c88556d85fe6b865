/*
 * Small callbacks on an AuthViewModel, chosen by kind. Kind 0 clears the pending challenge. Kind 1
 * takes the current login challenge, clears it, and passes a ChallengeTokenRequest for its token
 * to z.u, unless the token is null or q_2.E returns true for it. Any other kind clears the error
 * message.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import V5.q_2;
import Y5.z;
import app.chat2.AuthViewModel;
import app.chat2.ChallengeTokenRequest;
import androidx.lifecycle.b0_2;
import com.belleno.app.data.model.LoginChallenge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionAction implements Function0 {
    public final int kind;
    public final AuthViewModel owner;

    public SessionAction(AuthViewModel viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.owner.getPendingChallenge().setValue(null);
                return Unit.INSTANCE;
            case 1:
                MutableState challengeState = this.owner.getLoginChallenge();
                LoginChallenge value = (LoginChallenge) challengeState.getValue();
                // The token is read before the state is cleared, so the request still receives it.
                // The challenge is cleared even when no request is made.
                String challengeToken = value != null ? value.getChallengeToken() : null;
                challengeState.setValue(null);
                if (challengeToken != null && !q_2.E(challengeToken)) {
                    z.u(b0_2.i(this.owner), null, null, new ChallengeTokenRequest(challengeToken, null), 3);
                }
                return Unit.INSTANCE;
            default:
                this.owner.setErrorMessage(null);
                return Unit.INSTANCE;
        }
    }
}
