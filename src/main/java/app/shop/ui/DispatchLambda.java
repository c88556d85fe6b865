/*
 * Packs three different composable calls into one Function2, and kind is fixed by whichever
 * constructor ran: 0 calls ButtonView.Content, 1 calls ChatSheets.ImageViewer and 2 calls
 * DialogScreens.InputDialog. Shared fields are typed Object and cast back in invoke, so each
 * branch depends on the field layout its own constructor wrote. The int that gets its lowest bit
 * set differs by kind: kind 0 uses changed, while kinds 1 and 2 use changedFlags and pass changed
 * as an ordinary argument.
 */
package app.shop.ui;

import java.util.List;

import app.base.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.interaction.MutableInteractionSource;
import app.modifier.Modifier;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.ui.DialogScreens;
import app.ui2.ChatSheets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DispatchLambda implements Function2 {
    /**
     * Only the constructors set this, to 1, 0 or 2, and being final it never changes afterwards.
     */
    public final int kind;
    public final Object payload;
    public final int changed;
    public final Object target;
    public final Function1 callback;
    public final Object auxiliary;
    public final Object auxiliary2;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;

    /**
     * For kind 1, changed is ImageViewer's second argument and changedFlags carries the flag word;
     * target is a Function0 and auxiliary2 a Function3.
     */
    public DispatchLambda(final List payload, final int changed, final Function0 target, final Function1 callback, final Function1 auxiliary, final Function3 auxiliary2, final boolean enabled, final boolean selected, final int changedFlags) {
        this.kind = 1;
        this.payload = payload;
        this.changed = changed;
        this.target = target;
        this.callback = callback;
        this.auxiliary = auxiliary;
        this.auxiliary2 = auxiliary2;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }
    /**
     * For kind 0, payload is the Modifier and target the Function2 content; changed is the flag
     * word, and changedFlags goes to ButtonView.Content untouched as its last argument.
     */
    public DispatchLambda(final boolean enabled, final Function1 callback, final Modifier payload, final Function2 target, final boolean selected, final ButtonColors auxiliary, final MutableInteractionSource auxiliary2, final int changed, final int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.callback = callback;
        this.payload = payload;
        this.target = target;
        this.selected = selected;
        this.auxiliary = auxiliary;
        this.auxiliary2 = auxiliary2;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
    /**
     * For kind 2, payload and target are the two Strings, auxiliary and auxiliary2 are two
     * Function0 values, and changed is InputDialog's third argument.
     */
    public DispatchLambda(final boolean enabled, final boolean selected, final int changed, final String payload, final String target, final Function1 callback, final Function0 auxiliary, final Function0 auxiliary2, final int changedFlags) {
        this.kind = 2;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.payload = payload;
        this.target = target;
        this.callback = callback;
        this.auxiliary = auxiliary;
        this.auxiliary2 = auxiliary2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        // The constructors only ever set kinds 0, 1 and 2, so default handles exactly kind 2.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                ButtonView.Content(this.enabled, this.callback, (Modifier) this.payload, (Function2) this.target, this.selected, (ButtonColors) this.auxiliary, (MutableInteractionSource) this.auxiliary2, composer, updatedChanged, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Here the lowest bit goes on changedFlags, so 4 becomes 5, and changed passes
                // through as a plain int.
                int updatedChanged = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                int i = this.changed;
                ChatSheets.ImageViewer((List) this.payload, i, (Function0) this.target, this.callback, (Function1) this.auxiliary, (Function3) this.auxiliary2, this.enabled, this.selected, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                DialogScreens.InputDialog(this.enabled, this.selected, this.changed, (String) this.payload, (String) this.target, this.callback, (Function0) this.auxiliary, (Function0) this.auxiliary2, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
