package O0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remap.Real;

/**
 * Name map: androidx.compose.material3.OutlinedTextFieldKt (its private padding constant, R8's a,
 * is left out). Uncertain between OutlinedTextField and TextField (same form): the outline's label
 * cut-out drawn with a beside it points at OutlinedTextField.
 */
@Real("androidx.compose.material3.OutlinedTextFieldKt")
public final class l4_2 {
    /** OutlinedTextField(value: String, onValueChange, modifier, ..., shape, colors). */
    @Real("OutlinedTextField")
    public static void b(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            R1.P_2 textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            androidx.compose.ui.text.input.VisualTransformation visualTransformation,
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.ui.graphics.Shape shape, B6_2 colors,
            Composer composer, int changed, int changed1, int changed2, int defaults) { throw null; }
}
