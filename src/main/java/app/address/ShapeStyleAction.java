/*
 * Keeps the modifier, click action, three float sizes and a1.e_2 content of one
 * ComposableWidgets.StyledContainer call, and makes that call again whenever invoke receives a
 * composer.
 */
package app.address;

public final class ShapeStyleAction implements O5.d_2 {
    public final g1.r_2 modifier;
    public final O5.a_2 onClick;
    public final float padding;
    public final float cornerRadius;
    public final float elevation;
    public final a1.e_2 content;
    public final int changed;

    public ShapeStyleAction(g1.r_2 modifier, O5.a_2 onClick, float padding, float cornerRadius, float elevation, a1.e_2 content, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.padding = padding;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only the Integer cast of the second argument matters and its value is dropped; the
        // stored changed, with its lowest bit set, is used instead.
        ComposableWidgets.StyledContainer(this.modifier, this.onClick, this.padding, this.cornerRadius, this.elevation, this.content, composer, S0.i_2.N(this.changed | 1));
        return B5.C_2.a;
    }
}
