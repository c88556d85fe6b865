/*
 * Captures every argument of a ThemeValues.container call and replays it on the composer passed to
 * invoke, so the container can be composed again with identical inputs.
 */
package app.shop.ui;

import app.core.Unit;
import app.functions.Function2;
import app.interaction.InteractionSource;
import app.modifier.Modifier;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import graphicslayer.Shape;

public final class StyledRenderThunk implements Function2 {
    public final int $$changed;
    /**
     * Field names do not follow their contents: $modifier holds the InteractionSource, $shape the
     * Modifier, $typography the ColorSpec and $colors the Shape.
     */
    public final InteractionSource $modifier;
    public final Modifier $shape;
    public final ThemeValues $state;
    public final ColorSpec $typography;
    public final float $modifierCompanion;
    public final float $shape2;
    public final Shape $colors;
    public final boolean $enabled;
    public final boolean $interactionSource;

    public StyledRenderThunk(ThemeValues state, boolean enabled, boolean interactionSource, InteractionSource modifier, Modifier shape, ColorSpec typography, Shape colors, float modifierCompanion, float shape2, int changed) {
        this.$state = state;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$typography = typography;
        this.$colors = colors;
        this.$modifierCompanion = modifierCompanion;
        this.$shape2 = shape2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        final Composer composer2 = (Composer) composer;
        // Bit 0 is set on the captured flags before updateChangedFlags adjusts them; the second
        // argument of invoke is not read.
        final int i2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
        final float modifierCompanion = this.$modifierCompanion;
        final float shape = this.$shape2;
        // The two floats are passed after the Shape in the order stored, with modifierCompanion
        // first.
        this.$state.container(this.$enabled, this.$interactionSource, this.$modifier, this.$shape, this.$typography, this.$colors, modifierCompanion, shape, composer2, i2);
        return Unit.INSTANCE;
    }
}
