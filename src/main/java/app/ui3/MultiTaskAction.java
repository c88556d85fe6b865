/*
 * A zero-argument callback that runs one of three screen actions, chosen by the constructor used:
 * Context-first sets classId 0, handle-first sets 1, scope-first sets 2. Branches 0 and 1 drive
 * the hotel screen's location flow. Branch 2 resets three states and starts
 * jobSearchSubmitter. Three Object fields hold different types depending on the
 * constructor, and each branch's casts hold only because its own constructor stored those types.
 */
package app.ui3;

import android.content.Context;

public final class MultiTaskAction implements O5.a_2 {
    public final int classId;
    public final S0.c0_2 firstState;
    public final S0.c0_2 secondState;
    public final S0.c0_2 thirdState;
    public final S0.c0_2 fourthState;
    public final Y5.x_2 scope;
    public final S0.c0_2 fifthState;
    public final S0.c0_2 sixthState;
    public final S0.c0_2 seventhState;
    /**
     * Holds a Context for classId 0 and 1, and a state holder for classId 2.
     */
    public final Object contextOrState;
    /**
     * Holds a state holder for classId 0 and 2. For classId 1 it holds the H1.W0_2 handle, which
     * may be null.
     */
    public final Object handleOrState;
    /**
     * Holds a state holder for classId 0 and 2, and the l1.l_2 manager for classId 1.
     */
    public final Object managerOrState;

    /**
     * Builds the classId 0 action. The last two state arguments land in handleOrState and
     * managerOrState.
     */
    public MultiTaskAction(Context context, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, Y5.x_2 coroutineScope, S0.c0_2 mutableState5, S0.c0_2 mutableState6, S0.c0_2 mutableState7, S0.c0_2 mutableState8, S0.c0_2 mutableState9) {
        this.classId = 0;
        this.contextOrState = context;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.scope = coroutineScope;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
        this.seventhState = mutableState7;
        this.handleOrState = mutableState8;
        this.managerOrState = mutableState9;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Context context = (Context) this.contextOrState;
                S0.c0_2 mutableState = this.firstState;
                S0.c0_2 mutableState2 = this.secondState;
                S0.c0_2 mutableState3 = this.thirdState;
                // fetchCurrentLocation runs first. launchLocationJob follows and shares the second
                // and third states with it.
                HotelScreens.fetchCurrentLocation(context, mutableState, mutableState2, mutableState3, this.fourthState);
                Y5.x_2 coroutineScope = this.scope;
                HotelScreens.launchLocationJob(this.fifthState, this.sixthState, this.seventhState, (S0.c0_2) this.handleOrState, (S0.c0_2) this.managerOrState, mutableState2, mutableState3, coroutineScope, context);
                return B5.C_2.a;
            case 1:
                H1.W0_2 handle = (H1.W0_2) this.handleOrState;
                // A null handle skips only this call; the rest of the branch still runs.
                if (handle != null) {
                    ((H1.u0_2) handle).a();
                }
                // Runs after the handle step and before launchLocationJob, in the same order on
                // every call.
                l1.l_2.a((l1.l_2) this.managerOrState);
                S0.c0_2 mutableState4 = this.thirdState;
                S0.c0_2 mutableState5 = this.fifthState;
                S0.c0_2 mutableState6 = this.sixthState;
                S0.c0_2 mutableState7 = this.seventhState;
                Y5.x_2 coroutineScope2 = this.scope;
                Context context2 = (Context) this.contextOrState;
                HotelScreens.launchLocationJob(this.firstState, this.secondState, mutableState4, this.fourthState, mutableState5, mutableState6, mutableState7, coroutineScope2, context2);
                return B5.C_2.a;
            default:
                // Three states are set before the submitter is built: the first to true, the
                // second to C5.w_2.a, the third to the empty string.
                this.firstState.setValue(Boolean.TRUE);
                C5.w_2 emptyList = C5.w_2.a;
                S0.c0_2 mutableState8 = this.secondState;
                mutableState8.setValue(emptyList);
                S0.c0_2 mutableState9 = this.thirdState;
                mutableState9.setValue("");
                // The submitter (it launches itself in the scope) receives the just-reset second and
                // third states as its last state arguments. invoke returns right after this call.
                JobSearchSubmitterKt.jobSearchSubmitter(this.scope, this.fourthState, this.fifthState, this.sixthState, this.seventhState, (S0.c0_2) this.handleOrState, (S0.c0_2) this.managerOrState, (S0.c0_2) this.contextOrState, mutableState8, mutableState9);
                return B5.C_2.a;
        }
    }

    /**
     * Builds the classId 1 action. handle and manager go into the Object fields that invoke casts
     * back to H1.W0_2 and l1.l_2.
     */
    public MultiTaskAction(H1.W0_2 handle, l1.l_2 manager, Y5.x_2 coroutineScope, Context context, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, S0.c0_2 mutableState6, S0.c0_2 mutableState7) {
        this.classId = 1;
        this.handleOrState = handle;
        this.managerOrState = manager;
        this.scope = coroutineScope;
        this.contextOrState = context;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
        this.seventhState = mutableState7;
    }

    /**
     * Builds the classId 2 action. The eighth, ninth and tenth states go into the Object fields
     * and are cast back to state holders in invoke.
     */
    public MultiTaskAction(Y5.x_2 coroutineScope, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, S0.c0_2 mutableState6, S0.c0_2 mutableState7, S0.c0_2 mutableState8, S0.c0_2 mutableState9, S0.c0_2 mutableState10) {
        this.classId = 2;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
        this.seventhState = mutableState7;
        this.handleOrState = mutableState8;
        this.managerOrState = mutableState9;
        this.contextOrState = mutableState10;
    }
}
