package app.ui2;

import android.content.SharedPreferences;

import java.io.File;
import java.util.Iterator;

/**
 * Holds the state of StickerStore.uploadSpares across suspensions. L$0 to L$3 keep its
 * locals, and label keeps the resume point.
 */
public final class ScanContinuation extends H5.c_2 {
    public Iterator L$0;
    public SharedPreferences L$1;
    public File L$2;
    public StickerStore L$3;
    public int label;
    public final StickerStore this$0;
    public Object uploadSpares;

    public ScanContinuation(StickerStore stickerRepository, H5.c_2 continuation) {
        super(continuation);
        this.this$0 = stickerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uploadSpares = obj;
        // Setting the sign bit follows the Kotlin continuation convention that this object is
        // being resumed rather than newly called.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadSpares(null, null, this);
    }
}
