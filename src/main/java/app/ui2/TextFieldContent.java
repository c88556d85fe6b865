/*
 * Stores every argument of one SearchTextField call and makes that call when invoked with a
 * composer and an Integer, returning Unit. The stored values are passed in field order. Only the
 * three trailing ints are handled differently: changedFlags gets bit 0 set before S0.i_2.N,
 * changedFlags2 goes through S0.i_2.N as stored, and extraFlags is passed unchanged.
 */
package app.ui2;

import app.account.ui.SearchTextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final g1.r_2 modifier;
    public final String placeholder;
    public final float borderWidth;
    public final float cornerRadius;
    public final long paddingStart;
    public final long paddingEnd;
    public final long cursorColor;
    public final long backgroundColor;
    public final long borderColor;
    public final boolean enabled;
    public final float fontSize;
    public final boolean readOnly;
    public final int maxLines;
    public final float lineSpacing;
    public final Function0 onClear;
    public final Function2 trailingContent;
    public final int changedFlags;
    public final int changedFlags2;
    public final int extraFlags;

    /**
     * The parameter order matches the field order and the SearchTextField argument order. Many
     * neighbours share a type (five longs, four floats and three trailing ints), so a swapped pair
     * compiles without error.
     */
    public TextFieldContent(String text, Function1 onValueChange, g1.r_2 modifier, String placeholder,
            float borderWidth, float cornerRadius, long paddingStart, long paddingEnd, long cursorColor,
            long backgroundColor, long borderColor, boolean enabled, float fontSize, boolean readOnly, int maxLines,
            float lineSpacing, Function0 onClear, Function2 trailingContent, int changedFlags, int changedFlags2,
            int extraFlags) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.cursorColor = cursorColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.enabled = enabled;
        this.fontSize = fontSize;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.lineSpacing = lineSpacing;
        this.onClear = onClear;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o_2 composer = (S0.o_2) o;
        ((Integer) o1).getClass();
        // The Integer argument's value is not used. Only changedFlags gets bit 0 forced, so 2
        // becomes 3, while changedFlags2 reaches S0.i_2.N as stored.
        int changed = S0.i_2.N(changedFlags | 1);
        int changed2 = S0.i_2.N(changedFlags2);
        Function2 trailing = this.trailingContent;
        int extra = this.extraFlags;
        // The composer and the three flag values are appended after the eighteen stored arguments.
        SearchTextField.SearchTextField(text, onValueChange, this.modifier, placeholder, borderWidth, cornerRadius,
                paddingStart, paddingEnd, this.cursorColor, backgroundColor, borderColor, enabled, this.fontSize,
                readOnly, maxLines, lineSpacing, onClear, trailing, composer, changed, changed2, extra);
        return Unit.INSTANCE;
    }
}
