/*
 * Launches one avatar load per URL on the IO dispatcher and returns without waiting for them. Each
 * child builds its own AvatarLoadTask and runs load. Every task receives the same Semaphore,
 * AtomicInteger and total, so any permit limit or count they apply covers the whole batch rather
 * than one URL.
 */
package app.chat2;

import android.content.Context;

import coil.ImageLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageLoadAction extends SuspendLambda implements Function2 {
    public final AtomicInteger counter;
    public final int total;
    public final Context context;
    public final ImageLoader imageLoader;
    public final ConversationCacheViewModel viewModel;
    /**
     * One Semaphore instance shared by every task this action launches.
     */
    public final kotlinx.coroutines.sync.Semaphore limiter;
    /**
     * Set by create. An instance built straight from the constructor has a null scope.
     */
    public Object scope;
    public final ArrayList urls;

    public ImageLoadAction(ArrayList arrayList, kotlinx.coroutines.sync.Semaphore limiter, ConversationCacheViewModel conversationCacheViewModel, AtomicInteger atomicInteger, int i, Context context, ImageLoader imageLoader, Continuation continuation) {
        super(2, continuation);
        this.urls = arrayList;
        this.limiter = limiter;
        this.viewModel = conversationCacheViewModel;
        this.counter = atomicInteger;
        this.total = i;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        ArrayList arrayList = this.urls;
        kotlinx.coroutines.sync.Semaphore limiter = this.limiter;
        AtomicInteger atomicInteger = this.counter;
        int i = this.total;
        ImageLoadAction imageLoadAction = new ImageLoadAction(arrayList, limiter, this.viewModel, atomicInteger, i, context, this.imageLoader, continuation);
        imageLoadAction.scope = value;
        return imageLoadAction;
    }

    public final Object invoke(Object scope, Object continuation) {
        ImageLoadAction imageLoadAction = (ImageLoadAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        imageLoadAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        for (String str : (ArrayList<String>) this.urls) {
            // The lambda captures this instance's fields and the current URL, and it creates the
            // task only when the child coroutine starts. Each URL gets a separate task, while the
            // limiter and counter objects are shared.
            BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (s, c) -> new AvatarLoadTask(this.limiter, this.viewModel, this.counter, this.total, this.context, str, this.imageLoader).load((Continuation) c));
        }
        // Reached as soon as all launches are queued. An empty URL list launches nothing.
        return Unit.INSTANCE;
    }
}
