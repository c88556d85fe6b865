/*
 * Coroutine body that, when run, first stores a fixed status message in cacheState and then passes
 * the scope, context and the four other states to SettingsScreens.launchRingtoneSetup. invoke
 * never runs its own instance: it builds a fresh copy through create and runs that copy.
 */
package app.ui3;

import android.content.Context;

import app.ui.SettingsScreens;

public final class ClearCacheCoroutine2 extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 cacheState;
    public final Y5.x_2 scope;
    public final Context context;
    public final S0.c0_2 stateD;
    public final S0.c0_2 stateE;
    public final S0.c0_2 stateF;
    public final S0.c0_2 stateG;

    public ClearCacheCoroutine2(F5.d_2 continuation, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, Y5.x_2 coroutineScope, Context context) {
        super(2, continuation);
        this.cacheState = mutableState;
        this.scope = coroutineScope;
        this.context = context;
        this.stateD = mutableState2;
        this.stateE = mutableState3;
        this.stateF = mutableState4;
        this.stateG = mutableState5;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        S0.c0_2 mutableState = this.stateF;
        S0.c0_2 mutableState2 = this.stateG;
        // The value argument is ignored. The copy reuses every captured state, the scope and the
        // context in constructor order, so only the continuation differs.
        return new ClearCacheCoroutine2(continuation, this.cacheState, this.stateD, this.stateE, mutableState, mutableState2, this.scope, this.context);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearCacheCoroutine2 clearCacheCoroutine2 = (ClearCacheCoroutine2) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        // The return value of invokeSuspend is dropped. That changes nothing here, because
        // invokeSuspend always returns B5.C_2.a.
        clearCacheCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // The message is set before the launch call, so it is already in place if
        // launchRingtoneSetup throws. cacheState itself is not passed on.
        this.cacheState.setValue("文件缓存已清除");
        SettingsScreens.launchRingtoneSetup(this.scope, this.stateD, this.stateE, this.context, this.stateF, this.stateG);
        return B5.C_2.a;
    }
}
