/*
 * Replays one CallMessageUtils.messageLabel call with the captured text, color, modifier and
 * float, passing the composer it is invoked with.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceCallLabel implements Function2 {
    public final String $text;
    public final long $color;
    public final Modifier $modifier;
    public final float $style;
    public final int $fontSize;
    public final int $overflow;

    public VoiceCallLabel(String text, long color, Modifier modifier, float style, int fontSize, int overflow) {
        this.$text = text;
        this.$color = color;
        this.$modifier = modifier;
        this.$style = style;
        this.$fontSize = fontSize;
        this.$overflow = overflow;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        ((Integer) changed).intValue();
        // $fontSize has bit 0 set before S0.i_2.N, so 2 becomes 3, while $overflow is passed
        // unchanged as the last argument.
        CallMessageUtils.messageLabel(this.$text, this.$color, this.$modifier, this.$style, (Composer) composerArg, S0.i_2.N(this.$fontSize | 1), this.$overflow);
        return Unit.INSTANCE;
    }
}
