package app.video;

import app.shop.ui.TextKt;
import app.snapshot.Composer;
import app.snapshot.ComposerImpl;
import app.snapshot.RecomposeScope;
import app.ui.interaction.ClickableModifiers;
import app.ui.modifier.ModifierCompanion;
import app.ui.text.FontWeight;
import app.ui.theme.AppColors;
import app.ui3.RenderLambda;
import app.util.DimensionKt;

/**
 * The video profile screens' facade, written from its one call in a file of the build (RenderLambda's mode 1,
 * which is also its restart): only ProfileRow. Its other members (ProfileScreen, the revenue cards, ...) are called
 * by files still out of the build.
 */
public final class ProfileScreenKt {
    /** A row that shows the label and runs onClick when tapped; key is handed on to the restart only. */
    public static final void ProfileRow(int key, int changed, O5.a_2 onClick, Composer composer, String label) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1380112917);
        TextKt.text(label, ClickableModifiers.clickable(ModifierCompanion.INSTANCE, false, null, onClick, 15),
                AppColors.getOnSurfaceColor(composerImpl), DimensionKt.sp(14), null, FontWeight.MEDIUM, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composerImpl, 0x1861b0, 0, 262056);
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RenderLambda(label, key, onClick, changed));
        }
    }
}
