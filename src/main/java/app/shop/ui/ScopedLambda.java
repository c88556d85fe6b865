/*
 * Packs three composable calls into one Function2 chosen by kind: 0 calls ToolbarRenderer.Content,
 * 1 calls ToggleRow.Content, and any other value calls ResourceStrings.ResultContent. The first
 * constructor takes kind from the caller; there, modifier holds a Function1 for 0 or a Function0
 * for 1, holder a ColorScheme or an AppContextProvider, and payload the interaction source. The
 * second constructor fixes kind 2 and stores ResultData, a MutableState and a content lambda in
 * those same fields. Every branch sets the lowest bit of changed before updateChangedFlags.
 */
package app.shop.ui;

import app.base.ComposeFunction3;
import app.base.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.hotel.screen.ResourceStrings;
import app.interaction.MutableInteractionSource;
import app.lambda.ComposableLambda;
import app.modifier.Modifier;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.snapshot.MutableState;
import kotlin.jvm.functions.Function1;

public final class ScopedLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    /**
     * This holds the lambda or ResultData passed as function or resultData, not a Modifier;
     * layoutModifier holds the Modifier.
     */
    public final Object modifier;
    public final Modifier layoutModifier;
    public final boolean flag;
    public final Object holder;
    /**
     * This holds the interaction source in kinds 0 and 1 and the composable content in kind 2.
     */
    public final Object payload;
    public final int changed;
    public ScopedLambda(
            final boolean enabled,
            final Object function,
            final Modifier layoutModifier,
            final boolean flag,
            final Object holder,
            final MutableInteractionSource interactionSource,
            final int changed,
            final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.modifier = function;
        this.layoutModifier = layoutModifier;
        this.flag = flag;
        this.holder = holder;
        this.payload = interactionSource;
        this.changed = changed;
    }
    /**
     * The arguments are stored so that invoke passes them to ResultContent in this same order,
     * with the Composer and the updated flags added at the end.
     */
    public ScopedLambda(boolean enabled, final ResultData resultData, MutableState state, boolean flag, final Modifier layoutModifier, final ComposableLambda content, final int changed) {
        this.kind = 2;
        this.enabled = enabled;
        this.modifier = resultData;
        this.holder = state;
        this.flag = flag;
        this.layoutModifier = layoutModifier;
        this.payload = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // For example, a stored changed of 8 enters updateChangedFlags as 9, and the
                // result is the only flag word ToolbarRenderer.Content receives.
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                ColorScheme colorScheme = (ColorScheme) this.holder;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.payload;
                ToolbarRenderer.Content(this.enabled, (Function1) this.modifier, this.layoutModifier, this.flag, colorScheme, interactionSource, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                ToggleRow.Content(this.enabled, (Function0) this.modifier, this.layoutModifier, this.flag, (AppContextProvider) this.holder, (MutableInteractionSource) this.payload, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                // The casts here hold only for values stored by the second constructor:
                // ResultData, MutableState and ComposableLambda.
                ResourceStrings.ResultContent(this.enabled, (ResultData) this.modifier, (MutableState) this.holder, this.flag, this.layoutModifier, (ComposableLambda) this.payload, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
