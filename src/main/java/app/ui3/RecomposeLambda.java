/*
 * Calls CountdownComposable.CountdownText again with the captured countdown flag, remaining
 * seconds and change flags whenever it is invoked with a composer.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int $$changed;
    public final boolean $isCountingDown;
    public final long $remainingSeconds;
    public final int $variant;

    /**
     * Argument order differs from field order: i is $$changed, i2 the variant, j the remaining
     * seconds and z the counting-down flag.
     */
    public RecomposeLambda(int i, int i2, long j, boolean z) {
        this.$variant = i2;
        this.$isCountingDown = z;
        this.$remainingSeconds = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Variant 0 and every other value reach methods with identical bodies, and the int
        // argument is ignored.
        return switch (this.$variant) {
            case 0 -> invoke$lambda$1((Composer) arg0, ((Integer) arg1).intValue());
            default -> invoke$lambda$0((Composer) arg0, ((Integer) arg1).intValue());
        };
    }

    final Object invoke$lambda$1(Composer composer, int i) {
        CountdownComposable.CountdownText(this.$isCountingDown, this.$remainingSeconds, composer, S0.i_2.N(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    final Object invoke$lambda$0(Composer composer, int i) {
        CountdownComposable.CountdownText(this.$isCountingDown, this.$remainingSeconds, composer, S0.i_2.N(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
