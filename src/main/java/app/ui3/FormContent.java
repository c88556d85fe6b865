/*
 * Restart lambda for FormScreens.formPage. It captures five strings, an amount, an optional extra
 * amount, a flag, two click callbacks and one change-flag word. Each call replays formPage with
 * them in that order together with the given composer. Because the values are fixed at
 * construction, a replay shows the data from the composition that built this object.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormContent implements Function2 {
    public final String firstText;
    public final String secondText;
    public final double amount;
    public final String thirdText;
    public final String fourthText;
    /**
     * Boxed so it may be null, unlike amount.
     */
    public final Double extraAmount;
    public final boolean flag;
    public final String fifthText;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final int changed;

    public FormContent(String firstText, String secondText, double amount, String thirdText, String fourthText, Double extraAmount, boolean flag, String fifthText, Function0 onFirstClick, Function0 onSecondClick, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.amount = amount;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.extraAmount = extraAmount;
        this.flag = flag;
        this.fifthText = fifthText;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The argument on the next line is unboxed only to check that it is an Integer; null fails
        // with NullPointerException.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 of changed is set so the replay runs with the force bit on.
        FormScreens.formPage(this.firstText, this.secondText, this.amount, this.thirdText, this.fourthText, this.extraAmount, this.flag, this.fifthText, this.onFirstClick, this.onSecondClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
