/*
 * Function2 that renders one of five composables chosen by kind, giving each the same stickerPack,
 * name, composer and an int built from flags. Kind 0 uses JobDetailUi.IconTitleRow, 1 uses
 * JobScreens.showLabel, 2 uses ThirdPartyDialog.IconWithLabel and 3 uses SheetsKt.renderIconRow.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.JobDetailUi;
import app.ui.JobScreens;
import app.ui.ThirdPartyDialog;

public final class ContentActionContent implements Function2 {
    public final int kind;
    public final t1.f_2 stickerPack;
    public final String name;
    public final int flags;

    /**
     * kind comes last in the parameter list even though it is the selector, right after flags, so
     * callers must keep the two apart.
     */
    public ContentActionContent(t1.f_2 stickerPack, String name, int flags, int kind) {
        this.kind = kind;
        this.stickerPack = stickerPack;
        this.name = name;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changedArg) {
        int kind = this.kind;
        S0.o_2 composer = (S0.o_2) o;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                {
                    // flags | 1 forces bit 0 on, so 6 becomes 7 before S0.i_2.N. Every branch
                    // derives this value the same way.
                    int changed = S0.i_2.N(flags | 1);
                    JobDetailUi.IconTitleRow(stickerPack, name, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = S0.i_2.N(flags | 1);
                    JobScreens.showLabel(stickerPack, name, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = S0.i_2.N(flags | 1);
                    ThirdPartyDialog.IconWithLabel(stickerPack, name, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = S0.i_2.N(flags | 1);
                    SheetsKt.renderIconRow(stickerPack, name, composer, changed);
                    return Unit.INSTANCE;
                }
            // Every kind outside 0 to 3, negatives included, renders with
            // SheetsKt.renderIconLabel.
            default:
                {
                    int changed = S0.i_2.N(flags | 1);
                    SheetsKt.renderIconLabel(stickerPack, name, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
