/*
 * Function2 that, given a composer and an Integer, passes its seven stored display values and a
 * derived int to CoverPreviewKt.showCoverPreview, then returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String tag;
    public final boolean enabled;
    public final Function0 onClick;
    public final float weight;
    public final int flags;

    public ComposeButtonContent(String title, String subtitle, String hint, String tag, boolean enabled, Function0 onClick, float weight, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.tag = tag;
        this.enabled = enabled;
        this.onClick = onClick;
        this.weight = weight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changedArg) {
        S0.o_2 composer = (S0.o_2) o;
        ((Integer) changedArg).getClass();
        // The Integer argument is only cast, so a non-Integer throws ClassCastException. The
        // forwarded int always has bit 0 set: for example, flags 4 becomes 5 before S0.i_2.N.
        int changed = S0.i_2.N(flags | 1);
        Function0 onClick = this.onClick;
        float weight = this.weight;
        CoverPreviewKt.showCoverPreview(title, subtitle, hint, tag, enabled, onClick, weight, composer, changed);
        return Unit.INSTANCE;
    }
}
