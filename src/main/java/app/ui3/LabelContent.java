/*
 * Composable content with two shapes picked by mode. Mode 0 draws a clickable, grey-tinted toggle
 * icon of size 20, and selected chooses its image. Any other mode draws 13 sp text with padding 18
 * and 8, and selected chooses its colour. content is typed Object because its role changes with
 * mode: the click handler for the icon, the string for the text.
 */
package app.ui3;

import app.graphics.ImageVector;
import app.layout.PaddingKt;
import app.layout.SizeKt;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.paint.ColorConstants;
import app.resources.TextUnits;
import app.resources.ToggledIcon;
import app.resources.UntoggledIcon;
import app.shop.ui.IconKt;
import app.shop.ui.TextKt;
import app.snapshot.Composer;
import app.snapshot.ComposerImpl;
import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final int mode;
    public final boolean selected;
    public final Object content;

    /**
     * Parameters arrive as (mode, content, selected), a different order from the fields; a content
     * that is not a Function0 for mode 0, or not a String for other modes, fails with
     * ClassCastException on invoke.
     */
    public LabelContent(int i, Object obj, boolean z) {
        this.mode = i;
        this.selected = z;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip check as in the other composables: low bits equal to 2 and a skipping
                // composer leave the icon as it was.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ImageVector icon = this.selected ? ToggledIcon.get() : UntoggledIcon.get();
                    long grey = AppColors.getGrey(composer);
                    Modifier size = SizeKt.size(ModifierCompanion.INSTANCE, 20);
                    // content becomes the click action on the size-20 modifier through
                    // LoginScreens.clickable, so tapping the icon calls it.
                    IconKt.Icon(icon, null, LoginScreens.clickable(1, (Function0) this.content, composer, size, false), grey, composer, 48, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer2).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    long fontSize = TextUnits.sp(13);
                    long color = this.selected ? ColorConstants.SELECTED_TEXT : ColorConstants.DEFAULT_TEXT;
                    Modifier padding = PaddingKt.padding(ModifierCompanion.INSTANCE, 18, 8);
                    TextKt.Text((String) this.content, padding, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24624, 0, 262120);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
