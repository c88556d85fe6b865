/*
 * Function2 that renders one of four composables chosen by kind. Each gets the same id, the
 * composer and S0.i_2.N of flags with bit 0 set.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.AuthComposablesKt;
import app.ui.FeedScreens;
import app.ui.FriendProfileScreens;

public final class SwitchActionContent implements Function2 {
    public final int kind;
    public final int id;
    public final int flags;

    /**
     * Arguments come in the order id, flags, kind. kind only selects the branch and is not passed
     * on.
     */
    public SwitchActionContent(int id, int flags, int kind) {
        this.kind = kind;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changedArg) {
        int kind = this.kind;
        S0.o_2 composer = (S0.o_2) o;
        ((Integer) changedArg).intValue();
        // Kind 0 shows AuthComposablesKt.PinDotsIndicator, 1 shows FriendProfileScreens.LevelBadge
        // and 2 shows CheckInScreen.LevelTrack. Any other value, negatives included, shows
        // FeedScreens.PlaceholderCover.
        switch (kind) {
            case 0:
                {
                    // flags | 1 sets bit 0, so 8 becomes 9.
                    int changed = S0.i_2.N(flags | 1);
                    AuthComposablesKt.PinDotsIndicator(id, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = S0.i_2.N(flags | 1);
                    FriendProfileScreens.LevelBadge(id, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = S0.i_2.N(flags | 1);
                    CheckInScreen.LevelTrack(id, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = S0.i_2.N(flags | 1);
                    FeedScreens.PlaceholderCover(id, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
