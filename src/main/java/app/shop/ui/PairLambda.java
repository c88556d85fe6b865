/*
 * Packs three composable calls into one Function2. The first constructor sets kind 0, which calls
 * StyledLayout.Content; the second takes kind from the caller, where 1 calls
 * RedPacketGrabHelper.GrabDialog and any other value calls ShopOrderScreens.orderDetailScreen. The
 * roles of the two ints swap between kinds. Kind 0 sets the lowest bit of changed and forwards
 * changedFlags as stored. The other kinds set that bit on changedFlags and pass changed as a plain
 * first argument.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function1;

import app.base.ComposeFunction3;
import app.base.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.lambda.ComposableLambda;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.ui.ShopOrderScreens;
import app.ui3.RedPacketGrabHelper;

public final class PairLambda implements Function2 {
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int kind;
    public PairLambda(final LayoutState first, final LayoutConfig second, final LayoutStyle third, final ComposableLambda fourth, final int changed, final int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
    /**
     * The first three values are Objects, so the casts in invoke decide what is valid: two Strings
     * and a Function0 for kind 1, or a Function0 followed by two Function1 values for the other
     * kinds.
     */
    public PairLambda(final int changed, final Object first, final Object second, final Object third, final Function1 fourth, final int changedFlags, final int kind) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                // changedFlags reaches StyledLayout.Content unchanged as its last argument.
                StyledLayout.Content((LayoutState) this.first, (LayoutConfig) this.second, (LayoutStyle) this.third, (ComposableLambda) this.fourth, composer, updatedChanged, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                // changed is GrabDialog's first argument, not a flag word; a changedFlags of 2
                // enters updateChangedFlags as 3.
                RedPacketGrabHelper.GrabDialog(this.changed, (String) this.first, (String) this.second, (Function0) this.third, (Function1) this.fourth, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                // As in kind 1, changed is an ordinary first argument and changedFlags carries the
                // flag word.
                ShopOrderScreens.orderDetailScreen(this.changed, (Function0) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
