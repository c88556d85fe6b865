/*
 * Restart lambda for CoverPreviewKt.MomentItem. It captures the moment, a flag, a position, an
 * optional selected index, two click callbacks, three one-argument actions, two content lambdas
 * and two change-flag words. Each call replays MomentItem with those values in constructor order
 * and the given composer. The first flag word gets bit 0 forced on before remapping, while the
 * second word is only remapped.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.belleno.app.data.model.Moment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MomentScreenContent implements Function2 {
    public final Moment moment;
    public final boolean flag;
    public final int position;
    /**
     * Boxed, so null is allowed here, unlike position.
     */
    public final Integer selectedIndex;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final Function2 firstContent;
    public final Function1 onThirdAction;
    public final Function2 secondContent;
    public final int changed;
    public final int changedExtra;

    public MomentScreenContent(Moment moment, boolean flag, int position, Integer selectedIndex, Function0 onFirstClick, Function0 onSecondClick, Function1 onFirstAction, Function1 onSecondAction, Function2 firstContent, Function1 onThirdAction, Function2 secondContent, int changed, int changedExtra) {
        this.moment = moment;
        this.flag = flag;
        this.position = position;
        this.selectedIndex = selectedIndex;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.firstContent = firstContent;
        this.onThirdAction = onThirdAction;
        this.secondContent = secondContent;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The argument on the next line is only type-checked; null fails with
        // NullPointerException.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        CoverPreviewKt.MomentItem(this.moment, this.flag, this.position, this.selectedIndex, this.onFirstClick, this.onSecondClick, this.onFirstAction, this.onSecondAction, this.firstContent, this.onThirdAction, this.secondContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra));
        return Unit.INSTANCE;
    }
}
