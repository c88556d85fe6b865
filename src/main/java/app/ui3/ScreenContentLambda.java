/*
 * Stores every argument of CarSearchContent, namely eight texts, eight one-argument callbacks,
 * three no-argument callbacks and two flag words, and forwards them unchanged and in the same
 * order whenever it is invoked with a Composer. The Integer argument is unboxed and then ignored.
 * Any change to CarSearchContent's parameter list must be mirrored in the constructor, the fields
 * and the call, since everything is matched by position.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.car.ui.CarScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String titleText;
    public final String subtitleText;
    public final String hintText;
    public final String positiveText;
    public final String negativeText;
    public final String neutralText;
    public final String errorText;
    public final String footerText;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onShare;
    public final Function1 onSave;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    public final Function1 onDismiss;
    public final Function1 onRetry;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onFinish;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Several parameter names differ from the fields they fill: onSet2 becomes onDelete, onSet3
     * onSave, onSet4 onSelect, onSet5 onRefresh, onSet6 onDismiss, onSet7 onRetry, onChange
     * onConfirm, onComplete onCancel and onDone onFinish.
     */
    public ScreenContentLambda(String titleText, String subtitleText, String hintText, String positiveText, String negativeText, String neutralText, String errorText, String footerText, Function1 onEdit, Function1 onSet2, Function1 onShare, Function1 onSet3, Function1 onSet4, Function1 onSet5, Function1 onSet6, Function1 onSet7, Function0 onChange, Function0 onComplete, Function0 onDone, int changedFlags, int defaultFlags) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.errorText = errorText;
        this.footerText = footerText;
        this.onEdit = onEdit;
        this.onDelete = onSet2;
        this.onShare = onShare;
        this.onSave = onSet3;
        this.onSelect = onSet4;
        this.onRefresh = onSet5;
        this.onDismiss = onSet6;
        this.onRetry = onSet7;
        this.onConfirm = onChange;
        this.onCancel = onComplete;
        this.onFinish = onDone;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        String str = this.titleText;
        String str2 = this.subtitleText;
        String str3 = this.hintText;
        String str4 = this.positiveText;
        String str5 = this.negativeText;
        String str6 = this.neutralText;
        String str7 = this.errorText;
        String str8 = this.footerText;
        Function1 function1 = this.onEdit;
        Function1 function12 = this.onDelete;
        Function1 function13 = this.onShare;
        Function1 function14 = this.onSave;
        Function1 function15 = this.onSelect;
        Function1 function16 = this.onRefresh;
        Function1 function17 = this.onDismiss;
        Function1 function18 = this.onRetry;
        Function0 function0 = this.onConfirm;
        Function0 function02 = this.onCancel;
        Function0 function03 = this.onFinish;
        // Only changedFlags gets its lowest bit forced on before S0.i_2.N; defaultFlags goes
        // through N unaltered, so for changedFlags 4 and defaultFlags 4 the inputs to N are 5 and
        // 4.
        int updateChangedFlags = S0.i_2.N(this.changedFlags | 1);
        int updateChangedFlags2 = S0.i_2.N(this.defaultFlags);
        // Texts come first, then one-argument callbacks, then no-argument callbacks, then the
        // Composer and both flag words; swapping two callbacks of the same type would still
        // compile and rewire the screen.
        CarScreens.CarSearchContent(str, str2, str3, str4, str5, str6, str7, str8, function1, function12, function13, function14, function15, function16, function17, function18, function0, function02, function03, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
