/*
 * Defers one call of callback with the stored file and returns Unit. kind picks a switch branch,
 * but both branches make the same call, so its value has no effect.
 */
package app.ui2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final File file;

    public FileCallbackAction(Function1 callback, File file, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    callback.invoke(file);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(file);
                    return Unit.INSTANCE;
                }
        }
    }
}
