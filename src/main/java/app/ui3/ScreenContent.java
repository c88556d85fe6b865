/*
 * Stores a tag, four long values, a t1.f_2 and a change mask, and on invoke forwards them in that
 * order with the composer to GroupSettingsKt.tagChip. The mask gets its low bit set before
 * S0.i_2.N, so a stored 0 is passed as 1.
 */
package app.ui3;

public final class ScreenContent implements O5.d_2 {
    public final String tag;
    public final long flags;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final t1.f_2 colorSpec;
    public final int changed;

    public ScreenContent(String tag, long flags, long startTime, long endTime, long duration, t1.f_2 colorSpec, int changed) {
        this.tag = tag;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.colorSpec = colorSpec;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer = (S0.o_2) obj;
        ((Integer) obj2).getClass();
        int i = S0.i_2.N(this.changed | 1);
        t1.f_2 colorSpec = this.colorSpec;
        GroupSettingsKt.tagChip(this.tag, this.flags, this.startTime, this.endTime, this.duration, colorSpec, composer, i);
        return B5.C_2.a;
    }
}
