/*
 * Suspend lambda that copies the content behind $uri into a new file in the app cache directory
 * and returns that File, or null when opening, naming or copying fails. It opens the input stream,
 * takes the extension from the content resolver's MIME type, builds the name from the current time
 * and a random number, then copies in 8192-byte chunks. Failures while opening or copying close
 * the input stream before returning, so callers need only a null check.
 */
package app.ui3;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import base.ResultKt;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import scope.CoroutineScope;
import kotlin.io.CloseableKt;
import kotlin.random.RandomKt;
import kotlin.io.ByteStreamsKt;

public final class UriCacheCopier extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Uri $uri;

    public UriCacheCopier(Continuation continuation, Context context, Uri uri) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UriCacheCopier(continuation, this.$context, this.$uri);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UriCacheCopier) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.d(obj);
        Context context = this.$context;
        Uri uri = this.$uri;
        InputStream inputStreamOpenInputStream = null;
        File file;
        FileOutputStream fileOutputStream;
        try {
            inputStreamOpenInputStream = context.getContentResolver().openInputStream(uri);
            if (inputStreamOpenInputStream == null) {
                // A null stream from the resolver returns null before any file is created.
                return null;
            }
            String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            // Both a missing MIME type mapping and an unknown type fall back to "jpg".
            if (extensionFromMimeType == null) {
                extensionFromMimeType = "jpg";
            }
            // Example name: "world_<millis>_42.png" for a PNG type and a random value of 42. The
            // range 0 to 9999 is inclusive, so two calls in the same millisecond collide only when
            // both draw the same number.
            file = new File(context.getCacheDir(), "world_" + System.currentTimeMillis() + "_" + RandomKt.nextInt(Random.Default, new IntRange(0, 9999)) + "." + extensionFromMimeType);
            // FileOutputStream creates the file, or truncates it if the name already exists.
            fileOutputStream = new FileOutputStream(file);
        } catch (Exception e) {
            if (inputStreamOpenInputStream != null) {
                try {
                    inputStreamOpenInputStream.close();
                } catch (Exception e2) {
                }
            }
            return null;
        }
        try {
            ByteStreamsKt.copyTo(inputStreamOpenInputStream, fileOutputStream, 8192);
        } catch (Throwable th) {
            try {
                inputStreamOpenInputStream.close();
            } catch (Exception e2) {
            }
            // close the output with the failure attached, then rethrow; exceptions end in a null result
            try {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            // The output is closed before the input, and the File is returned only when both
            // closes succeed.
            CloseableKt.closeFinally(fileOutputStream, null);
            inputStreamOpenInputStream.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
