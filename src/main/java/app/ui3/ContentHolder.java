/*
 * Restart lambda for JobDetailUi.INSTANCE.JobDetailScreen. It keeps the int value, the action
 * callback, the content lambda and the change flags. On each call it replays the screen with them
 * and the given composer, forcing bit 0 of the flags.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.JobDetailUi;

public final class ContentHolder implements Function2 {
    public final int mode;
    public final int value;
    public final Function0 onAction;
    public final Function3 content;
    public final int changed;

    public ContentHolder(int value, Function0 onAction, Function3 content, int changed, int mode) {
        this.mode = mode;
        this.value = value;
        this.onAction = onAction;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Both branches make the same call, so mode does not change what is drawn.
        switch (this.mode) {
            case 0:
                JobDetailUi.INSTANCE.JobDetailScreen(this.value, this.onAction, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                JobDetailUi.INSTANCE.JobDetailScreen(this.value, this.onAction, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
