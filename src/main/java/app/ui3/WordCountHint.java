/*
 * Composes a hint text built from the two counts, colored with AppColors.focusColor.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WordCountHint implements Function2 {
    public final int $charCount;
    public final int $numberCount;

    public WordCountHint(int charCount, int numberCount) {
        this.$charCount = charCount;
        this.$numberCount = numberCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skipped, with W called instead, only when the low two bits of the mask equal 2 and F
        // returns true.
        if ((((Number) changed).intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
            // With counts 6 and 20, the builder holds "6-" when u.o_2.f receives it together with
            // 20 and the suffix.
            O0.N6.c(u.o_2.f(new StringBuilder().append(this.$charCount).append('-'), this.$numberCount, " 位字母和数字"), null, AppColors.focusColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
        } else {
            ((S0.t_2) composer).W();
        }
        return Unit.INSTANCE;
    }
}
