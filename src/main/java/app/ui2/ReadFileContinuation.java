package app.ui2;

import java.io.File;

/**
 * Coroutine body that returns FilesKt.readBytes applied to $file. It has no suspension point, so it
 * completes in one pass.
 */
public final class ReadFileContinuation extends H5.j_2 implements O5.d_2 {
    public final File $file;

    public ReadFileContinuation(File file, F5.d_2 continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new ReadFileContinuation(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadFileContinuation) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        // Any exception thrown by the call below propagates out of the coroutine unchanged,
        // because nothing here catches it.
        a.a_2.d(result);
        return kotlin.io.FilesKt.readBytes(this.$file);
    }
}
