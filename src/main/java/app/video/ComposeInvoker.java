/*
 * Compose restart lambda that reruns one of two composables with the captured video item and both
 * callbacks, choosing between them by variant. The runtime's own changed argument is unboxed and
 * ignored. Each call instead passes the captured changed mask, with bit 0 set, through
 * updateChangedFlags. Every path returns Unit, as Function2 requires an Object result.
 */
package app.video;

import com.belleno.app.data.model.VideoItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.CommentSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {

    // 0 renders the share sheet, other values the report content.
    public final int variant;

    public final VideoItem videoItem;

    public final Function0 onDismiss;

    public final Function0 onConfirm;

    public final int changed;

    /**
     * variant comes last in the parameter list but is assigned first; the two callbacks keep their
     * order when forwarded.
     */
    public ComposeInvoker(VideoItem videoItem, Function0 onDismiss, Function0 onConfirm, int changed, int variant) {
        this.variant = variant;
        this.videoItem = videoItem;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = this.changed;
        switch (variant) {
            case 0:
                // Rebuilds the flags from the captured mask each time, so repeated invocations
                // pass the same value to the composable.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CommentSheetKt.VideoShareSheet(this.videoItem, this.onDismiss, this.onConfirm, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CommentSheetKt.ReportDialog(this.videoItem, this.onDismiss, this.onConfirm, composer, flags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
