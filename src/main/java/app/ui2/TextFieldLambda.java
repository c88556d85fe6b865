/*
 * Composable content lambda that draws UpdateDialogKt.ThemedText with the stored text, enabled
 * flag, callback, modifier and single-line flag.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.account.ui.UpdateDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onChange;
    public final g1.r_2 style;
    public final boolean singleLine;
    public final int changedFlags;

    public TextFieldLambda(String str, boolean z, Function0 function0, g1.r_2 modifier, boolean z2, int i) {
        this.text = str;
        this.enabled = z;
        // Held as a Function0 but cast to O5.a_2 in invoke, so a callback of another type fails
        // with ClassCastException during composition.
        this.onChange = function0;
        this.style = modifier;
        this.singleLine = z2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The lowest bit of the stored flags is set before S0.i_2.N; the incoming changed value is
        // only checked for null.
        int updateChangedFlags = S0.i_2.N(this.changedFlags | 1);
        boolean z = this.enabled;
        boolean z2 = this.singleLine;
        UpdateDialogKt.ThemedText(this.text, z, (O5.a_2) this.onChange, this.style, z2, (S0.o_2) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
