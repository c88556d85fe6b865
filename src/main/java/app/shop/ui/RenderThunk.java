/*
 * Captures the arguments of a composable call and replays them against the composer that invoke
 * receives. Id 0 replays IconButtonKt.iconButton, id 1 VideoMessageKt.VideoMessage, and any other
 * id HotelScreens.renderPriceRow. The general constructor takes the id as a parameter, while the
 * second constructor always sets id 1. Field names do not follow their contents.
 */
package app.shop.ui;

import app.composable.ComposableLambda;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.graphics.ImageVector;
import app.interaction.InteractionSource;
import app.modifier.Modifier;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.ui2.VideoMessageKt;
import app.ui3.HotelScreens;
import kotlin.jvm.functions.Function1;

public final class RenderThunk implements Function2 {
    public final int $$changed;
    public final int $accent;
    public final int $r8$classId;
    public final Object $badge;
    public final Object $desc;
    public final boolean $enabled;
    public final Object $icon;
    public final Object $modifier;
    public final Object $onClick;

    /**
     * For id 0, index is passed through unchanged as the last argument of iconButton, while
     * changed gets bit 0 set. In the default case the roles swap: $$changed is a plain argument
     * and $accent carries the flags.
     */
    public RenderThunk(Object obj, Object obj2, boolean flag, Object obj3, Object obj4, Object obj5, int changed, int index, int classId) {
        this.$r8$classId = classId;
        this.$onClick = obj;
        this.$modifier = obj2;
        this.$enabled = flag;
        this.$badge = obj3;
        this.$desc = obj4;
        this.$icon = obj5;
        this.$$changed = changed;
        this.$accent = index;
    }

    /**
     * Stores the int argument named modifier in $$changed and the flags in $accent, so invoke sets
     * bit 0 on $accent, not on $$changed.
     */
    public RenderThunk(String videoUrl, String posterUrl, String elapsedSeconds, int modifier, Float durationSeconds, boolean mine, Modifier text, int changed) {
        this.$r8$classId = 1;
        this.$onClick = videoUrl;
        this.$badge = posterUrl;
        this.$desc = elapsedSeconds;
        this.$$changed = modifier;
        this.$icon = durationSeconds;
        this.$enabled = mine;
        this.$modifier = text;
        this.$accent = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.$r8$classId) {
            case 0:
                final Composer composer2 = (Composer) composer;
                // Fields are cast back to the types iconButton expects; a field built with another
                // type would fail here with a ClassCastException.
                IconButtonKt.iconButton((Function0) this.$onClick, (Modifier) this.$modifier, this.$enabled, (ButtonColors) this.$badge, (InteractionSource) this.$desc, (ComposableLambda) this.$icon, composer2, ComposerKt.updateChangedFlags(this.$$changed | 1), this.$accent);
                return Unit.INSTANCE;
            case 1:
                final Composer composer3 = (Composer) composer;
                VideoMessageKt.VideoMessage((String) this.$onClick, (String) this.$badge, (String) this.$desc, this.$$changed, (Float) this.$icon, this.$enabled, (Modifier) this.$modifier, composer3, ComposerKt.updateChangedFlags(this.$accent | 1));
                return Unit.INSTANCE;
            default:
                final Composer composer4 = (Composer) composer;
                HotelScreens.renderPriceRow((ImageVector) this.$onClick,
                        (String) this.$modifier,
                        this.$enabled,
                        (String) this.$badge,
                        (Function1) this.$desc,
                        (String) this.$icon,
                        this.$$changed,
                        composer4,
                        ComposerKt.updateChangedFlags(this.$accent | 1));
                return Unit.INSTANCE;
        }
    }
}
