/*
 * Turns one of four load actions into a no-argument function chosen by variant. Variants 0 and 1
 * set or pass states and hand a loading job to Y5.z.u. Variant 2 delegates to
 * AppNavigation.startLoad. Any other value clears a flag and delegates to
 * AddressComposables.launchInCoroutine. The five-argument constructor always selects that last
 * path.
 */
package app.ui3;

import app.ui.AddressComposables;
import app.ui.NearbyComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleAction3 implements Function0 {
    public final int variant;
    public final S0.c0_2 firstState;
    public final CoroutineScope scope;
    public final S0.c0_2 secondState;
    public final S0.c0_2 thirdState;
    public final S0.c0_2 fourthState;

    /**
     * Fixes the variant at 3, which falls to the default branch.
     */
    public ToggleAction3(S0.c0_2 firstState, S0.c0_2 secondState, S0.c0_2 thirdState, S0.c0_2 fourthState, CoroutineScope scope) {
        this.variant = 3;
        this.firstState = firstState;
        this.scope = scope;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only start loading when the entered text is not blank.
                if (!V5.q_2.E((String) this.firstState.getValue())) {
                    Boolean bool = Boolean.TRUE;
                    // Both states are set to true before the job is handed off, and the same
                    // Boolean object is used for each.
                    this.secondState.setValue(bool);
                    this.thirdState.setValue(bool);
                    Y5.z.u(this.scope, null, null, new LoadUsersSuspend(this.firstState, this.fourthState, this.secondState, null), 3);
                    break;
                }
                break;
            case 1:
                S0.c0_2 state = this.firstState;
                Y5.z.u(this.scope, null, null, new LoadNearbyUsersCoroutine(state, this.secondState, this.thirdState, null), 3);
                // launchScoped runs after the nearby-users job has been handed to Y5.z.u, and it
                // uses the same scope.
                NearbyComposeKt.launchScoped(this.scope, this.fourthState);
                break;
            case 2:
                AppNavigation.startLoad(this.firstState, this.secondState, this.thirdState, this.fourthState, this.scope);
                break;
            default:
                // The flag is cleared before launchInCoroutine is called with the other three
                // states.
                this.firstState.setValue(Boolean.FALSE);
                AddressComposables.launchInCoroutine(this.secondState, this.thirdState, this.fourthState, this.scope);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the scope first and the variant last; only this constructor can select variants 0 to
     * 2.
     */
    public ToggleAction3(CoroutineScope scope, S0.c0_2 firstState, S0.c0_2 secondState, S0.c0_2 thirdState, S0.c0_2 fourthState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }
}
