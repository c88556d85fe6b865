/*
 * Packs the arguments of one of three composable item calls so the composition runtime can invoke
 * it again later with a composer, and variant picks which call is made. Either constructor stores
 * a description string, two callbacks and two ints. invoke casts its first argument to Composer,
 * forwards the stored values and returns Unit.
 */
package app.ui.compose;

import app.lang.Unit;

import app.function.Function0;
import app.function.Function2;

import app.snapshot.Composer;
import app.snapshot.ComposerKt;

import app.ui.SettingsItem;
import app.ui.FriendInviteScreen;

import app.ui2.VideoPlayerKt;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the settings item, 1 for the video player item, and any
     * other value for the friend invite item.
     */
    public final int variant;
    public final int $value;
    public final String $description;
    public final Function0 $content;
    public final Function0 $extra;
    public final int $changed;

    public ComposeLambda(int i, String str, Function0 function0, Function0 function02, int i1, int i2) {
        this.variant = i2;
        this.$value = i;
        this.$description = str;
        this.$content = function0;
        this.$extra = function02;
        this.$changed = i1;
    }

    /**
     * Fixes variant to 1, so instances built here always render the video player item; the int
     * parameters arrive in a different order than in the other constructor.
     */
    public ComposeLambda(String str, Function0 function0, Function0 function02, int i, int i1) {
        this.variant = 1;
        this.$description = str;
        this.$content = function0;
        this.$extra = function02;
        this.$value = i;
        this.$changed = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the stored flags through updateChangedFlags before
                // passing them on, and passes $value unchanged as the first argument.
                SettingsItem.Item(this.$value, ComposerKt.updateChangedFlags(this.$changed | 1), this.$content, this.$extra, composer, this.$description);
                return Unit.INSTANCE;
            case 1:
                // Unlike the other two branches, the flags come from $value here, and $changed is
                // forwarded as the plain second int argument.
                VideoPlayerKt.VideoPlayerItem(ComposerKt.updateChangedFlags(this.$value | 1), this.$changed, this.$content, this.$extra, composer, this.$description);
                return Unit.INSTANCE;
            default:
                FriendInviteScreen.FriendInviteItem(this.$value, ComposerKt.updateChangedFlags(this.$changed | 1), this.$content, this.$extra, composer, this.$description);
                return Unit.INSTANCE;
        }
    }
}
