/*
 * Wraps one call to SettingsScreens.launchRingtoneSetup as a two-argument suspend block. invoke
 * builds a fresh instance through create and runs its invokeSuspend at once. That call forwards
 * the scope, the four mutable states and the context, then returns B5.C_2.a without ever
 * suspending.
 */
package app.ui3;

import android.content.Context;

import app.ui.SettingsScreens;

public final class InitAppLambda extends H5.j_2 implements O5.d_2 {
    public final Context $context;
    public final S0.c0_2 $pushExpanded;
    public final S0.c0_2 $ringtoneLoading;
    public final S0.c0_2 $ringtoneRefreshKey;
    public final S0.c0_2 $ringtoneUrl;
    public final Y5.x_2 $scope;

    /**
     * The order is continuation, then the states for refresh key, push-expanded, loading and URL,
     * then scope and context. create must pass them in the same order, or the states would
     * silently trade places.
     */
    public InitAppLambda(F5.d_2 continuation, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, Y5.x_2 coroutineScope, Context context) {
        super(2, continuation);
        this.$ringtoneRefreshKey = mutableState;
        this.$pushExpanded = mutableState2;
        this.$ringtoneLoading = mutableState3;
        this.$ringtoneUrl = mutableState4;
        this.$scope = coroutineScope;
        this.$context = context;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        S0.c0_2 mutableState = this.$pushExpanded;
        S0.c0_2 mutableState2 = this.$ringtoneLoading;
        S0.c0_2 mutableState3 = this.$ringtoneUrl;
        Y5.x_2 coroutineScope = this.$scope;
        Context context = this.$context;
        return new InitAppLambda(continuation, this.$ringtoneRefreshKey, mutableState, mutableState2, mutableState3, coroutineScope, context);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InitAppLambda) create((Y5.x_2) p1, (F5.d_2) p2)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // The argument order here differs from the constructor: the context sits between the
        // push-expanded and loading states, so the states must be matched by name, not by
        // position.
        SettingsScreens.launchRingtoneSetup(this.$scope, this.$ringtoneRefreshKey, this.$pushExpanded, this.$context, this.$ringtoneLoading, this.$ringtoneUrl);
        return B5.C_2.a;
    }
}
