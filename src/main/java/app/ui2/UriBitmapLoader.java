/*
 * Runs as a coroutine body that loads a bitmap from a content Uri in two passes. The first pass
 * reads only the dimensions. The second decodes with a power-of-two sample size so that, after
 * integer division, neither side exceeds 2048 pixels. It returns null when the dimensions read are
 * not positive, the second stream is null, or anything is thrown. Otherwise it returns the result
 * of BitmapFactory.decodeStream.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UriBitmapLoader extends SuspendLambda implements Function2
{
    public final Context context;
    public final Uri uri;

    public UriBitmapLoader(Continuation continuation, Context context, Uri uri)
    {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new UriBitmapLoader(continuation, context, uri);
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((UriBitmapLoader)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.d(obj);
        Context context = this.context;
        Uri uri = this.uri;
        try
        {
            // First pass only reads the image bounds
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            options.inJustDecodeBounds = true;
            // Each stream is closed through closeFinally on both the normal and the error path, so
            // a decoding exception still releases the stream before it is rethrown.
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            if (boundsStream != null)
            {
                try
                {
                    BitmapFactory.decodeStream(boundsStream, null, options);
                }
                catch (Throwable throwable)
                {
                    kotlin.io.CloseableKt.closeFinally(boundsStream, throwable);
                    throw throwable;
                }
                kotlin.io.CloseableKt.closeFinally(boundsStream, null);
            }
            int width = options.outWidth;
            int height = options.outHeight;
            // A non-positive size means the bounds pass learned nothing usable, for example the
            // data is not a decodable image, and no second pass is attempted.
            if (width <= 0 || height <= 0)
            {
                return null;
            }
            // Double the sample size until both sides fit within 2048 pixels
            for (; width / sampleSize > 2048 || height / sampleSize > 2048; sampleSize *= 2) { }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            // ARGB_8888 keeps full color at four bytes per pixel, so the 2048 bound also caps
            // memory use.
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The Uri is opened a second time because the bounds pass consumed and closed the
            // first stream.
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null)
            {
                return null;
            }
            Bitmap bitmap;
            try
            {
                bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
            }
            catch (Throwable throwable)
            {
                kotlin.io.CloseableKt.closeFinally(stream, throwable);
                throw throwable;
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
            return bitmap;
        }
        catch (Throwable throwable)
        {
            // Any Throwable is reduced to null, including FileNotFoundException from the resolver
            // or an OutOfMemoryError while decoding, so callers cannot tell the causes apart.
            return null;
        }
    }
}
