/*
 * Draws monthly stats for data. Kind 0 shows MonthlyStatsViews.MonthlyStatsCard and any other kind
 * shows MonthlyStatsDetail.
 */
package app.ui3;

import com.belleno.app.data.model.MonthlyStatsData;

public final class MonthlyStatsRenderer implements O5.d_2 {
    public final int kind;
    public final MonthlyStatsData data;
    /**
     * Not used as a list position. It is ORed with 1 and passed through S0.i_2.N as the flags
     * argument, so 6 gives N(7) and 7 also gives N(7).
     */
    public final int index;

    public MonthlyStatsRenderer(MonthlyStatsData monthlyStatsData, int i, int i2) {
        this.kind = i2;
        this.data = monthlyStatsData;
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changed).intValue();
                int iUpdateChangedFlags = S0.i_2.N(this.index | 1);
                MonthlyStatsViews.MonthlyStatsCard(this.data, composer, iUpdateChangedFlags);
                return B5.C_2.a;
            default:
                S0.o_2 composer2 = (S0.o_2) composerArg;
                ((Integer) changed).intValue();
                int iUpdateChangedFlags2 = S0.i_2.N(this.index | 1);
                MonthlyStatsViews.MonthlyStatsDetail(this.data, composer2, iUpdateChangedFlags2);
                return B5.C_2.a;
        }
    }
}
