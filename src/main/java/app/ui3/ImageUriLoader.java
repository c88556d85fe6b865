/*
 * Suspend lambda that copies $uri's content into a cache file through
 * MusicShareScreens.copyUriToCacheFile with the extension "jpg" and returns that call's result.
 * create builds a fresh lambda with the same context and uri, and invoke runs it straight through
 * invokeSuspend.
 */
package app.ui3;

import android.content.Context;
import android.net.Uri;

import app.ui.MusicShareScreens;
import base.ResultKt;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;

public final class ImageUriLoader extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Uri $uri;

    public ImageUriLoader(Continuation continuation, Context context, Uri uri) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageUriLoader(continuation, this.$context, this.$uri);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageUriLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // COROUTINE_SUSPENDED is read but not returned, so this body runs to completion in one
        // call.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.d(obj);
        return MusicShareScreens.copyUriToCacheFile(this.$context, this.$uri, "jpg");
    }
}
