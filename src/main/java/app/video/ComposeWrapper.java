/*
 * Compose restart lambda that reruns DiamondCounter with the captured count, enabled flag and
 * click callback. The changed argument the runtime passes is ignored in favour of the captured
 * mask, with bit 0 set and run through updateChangedFlags.
 */
package app.video;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.CommentSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {

    public final int count;

    public final boolean enabled;

    public final Function0 onClick;

    public final int changed;

    /**
     * The parameter order (count, changed, onClick, enabled) differs from the field order, so
     * callers must match this signature.
     */
    public ComposeWrapper(int count, int changed, Function0 onClick, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The callee takes the flag second, then onClick, the composer and the changed flags last.
        CommentSheetKt.DiamondCounter(this.count, this.enabled, this.onClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
