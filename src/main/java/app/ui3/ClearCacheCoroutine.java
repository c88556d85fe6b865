/*
 * Coroutine body run after a chat cache clear. It posts a fixed status message, then calls
 * SettingsScreens.refreshCacheStats with the chat count, cache size, cache count and loading
 * states plus the stored scope and context. create copies every captured value into a fresh
 * instance. invoke runs that copy's invokeSuspend once and returns unit whatever that call
 * returns.
 */
package app.ui3;

import android.content.Context;

import app.ui.SettingsScreens;

public final class ClearCacheCoroutine extends H5.j_2 implements O5.d_2 {
    public final Context context;

    public final Y5.x_2 scope;

    /**
     * All five states are shared with the caller that built this coroutine, and only statusMessage
     * is written here directly.
     */
    public final S0.c0_2 cacheCount,cacheSize,chatCount,loading,statusMessage;

    public ClearCacheCoroutine(F5.d_2 continuation, S0.c0_2 statusMessage, S0.c0_2 chatCount, S0.c0_2 cacheSize,  S0.c0_2 cacheCount,  S0.c0_2 loading, Y5.x_2 scope, Context context) {
        super(2, continuation);
        this.statusMessage = statusMessage;
        this.scope = scope;
        this.context=context;
        this.chatCount = chatCount;
        this.cacheSize = cacheSize;
        this.cacheCount = cacheCount;
        this.loading = loading;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        S0.c0_2 cacheCount = this.cacheCount;
        S0.c0_2 loading= this.loading;
        S0.c0_2 set = this.statusMessage;
        Y5.x_2 coroutineScope =this.scope ;
        Context context = this.context;
        // chatCount and cacheSize are read straight from the fields while the others go through
        // locals; the copy receives the same state objects either way.
        return new ClearCacheCoroutine(continuation, set,chatCount, cacheSize ,cacheCount, loading,coroutineScope ,context);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        Y5.x_2 coroutineScope = (Y5.x_2) scope;
        F5.d_2 continuation = (F5.d_2) continuationArg;
         ClearCacheCoroutine coroutine = (ClearCacheCoroutine) create(coroutineScope, continuation);
        B5.C_2 unit = B5.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        // a.a_2.d is applied to the incoming result before any state is touched. This body always
        // returns unit and never returns the COROUTINE_SUSPENDED marker it reads.
        a.a_2.d(result);
        S0.c0_2 set = this.statusMessage;
        // The message is set before the refresh call, which then receives the same scope and
        // context this instance was created with.
        set.setValue("聊天记录缓存已清除");
        S0.c0_2 cacheCount = this.cacheCount;
        S0.c0_2 loading= this.loading;

        Y5.x_2 coroutineScope = this.scope;
        Context context= this.context;
         SettingsScreens.refreshCacheStats(coroutineScope, chatCount, cacheSize, context, cacheCount, loading) ;
        return B5.C_2.a;
    }
}
