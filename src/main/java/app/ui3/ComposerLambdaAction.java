/*
 * Opens one of eleven full screens, each given the same stored no-argument callback, with the
 * target chosen by $ownerId. Each invoke casts the first argument and passes it on with the
 * callback and a flag value derived from arg2Flags. The callback is only handed over here, never
 * invoked, so each screen decides when to run it.
 */
package app.ui3;

import app.ui.CouponScreens;
import app.ui.FeedScreens;
import app.ui.NetworkStatusScreen;
import app.ui.TeenModeScreens;
import app.video.ProfileScreenKt;

public final class ComposerLambdaAction implements O5.d_2 {
    public final int $ownerId;
    public final O5.a_2 action;
    public final int arg2Flags;

    /**
     * Argument order is (flags, id, callback), so the first int becomes arg2Flags and the second
     * selects the screen. Swapping the two ints would open a different screen and send wrong
     * flags.
     */
    public ComposerLambdaAction(int i, int i2, O5.a_2 function0) {
        this.$ownerId = i2;
        this.action = function0;
        this.arg2Flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        O5.a_2 function0 = this.action;
        int i = this.$ownerId;
        S0.o_2 composer = (S0.o_2) p1;
        ((Integer) p2).intValue();
        // Ids 0 to 10 each have a branch; any other value, such as 11 or -1, falls to
        // FeedScreens.VideoFeedPage.
        switch (i) {
            case 0:
                // arg2Flags is ORed with 1 before S0.i_2.N in every branch, e.g. a stored 0 goes
                // in as 1.
                int updateChangedFlags = S0.i_2.N(this.arg2Flags | 1);
                AccountLedgerScreens.AccountLedgerScreen(function0, composer, updateChangedFlags);
                return B5.C_2.a;
            case 1:
                int updateChangedFlags2 = S0.i_2.N(this.arg2Flags | 1);
                SplashScreenKt.splashScreen(function0, composer, updateChangedFlags2);
                return B5.C_2.a;
            case 2:
                int updateChangedFlags3 = S0.i_2.N(this.arg2Flags | 1);
                StarPathComposables.StarPathBoardScreen(function0, composer, updateChangedFlags3);
                return B5.C_2.a;
            // Ids 3 and 4 run the identical call, so either one opens
            // StickerScreensKt.stickerScreen, and that is why there are eleven screens for twelve
            // branches.
            case 3:
                int updateChangedFlags4 = S0.i_2.N(this.arg2Flags | 1);
                StickerScreensKt.stickerScreen(function0, composer, updateChangedFlags4);
                return B5.C_2.a;
            case 4:
                int updateChangedFlags5 = S0.i_2.N(this.arg2Flags | 1);
                StickerScreensKt.stickerScreen(function0, composer, updateChangedFlags5);
                return B5.C_2.a;
            case 5:
                int updateChangedFlags6 = S0.i_2.N(this.arg2Flags | 1);
                NetworkStatusScreen.Content(function0, composer, updateChangedFlags6);
                return B5.C_2.a;
            // Ids 6 and 7 both go to PaymentActionsKt, but to two different screens.
            case 6:
                int updateChangedFlags7 = S0.i_2.N(this.arg2Flags | 1);
                PaymentActionsKt.cardExchangeScreen(function0, composer, updateChangedFlags7);
                return B5.C_2.a;
            case 7:
                int updateChangedFlags8 = S0.i_2.N(this.arg2Flags | 1);
                PaymentActionsKt.WithdrawPage(function0, composer, updateChangedFlags8);
                return B5.C_2.a;
            case 8:
                int updateChangedFlags9 = S0.i_2.N(this.arg2Flags | 1);
                TeenModeScreens.showTeenModeSettings(function0, composer, updateChangedFlags9);
                return B5.C_2.a;
            case 9:
                int updateChangedFlags10 = S0.i_2.N(this.arg2Flags | 1);
                CouponScreens.CouponCenterScreen(function0, composer, updateChangedFlags10);
                return B5.C_2.a;
            case 10:
                int updateChangedFlags11 = S0.i_2.N(this.arg2Flags | 1);
                ProfileScreenKt.RevenueScreen(function0, composer, updateChangedFlags11);
                return B5.C_2.a;
            // Reached by every id outside 0 to 10, not only by 11.
            default:
                int updateChangedFlags12 = S0.i_2.N(this.arg2Flags | 1);
                FeedScreens.VideoFeedPage(function0, composer, updateChangedFlags12);
                return B5.C_2.a;
        }
    }
}
