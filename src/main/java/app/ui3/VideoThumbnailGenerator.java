/*
 * Extracts one frame from the source's video and writes it as a JPEG into the app's cache
 * directory, returning the new File or null. It never suspends. create copies the context and
 * source into a fresh instance, and invoke returns that instance's invokeSuspend result directly.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VideoThumbnailGenerator extends SuspendLambda implements Function2 {
  public final Context appContext;

  public final PublishJob source;

  public VideoThumbnailGenerator(Context appContext, PublishJob source, Continuation completion) {
    super(2, completion);
    this.appContext = appContext;
    this.source = source;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    return new VideoThumbnailGenerator(appContext, source, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((VideoThumbnailGenerator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Context appContext = this.appContext;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    a.a_2.d(result);
    File thumbnail = null;
    Bitmap frame;
    File tempFile;
    FileOutputStream output;
    Exception lastError;
    try {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      // release runs in finally, so the retriever is freed even when setDataSource or a frame grab
      // throws.
      try {
        retriever.setDataSource(appContext, source.getVideoUri());
        // Tries time 0 with option 2 first. If no frame comes back, it retries at 500000
        // microseconds, that is half a second, with the retriever's default option.
        frame = retriever.getFrameAtTime(0L, 2);
        if (frame == null) {
          frame = retriever.getFrameAtTime(500000L);
        }
      } finally {
        retriever.release();
      }
      if (frame == null) {
        return thumbnail;
      }
      // The file name embeds System.currentTimeMillis(), so calls made in different milliseconds
      // get separate files.
      tempFile = new File(appContext.getCacheDir(), "vthumb_" + System.currentTimeMillis() + ".jpg");
      output = new FileOutputStream(tempFile);
    } catch (Exception error) {
      lastError = error;
      return thumbnail;
    }
    try {
      frame.compress(Bitmap.CompressFormat.JPEG, 85, output);
    } catch (Throwable error) {
      try {
        // Only Exception subclasses reach the null return below. An Error thrown by compress is
        // not caught by that handler, so after closeFinally it propagates out of the method.
        throw error;
      } catch (Throwable rethrow) {
        try {
          // On a compress failure, output and the error go to CloseableKt.closeFinally, and the method returns
          // null.
          kotlin.io.CloseableKt.closeFinally(output, error);
          throw rethrow;
        } catch (Exception closeError) {
          lastError = closeError;
          return thumbnail;
        }
      }
    }
    try {
      kotlin.io.CloseableKt.closeFinally(output, null);
      // thumbnail is set only after kotlin.io.CloseableKt.closeFinally(output, null) completes, so a failure there still
      // returns null.
      thumbnail = tempFile;
    } catch (Exception error) {
      lastError = error;
    }
    return thumbnail;
  }
}
