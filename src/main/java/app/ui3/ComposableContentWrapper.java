/*
 * Restart lambda for one of two toggle sections. Mode 0 replays FormScreens.formToggleSection and
 * any other mode replays ToggleScreens.toggleSection. Each is called with the stored checked
 * value, change callback and change flags, with bit 0 forced on.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.ToggleScreens;

public final class ComposableContentWrapper implements Function2 {
    public final int mode;
    public final boolean checked;
    public final Function1 onCheckedChange;
    /**
     * Change bits from the original call; re-sent with bit 0 set and then remapped.
     */
    public final int changed;

    public ComposableContentWrapper(boolean checked, Function1 onCheckedChange, int changed, int mode) {
        this.mode = mode;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The Integer argument on the next line is unboxed only so that a wrong type or null
        // fails; its value is not used.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.mode) {
            case 0:
                FormScreens.formToggleSection(this.checked, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ToggleScreens.toggleSection(this.checked, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
