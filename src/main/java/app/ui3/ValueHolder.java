/*
 * Restart lambda for AuthScreens.statusText. It keeps the text, two flags, the change bits and a
 * defaults mask. Each call replays statusText with them and the given composer. changed gets bit 0
 * forced and is remapped, while defaults is passed unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueHolder implements Function2 {
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    /**
     * Passed straight through without updateChangedFlags, since it is a defaults mask rather than
     * a change-flag word.
     */
    public final int defaults;

    public ValueHolder(String text, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        AuthScreens.statusText(this.text, this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
