/*
 * A one-step coroutine that saves a bitmap under the given file name through
 * StickerStore.addSticker. invoke creates a fresh instance bound to the continuation and returns
 * what invokeSuspend returns. That is addSticker's own result, not Unit.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final Bitmap bitmap;
    public final String fileName;

    public SaveBitmapCoroutine(Context context, Bitmap bitmap, String fileName, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Bitmap bitmap = this.bitmap;
        String fileName = this.fileName;
        return new SaveBitmapCoroutine(context, bitmap, fileName, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SaveBitmapCoroutine) create((Y5.x_2) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        StickerStore store = StickerStore.INSTANCE;
        Bitmap bitmap = this.bitmap;
        String fileName = this.fileName;
        // There is no suspension point, so addSticker runs on the thread that runs this body. Any
        // exception it throws propagates out of invokeSuspend.
        return StickerStore.addSticker(this.context, bitmap, fileName);
    }
}
