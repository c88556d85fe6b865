/*
 * Copies content at a Uri into a cache file by delegating to CoverPreviewKt.copyUriToCacheFile
 * inside a coroutine body.
 */
package app.ui3;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailLoader extends SuspendLambda implements Function2 {
  public final Context appContext;

  public final Uri contentUri;

  public ThumbnailLoader(Continuation completion, Context appContext, Uri contentUri) {
    super(2, completion);
    this.appContext = appContext;
    this.contentUri = contentUri;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    return new ThumbnailLoader(completion, appContext, contentUri);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // This returns whatever invokeSuspend returns rather than Unit, so the caller receives
    // copyUriToCacheFile's result directly.
    return ((ThumbnailLoader) create((CoroutineScope) scope, (Continuation) completion))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    a.a_2.d(result);
    // Uses the context and Uri captured at construction; the scope and result play no part in the
    // copy.
    return CoverPreviewKt.copyUriToCacheFile(appContext, contentUri);
  }
}
