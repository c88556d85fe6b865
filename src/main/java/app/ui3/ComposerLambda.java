/*
 * Renders one string through one of 23 different single-string screens or widgets, chosen by
 * $ownerId. The id, the string and a flag value are fixed at construction. Each invoke casts the
 * first argument and passes it on with the string and a flag value derived from $changed. The
 * result is always B5.C_2.a.
 */
package app.ui3;

import app.ui.AuthComposablesKt;
import app.ui.ChatListContent;
import app.ui.FriendRequestUiKt;
import app.ui.TeenModeScreens;
import app.ui.TextFunctions;
import app.ui.WalletScreens2;
import app.video.VideoScreens;

public final class ComposerLambda implements O5.d_2 {
    public final int $changed;
    public final String $name;
    public final int $ownerId;

    /**
     * Parameters arrive as (string, flags, id). Because $ownerId is final, one instance always
     * renders the same target, and showing a different one needs a new instance.
     */
    public ComposerLambda(String str, int i, int i2) {
        this.$ownerId = i2;
        this.$name = str;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = this.$name;
        int i = this.$ownerId;
        // The cast and the Integer unboxing run before the switch, so a wrong first argument or a
        // null second one throws whatever id is set.
        S0.o_2 composer = (S0.o_2) p1;
        ((Integer) p2).intValue();
        // Ids 0 to 21 each have their own branch. Every other value, including negatives and 22 or
        // above, falls to default and renders VideoScreens.emptySearchResult. Renumbering a case
        // changes what every existing instance built with that id draws.
        switch (i) {
            case 0:
                // Every branch derives the flag value the same way: $changed ORed with 1, then
                // passed through S0.i_2.N. For example, a stored 4 goes in as 5, and a stored 5
                // stays 5.
                int updateChangedFlags = S0.i_2.N(this.$changed | 1);
                LoginScreens.showContactWarning(str, composer, updateChangedFlags);
                return B5.C_2.a;
            case 1:
                int updateChangedFlags2 = S0.i_2.N(this.$changed | 1);
                LoginScreens.showSafetyTip(str, composer, updateChangedFlags2);
                return B5.C_2.a;
            // Ids 2 to 4 all call IdentityScreens with identical arguments, so the id alone
            // decides which of its three views appears.
            case 2:
                int updateChangedFlags3 = S0.i_2.N(this.$changed | 1);
                IdentityScreens.showCallWarning(str, composer, updateChangedFlags3);
                return B5.C_2.a;
            case 3:
                int updateChangedFlags4 = S0.i_2.N(this.$changed | 1);
                IdentityScreens.showReportReason(str, composer, updateChangedFlags4);
                return B5.C_2.a;
            case 4:
                int updateChangedFlags5 = S0.i_2.N(this.$changed | 1);
                IdentityScreens.showTransferInput(str, composer, updateChangedFlags5);
                return B5.C_2.a;
            // Ids 5 and 6 share CallMessageUtils but reach different methods.
            case 5:
                int updateChangedFlags6 = S0.i_2.N(this.$changed | 1);
                CallMessageUtils.ShowNoticeText(str, composer, updateChangedFlags6);
                return B5.C_2.a;
            case 6:
                int updateChangedFlags7 = S0.i_2.N(this.$changed | 1);
                CallMessageUtils.EmptyPlaceholder(str, composer, updateChangedFlags7);
                return B5.C_2.a;
            // Ids 7 and 12 both call a method named SectionTitle, but on different classes, so the
            // two ids are not interchangeable.
            case 7:
                int updateChangedFlags8 = S0.i_2.N(this.$changed | 1);
                ChatListContent.SectionTitle(str, composer, updateChangedFlags8);
                return B5.C_2.a;
            case 8:
                int updateChangedFlags9 = S0.i_2.N(this.$changed | 1);
                AuthComposablesKt.PasswordStrengthIndicator(str, composer, updateChangedFlags9);
                return B5.C_2.a;
            case 9:
                int updateChangedFlags10 = S0.i_2.N(this.$changed | 1);
                TextFunctions.ScreenTitle(str, composer, updateChangedFlags10);
                return B5.C_2.a;
            case 10:
                int updateChangedFlags11 = S0.i_2.N(this.$changed | 1);
                TextFunctions.SectionHeader(str, composer, updateChangedFlags11);
                return B5.C_2.a;
            case 11:
                int updateChangedFlags12 = S0.i_2.N(this.$changed | 1);
                HotelScreens.renderTitle(str, composer, updateChangedFlags12);
                return B5.C_2.a;
            case 12:
                int updateChangedFlags13 = S0.i_2.N(this.$changed | 1);
                MiniappScreenKt.SectionTitle(str, composer, updateChangedFlags13);
                return B5.C_2.a;
            // Ids 13 and 14 both draw from FriendRequestUiKt, one as an avatar and one as a badge,
            // given the same string.
            case 13:
                int updateChangedFlags14 = S0.i_2.N(this.$changed | 1);
                FriendRequestUiKt.UserAvatar(str, composer, updateChangedFlags14);
                return B5.C_2.a;
            case 14:
                int updateChangedFlags15 = S0.i_2.N(this.$changed | 1);
                FriendRequestUiKt.RequestStatusBadge(str, composer, updateChangedFlags15);
                return B5.C_2.a;
            case 15:
                int updateChangedFlags16 = S0.i_2.N(this.$changed | 1);
                AuthScreens.caption(str, composer, updateChangedFlags16);
                return B5.C_2.a;
            case 16:
                int updateChangedFlags17 = S0.i_2.N(this.$changed | 1);
                SecretSessionUiKt.CaptionText(str, composer, updateChangedFlags17);
                return B5.C_2.a;
            // Ids 17 and 18 both call PhaseBScreens, so a tag shown for an order id and one shown
            // for an approval id differ only by this number.
            case 17:
                int updateChangedFlags18 = S0.i_2.N(this.$changed | 1);
                PhaseBScreens.showOrderStatusTag(str, composer, updateChangedFlags18);
                return B5.C_2.a;
            case 18:
                int updateChangedFlags19 = S0.i_2.N(this.$changed | 1);
                PhaseBScreens.showApprovalStatusTag(str, composer, updateChangedFlags19);
                return B5.C_2.a;
            case 19:
                int updateChangedFlags20 = S0.i_2.N(this.$changed | 1);
                WalletScreens2.RealNameStatus(str, composer, updateChangedFlags20);
                return B5.C_2.a;
            case 20:
                int updateChangedFlags21 = S0.i_2.N(this.$changed | 1);
                PaymentActionsKt.showHallInfo(str, composer, updateChangedFlags21);
                return B5.C_2.a;
            case 21:
                int updateChangedFlags22 = S0.i_2.N(this.$changed | 1);
                TeenModeScreens.showSectionTitle(str, composer, updateChangedFlags22);
                return B5.C_2.a;
            // The default is reached by any id outside 0 to 21, not just 22, so a bad id shows
            // this screen instead of failing.
            default:
                int updateChangedFlags23 = S0.i_2.N(this.$changed | 1);
                VideoScreens.emptySearchResult(str, composer, updateChangedFlags23);
                return B5.C_2.a;
        }
    }
}
