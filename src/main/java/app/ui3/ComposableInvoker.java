/*
 * Captures every argument of one ReportScreenKt.OptionRow call so the row can be run again later
 * with only a composer and a flags value. invoke unboxes and then ignores the flags it is given,
 * and repeats OptionRow with the stored fields.
 */
package app.ui3;

public final class ComposableInvoker implements O5.d_2 {

    public final t1.f_2 icon;

    public final String title;

    public final String subtitle;

    public final long color;

    public final long accentColor;

    public final boolean selected;

    public final boolean enabled;

    public final O5.a_2 onClick;

    public final int changed;

    public final int defaults;

    public ComposableInvoker(t1.f_2 icon, String title, String subtitle, long color, long accentColor, boolean selected, boolean enabled, O5.a_2 onClick, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.accentColor = accentColor;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed mask is ORed with 1 before it goes to S0.i_2.N, and defaults is
        // passed through as stored.
        ReportScreenKt.OptionRow(this.icon, this.title, this.subtitle, this.color, this.accentColor, this.selected, this.enabled, this.onClick, composer, S0.i_2.N(this.changed | 1), this.defaults);
        return B5.C_2.a;
    }
}
