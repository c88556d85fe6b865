/*
 * Holds the arguments of one ChatSheets.IconLabelRow call and makes that call when invoked with a
 * composer and an Integer. Every field is passed through as stored except flags, which is changed
 * before the call.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionWithIndex implements Function2 {
    public final t1.f_2 source;
    public final String label;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final Function0 onDone;
    public final int flags;

    public ActionWithIndex(t1.f_2 source, String label, long startTime, long endTime, long duration,
            Function0 onDone, int flags) {
        this.source = source;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o_2 composer = (S0.o_2) o;
        ((Integer) o1).intValue();
        // The Integer argument's value is not used, but a non-Integer argument still fails the
        // cast. Bit 0 of flags is forced on before S0.i_2.N, so flags 4 becomes 5.
        int changed = S0.i_2.N(flags | 1);
        ChatSheets.IconLabelRow(source, label, startTime, endTime, duration, onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
