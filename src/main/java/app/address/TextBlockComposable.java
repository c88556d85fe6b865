/*
 * Eight shared singletons each draw one fixed piece of UI when Compose calls invoke with a
 * Composer and a changed mask. Indices 0, 1, 2, 6 and the default branch pass a fixed string to
 * N6.c, and 3, 4 and 5 pass an icon to I2_2.a. Every branch first checks the low two bits of the
 * mask and the composer's skipping state. It draws only when that check calls for it and otherwise
 * calls skipToGroupEnd. Any index not matched by a case, 7 included, takes the default branch.
 */
package app.address;

import O0.I2_2;
import O0.N6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.dispatch2.SettingsTextKey;
import app.ui.WalletScreens2;
import app.ui.theme.AppColors;

import k4.b4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Small text and icon composables; {@link #index} selects which one is drawn. */
public final class TextBlockComposable implements Function2 {
    public static final TextBlockComposable confirmDelete = new TextBlockComposable(0);
    public static final TextBlockComposable inputPoints = new TextBlockComposable(1);
    public static final TextBlockComposable merchantNote = new TextBlockComposable(2);
    public static final TextBlockComposable backIcon = new TextBlockComposable(3);
    public static final TextBlockComposable tintedBackIcon = new TextBlockComposable(4);
    public static final TextBlockComposable settingsIcon = new TextBlockComposable(5);
    public static final TextBlockComposable sixDigits = new TextBlockComposable(6);
    public static final TextBlockComposable shareExperience = new TextBlockComposable(7);
    /**
     * Selects the branch in invoke; only the eight constants above are created here, but the
     * public constructor accepts any int, and values outside 0 to 6 draw the same text as index 7.
     */
    public final int index;

    public TextBlockComposable(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // One local per branch; cases 0 and 5 declare theirs inside their own blocks instead.
        Composer composer2;
        Composer composer4;
        Composer composer5;
        Composer composer6;
        Composer composer7;
        Composer composer8;
        switch (index) {
            case 0: {
                Composer composer9 = (Composer) composerArg;
                // Draws unless the low two bits are 2 and the composer is skipping; for example
                // changed 2 or 6 (6 & 3 is 2) with a skipping composer skips, while changed 3
                // always draws.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer9).getSkipping()) {
                    // Cases 0, 1 and 6 call N6.c with the same trailing 6, 0 and 262142; only the
                    // string differs among them.
                    N6.c("\u786e\u8ba4\u5220\u9664\uff1f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    N6.c("\u8f93\u5165\u8981\u4f7f\u7528\u7684\u79ef\u5206\u6570", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                composer7 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer7).getSkipping()) {
                    // Unlike cases 0, 1 and 6, this call passes b4_2.b(13) in the fourth position,
                    // and its trailing ints are 24582 and 262126; the default branch uses the same
                    // pattern.
                    N6.c("\u53ef\u5411\u5546\u5bb6\u8bf4\u660e\uff0c\u4f8b\u5982\u53d1\u987a\u4e30\u3001\u7559\u8a00\u7b49", null, 0L, b4_2.b(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 24582, 0, 262126);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                composer6 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    // Cases 3 and 4 draw the same WalletScreens2 arrow icon; this one uses the
                    // fixed n1.t_2.f colour with flags 3120, while case 4 reads
                    // AppColors.getOnSurfaceColor from the composer and passes 48.
                    I2_2.a(WalletScreens2.getArrowBackIcon(), null, null, n1.t_2.f, composer6, 3120, 4);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                composer8 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer8).getSkipping()) {
                    I2_2.a(WalletScreens2.getArrowBackIcon(), null, null, AppColors.getOnSurfaceColor(composer8), composer8, 48, 4);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5: {
                Composer composer10 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer10).getSkipping()) {
                    // Same call shape as case 4, but with the SettingsTextKey icon.
                    I2_2.a(SettingsTextKey.getIcon(), null, null, AppColors.getOnSurfaceColor(composer10), composer10, 48, 4);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6:
                composer5 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    N6.c("6 \u4f4d\u6570\u5b57", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for index 7 and for any index not matched above.
            default:
                composer4 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    N6.c("\u5206\u4eab\u4f60\u7684\u771f\u5b9e\u4f7f\u7528\u611f\u53d7\uff0c\u5e2e\u52a9\u5176\u4ed6\u7528\u6237\u53c2\u8003~", null, 0L, b4_2.b(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 24582, 0, 262126);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
