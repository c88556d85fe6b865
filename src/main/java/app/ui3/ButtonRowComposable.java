/*
 * Restart lambda for the user-center screen. It stores the sixteen click callbacks and two
 * change-flag words passed to it. When Compose calls it with a composer, it calls
 * ShopScreensKt.UserCenterScreen again with the same callbacks in the same order. The Integer
 * argument is only type-checked; the stored flags are what reach the screen. Because arguments go
 * by position, the field order must match the screen's parameter order.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowComposable implements Function2 {
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function0 onThirdClick;
    public final Function0 onFourthClick;
    public final Function0 onFifthClick;
    public final Function0 onSixthClick;
    public final Function0 onSeventhClick;
    public final Function0 onEighthClick;
    public final Function0 onNinthClick;
    public final Function0 onTenthClick;
    public final Function0 onEleventhClick;
    public final Function0 onTwelfthClick;
    public final Function0 onThirteenthClick;
    public final Function0 onFourteenthClick;
    public final Function0 onFifteenthClick;
    public final Function0 onSixteenthClick;
    /**
     * Change bits for the first parameter group; bit 0 is set on every replay.
     */
    public final int changed;
    /**
     * Change bits for the parameters that do not fit in the first word; passed on without forcing
     * bit 0.
     */
    public final int changedExtra;

    public ButtonRowComposable(Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, Function0 onFourthClick, Function0 onFifthClick, Function0 onSixthClick, Function0 onSeventhClick, Function0 onEighthClick, Function0 onNinthClick, Function0 onTenthClick, Function0 onEleventhClick, Function0 onTwelfthClick, Function0 onThirteenthClick, Function0 onFourteenthClick, Function0 onFifteenthClick, Function0 onSixteenthClick, int changed, int changedExtra) {
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onFifthClick = onFifthClick;
        this.onSixthClick = onSixthClick;
        this.onSeventhClick = onSeventhClick;
        this.onEighthClick = onEighthClick;
        this.onNinthClick = onNinthClick;
        this.onTenthClick = onTenthClick;
        this.onEleventhClick = onEleventhClick;
        this.onTwelfthClick = onTwelfthClick;
        this.onThirteenthClick = onThirteenthClick;
        this.onFourteenthClick = onFourteenthClick;
        this.onFifteenthClick = onFifteenthClick;
        this.onSixteenthClick = onSixteenthClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The Integer argument on the next line is cast and then getClass is called, so a
        // non-Integer fails with ClassCastException and null fails with NullPointerException; its
        // value is never used.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // OR-ing 1 into changed sets bit 0, the force bit in Compose's change-flag encoding, and
        // updateChangedFlags then remaps the stored bits for this replay. For example, changed
        // 0b100 becomes 0b101 before remapping.
        ShopScreensKt.UserCenterScreen(this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onFifthClick, this.onSixthClick, this.onSeventhClick, this.onEighthClick, this.onNinthClick, this.onTenthClick, this.onEleventhClick, this.onTwelfthClick, this.onThirteenthClick, this.onFourteenthClick, this.onFifteenthClick, this.onSixteenthClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra));
        return Unit.INSTANCE;
    }
}
