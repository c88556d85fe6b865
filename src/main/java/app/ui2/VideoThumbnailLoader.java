/*
 * Runs as a coroutine body that fetches a thumbnail for a GalleryPhoto's Uri and returns a Bitmap
 * or null. On API 29 and later it asks the ContentResolver for a 320x320 thumbnail. On older
 * versions it parses the numeric id from the Uri and asks MediaStore for a video thumbnail of kind
 * 1.
 */
package app.ui2;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VideoThumbnailLoader extends SuspendLambda implements Function2
{
    public final Context context;
    public final GalleryPhoto photo;

    public VideoThumbnailLoader(Context context, GalleryPhoto galleryphoto, Continuation continuation)
    {
        super(2, continuation);
        this.context = context;
        photo = galleryphoto;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new VideoThumbnailLoader(context, photo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((VideoThumbnailLoader)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.d(obj);
        Uri uri = photo.uri;
        Context context = this.context;
        try
        {
            if (Build.VERSION.SDK_INT >= 29)
            {
                // loadThumbnail throws on failure instead of returning null, and the catch below
                // turns that into a null result.
                return context.getContentResolver().loadThumbnail(uri, new Size(320, 320), null);
            } else
            {
                // parseId reads the last path segment as a long, so a Uri without a numeric last
                // segment throws NumberFormatException, which the catch also absorbs.
                return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), ContentUris.parseId(uri), 1, null);
            }
        }
        catch (Exception exception) { }
        // This is reached only after an Exception. An Error such as OutOfMemoryError is not caught
        // and propagates.
        return null;
    }
}
