/*
 * Maps a Number to its int value divided by 4 using Java integer division, which truncates toward
 * zero: 10 gives 2 and -7 gives -1. Both instances and both switch branches compute the same
 * result.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class QuarterFunction implements Function1 {
    public static final QuarterFunction INSTANCE = new QuarterFunction(0);
    public static final QuarterFunction INSTANCE2 = new QuarterFunction(1);
    public final int variant;

    public QuarterFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return Integer.valueOf(((Number) obj).intValue() / 4);
            default:
                return Integer.valueOf(((Number) obj).intValue() / 4);
        }
    }
}
