/*
 * Resolves one Uri to a local file and returns whichever ViewModel call it makes. An image that is
 * not kept as the original is compressed, and anything else is copied to cache. Exceptions are not
 * caught here, so they reach the caller.
 */
package app.chat2;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FileResolveAction extends SuspendLambda implements Function2 {
    public final Context context;
    public final String type;
    public final boolean keepOriginal;
    public final ChatViewModel viewModel;
    public final Uri uri;

    public FileResolveAction(String str, boolean z, ChatViewModel chatViewModel, Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.type = str;
        this.keepOriginal = z;
        this.viewModel = chatViewModel;
        this.context = context;
        this.uri = uri;
    }

    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        Uri uri = this.uri;
        return new FileResolveAction(this.type, this.keepOriginal, this.viewModel, context, uri, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((FileResolveAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The match is exact and case-sensitive, so "image/png" or "Image" take the copy path. A
        // null type throws NullPointerException, because equals is called on it.
        return this.type.equals("image") && !this.keepOriginal ? ChatViewModel.compressImageForUpload(this.viewModel, this.context, this.uri) : this.viewModel.copyToCache(this.context, this.uri);
    }
}
