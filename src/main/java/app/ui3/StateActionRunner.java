/*
 * Starts one of six state-driven actions over three state holders and a scope, chosen by kind.
 * Kinds 0, 2, 3 and 4 build a task from the states and hand it with the scope to Y5.z.u; kinds 1
 * and 5 pass everything to a screen helper. Kinds 2 to 4 set firstState to true before the
 * hand-off.
 */
package app.ui3;

import app.ui.AddressComposables;
import app.ui.MusicShareScreens;

public final class StateActionRunner implements O5.a_2 {

    public final int kind;

    public final Y5.x_2 scope;
    public final S0.c0_2 firstState;

    public final S0.c0_2 secondState;
    public final S0.c0_2 thirdState;

    public StateActionRunner(int i, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, Y5.x_2 coroutineScope) {
        this.kind = i;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SetPendingStateSuspend setPendingStateSuspend = new SetPendingStateSuspend(this.firstState, this.secondState, this.thirdState, null);
                Y5.z.u(this.scope, null, null, setPendingStateSuspend, 3);
                return B5.C_2.a;
            case 1:
                MusicShareScreens.launchStateSync(this.firstState, this.secondState, this.thirdState, this.scope);
                return B5.C_2.a;
            case 2:
                S0.c0_2 mutableState = this.firstState;
                mutableState.setValue(Boolean.TRUE);
                // The task takes the states as second, third, first; the flag just set to true is
                // the last argument.
                ApiActionTask apiActionTask = new ApiActionTask(this.secondState, this.thirdState, mutableState, null);
                Y5.z.u(this.scope, null, null, apiActionTask, 3);
                return B5.C_2.a;
            case 3:
                this.firstState.setValue(Boolean.TRUE);
                LoadListCoroutine3 listCoroutine = new LoadListCoroutine3(this.secondState, this.thirdState, this.firstState, null);
                Y5.z.u(this.scope, null, null, listCoroutine, 3);
                return B5.C_2.a;
            case 4:
                // Kind 4 also clears secondState and orders the task's arguments as third, second,
                // first.
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(Boolean.FALSE);
                FetchTakeoutUrl fetchTakeoutUrl = new FetchTakeoutUrl(this.thirdState, this.secondState, this.firstState, null);
                Y5.z.u(this.scope, null, null, fetchTakeoutUrl, 3);
                return B5.C_2.a;
            // Kind 5 and any value outside 0 to 4 go to AddressComposables.launchInCoroutine.
            default:
                AddressComposables.launchInCoroutine(this.firstState, this.secondState, this.thirdState, this.scope);
                return B5.C_2.a;
        }
    }

    /**
     * Without a kind argument the runner is fixed to kind 3, the LoadListCoroutine3 branch.
     */
    public StateActionRunner(S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, Y5.x_2 coroutineScope) {
        this.kind = 3;
        this.firstState = mutableState;
        this.scope = coroutineScope;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }
}
