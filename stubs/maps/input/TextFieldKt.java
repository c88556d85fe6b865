/*
 * Its one BasicTextField method throws rather than composing a field, and takes the cursor brush
 * only as a SolidColor, where the library accepts any Brush.
 */
package input;

import remap.Real;

/** Name map: androidx.compose.foundation.text.BasicTextFieldKt (BasicTextField(value: String, ...), the trailing int is the mask). */
@Real("androidx.compose.foundation.text.BasicTextFieldKt")
public final class TextFieldKt {
    private TextFieldKt() { }

    /** The cursor brush is declared as the files' SolidColor, a Brush (the real descriptor names Brush). */
    @Real(value = "BasicTextField", args = "0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19", desc = "(Ljava/lang/String;Lkotlin/jvm/functions/Function1;Landroidx/compose/ui/Modifier;ZZLandroidx/compose/ui/text/TextStyle;Landroidx/compose/foundation/text/KeyboardOptions;Landroidx/compose/foundation/text/KeyboardActions;ZIILandroidx/compose/ui/text/input/VisualTransformation;Lkotlin/jvm/functions/Function1;Landroidx/compose/foundation/interaction/MutableInteractionSource;Landroidx/compose/ui/graphics/Brush;Lkotlin/jvm/functions/Function3;Landroidx/compose/runtime/Composer;III)V")
    public static void textField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
            boolean readOnly, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            androidx.compose.ui.text.input.VisualTransformation visualTransformation, kotlin.jvm.functions.Function1 onTextLayout,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, graphicslayer.SolidColor cursorBrush,
            kotlin.jvm.functions.Function3 decorationBox, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) { throw null; }
}
