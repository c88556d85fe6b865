/*
 * Drawing callback that calls one of four tab indicators in AppNavGraph with the values it
 * captured, chosen by mode: 0 slide-down, 1 fade, 2 scale, and any other value slide-up. invoke
 * takes the composer and an int. It forwards enabled, duration, count and content together with
 * the composer and the adjusted flags.
 */
package app.navigation;

import S0.i_2;
import S0.o_2;
import app.account.ui.AppNavGraph;
import g1.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    /**
     * Values other than 0, 1 and 2 all draw TabSlideUpIndicator.
     */
    public final int mode;
    public final boolean enabled;
    public final long duration;
    public final int count;
    public final r_2 content;
    public final int changedFlags;

    /**
     * The constructor's parameter order differs from the field order: the last int is mode, and
     * the one before it is changedFlags.
     */
    public ScreenRenderer(boolean z, long j, int i, r_2 modifier, int i2, int i3) {
        this.mode = i3;
        this.enabled = z;
        this.duration = j;
        this.count = i;
        this.content = modifier;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Number) obj2).intValue();
                // changedFlags is ORed with 1 before going through i_2.N, so 4 becomes 5 and 5
                // stays 5. The result is the last argument to the indicator call.
                int updateChangedFlags = i_2.N(this.changedFlags | 1);
                int i = this.count;
                r_2 modifier = this.content;
                AppNavGraph.TabSlideDownIndicator(this.enabled, this.duration, i, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                o_2 composer2 = (o_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = i_2.N(this.changedFlags | 1);
                int i2 = this.count;
                r_2 modifier2 = this.content;
                AppNavGraph.TabFadeIndicator(this.enabled, this.duration, i2, modifier2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                o_2 composer3 = (o_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = i_2.N(this.changedFlags | 1);
                int i3 = this.count;
                r_2 modifier3 = this.content;
                AppNavGraph.TabScaleIndicator(this.enabled, this.duration, i3, modifier3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                o_2 composer4 = (o_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = i_2.N(this.changedFlags | 1);
                int i4 = this.count;
                r_2 modifier4 = this.content;
                AppNavGraph.TabSlideUpIndicator(this.enabled, this.duration, i4, modifier4, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
