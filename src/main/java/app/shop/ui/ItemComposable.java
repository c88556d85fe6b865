/*
 * Captures the arguments of one of three composable calls and replays them when invoked with a
 * composer, so the same call can be repeated with identical inputs. The constructor used fixes
 * $r8$classId: 0 replays IconButtonKt.shapedIconButton, 1 PermissionGuide.PermissionCard, and 2
 * TeenModeScreens.showPinDialog. Field names do not follow their contents; each constructor's
 * assignments show which argument a field holds for its id.
 */
package app.shop.ui;

import app.core.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.graphics.ImageVector;
import app.interaction.InteractionSource;
import app.modifier.Modifier;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.ui.TeenModeScreens;
import app.ui2.PermissionGuide;
import graphicslayer.Shape;
import kotlin.jvm.functions.Function1;

public final class ItemComposable implements Function2 {
    /**
     * Flags from the original call. invoke sets bit 0 with | 1 and passes the result through
     * ComposerKt.updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Passed through unchanged as the last argument of every replayed call.
     */
    public final int $$changed1;
    public final Object $accent;
    public final Object $badge;
    public final Object $content;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Object $shape;
    public final int $r8$classId;
    public final Object $title;

    /**
     * Id 0: $title holds the Modifier, $badge the ButtonColors, $accent the InteractionSource,
     * $shape the Shape and $content the Function2 content.
     */
    public ItemComposable(Function0 onClick, Modifier title, boolean enabled, ButtonColors subtitle, InteractionSource accent, Shape badge, Function2 shape, int content, int changed) {
        this.$r8$classId = 0;
        this.$onClick = onClick;
        this.$title = title;
        this.$enabled = enabled;
        this.$badge = subtitle;
        this.$accent = accent;
        this.$shape = badge;
        this.$content = shape;
        this.$$changed = content;
        this.$$changed1 = changed;
    }

    /**
     * Id 1: $title holds the ImageVector, and $badge, $accent, $shape and $content hold the four
     * strings in the order PermissionCard takes them.
     */
    public ItemComposable(ImageVector icon, String title, String badge, boolean accent, Function0 onRequestPermission, String circleSize, String subtitle, int indicatorColor, int shape) {
        this.$r8$classId = 1;
        this.$title = icon;
        this.$badge = title;
        this.$accent = badge;
        this.$enabled = accent;
        this.$onClick = onRequestPermission;
        this.$shape = circleSize;
        this.$content = subtitle;
        this.$$changed = indicatorColor;
        this.$$changed1 = shape;
    }

    /**
     * Id 2: $title, $badge, $accent and $shape hold strings, $onClick holds the Function0 and
     * $content the Function1, matching the order of showPinDialog.
     */
    public ItemComposable(String text, String confirmText, String badge, boolean shape, String accent, Function0 content, Function1 indicatorColor, int subtitle, int shape2) {
        this.$r8$classId = 2;
        this.$title = text;
        this.$badge = confirmText;
        this.$accent = badge;
        this.$enabled = shape;
        this.$shape = accent;
        this.$onClick = content;
        this.$content = indicatorColor;
        this.$$changed = subtitle;
        this.$$changed1 = shape2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        switch (this.$r8$classId) {
            case 0:
                IconButtonKt.shapedIconButton(this.$onClick, (Modifier) this.$title, this.$enabled, (ButtonColors) this.$badge, (InteractionSource) this.$accent, (Shape) this.$shape, (Function2) this.$content, composer2, ComposerKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            case 1:
                PermissionGuide.PermissionCard((ImageVector) this.$title, (String) this.$badge, (String) this.$accent, this.$enabled, this.$onClick, (String) this.$shape, (String) this.$content, composer2, ComposerKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            default:
                TeenModeScreens.showPinDialog((String) this.$title, (String) this.$badge, (String) this.$accent, this.$enabled, (String) this.$shape, this.$onClick, (Function1) this.$content, composer2, ComposerKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
