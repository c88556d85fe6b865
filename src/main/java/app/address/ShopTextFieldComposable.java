/*
 * Redraws AddressComposables.InputField with the label, value, change callback, placeholder,
 * keyboard type, IME action and default mask it captured. The Composer argument is passed through,
 * and the integer argument is only checked for null. The captured changed value gets bit 0 set
 * before RecomposeScopeImplKt.updateChangedFlags, so each redraw repeats the first call's
 * arguments.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.AddressComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopTextFieldComposable implements Function2 {
    public final String $label;
    /**
     * Fixed when the object is built; showing a newer value needs a new instance.
     */
    public final String $value;
    public final Function1 $onValueChange;
    public final String $placeholder;
    /**
     * keyboardType and imeAction are plain ints passed straight to InputField; this class gives
     * them no meaning.
     */
    public final int $keyboardType;
    public final int $imeAction;
    public final int $$changed;
    public final int $$default;

    public ShopTextFieldComposable(String label, String value, Function1 onValueChange, String placeholder, int keyboardType, int imeAction, int changed, int defaults) {
        this.$label = label;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$placeholder = placeholder;
        this.$keyboardType = keyboardType;
        this.$imeAction = imeAction;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).getClass();
        AddressComposables.InputField(this.$label, this.$value, this.$onValueChange, this.$placeholder, this.$keyboardType, this.$imeAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
