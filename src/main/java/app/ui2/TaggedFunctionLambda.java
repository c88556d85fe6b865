/*
 * Holds an O5.a_2 value, a Kotlin Function1 and a changed mask, and on invoke forwards them to one
 * of thirty composable entry points chosen by $r8$classId. Ids 0 to 28 map to fixed targets, and
 * every other id falls through to MomentCard.MomentsScaffold. Every target gets S0.i_2.N of the
 * mask with its low bit set, then the O5.a_2 value, then the composer cast from the first
 * argument, with the Function1 last. That order differs from OverlayState, which puts the string
 * first and the mask last. The second invoke argument is only type-checked and never used.
 */
package app.ui2;

import app.ui.FavoritePages;
import app.ui.JobScreens;
import app.ui.SettingsScreens;
import app.ui.WalletScreens;
import app.ui.WalletScreens2;
import app.ui3.AppNavigation;
import app.ui3.AuthScreens;
import app.ui3.ContactsScreen;
import app.ui3.CoverPreviewKt;
import app.ui3.MiniappScreenKt;
import app.ui3.MomentCard;
import app.ui3.PaymentActionsKt;
import app.ui3.PhaseBScreens;
import app.ui3.QrScanScreen;
import app.ui3.RfqScreenKt;
import app.ui3.ShopScreensKt;

import kotlin.jvm.functions.Function1;

public final class TaggedFunctionLambda implements O5.d_2 {
    /**
     * The caller's mask; each case ORs in 1 before S0.i_2.N, so a mask of 0 becomes 1 and 4
     * becomes 5.
     */
    public final int $$changed;
    public final O5.a_2 $updateFriendRemark;
    public final int $r8$classId;
    public final Function1 $updateMessageStatus;

    /**
     * Takes the O5.a_2 value first. Of the two ints, the first is the mask and the second is the
     * id.
     */
    public TaggedFunctionLambda(O5.a_2 function0, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.$updateFriendRemark = function0;
        this.$updateMessageStatus = function1;
        this.$$changed = i;
    }

    /**
     * Fills the same fields as the other constructor, with the two function arguments in reverse
     * order. Either order at a call site gives the same state for the same values, but the two
     * ints keep the mask-then-id order.
     */
    public TaggedFunctionLambda(Function1 function1, O5.a_2 function0, int i, int i2) {
        this.$r8$classId = i2;
        this.$updateMessageStatus = function1;
        this.$updateFriendRemark = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The mask is read once into i before the switch, and every case uses i | 1.
        int i = this.$$changed;
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                S0.o_2 composer = (S0.o_2) obj;
                // LocationPickerKt and CaptchaConstants have no import, so Java resolves them
                // within app.ui2.
                LocationPickerKt.LocationPicker(S0.i_2.N(i | 1), this.$updateFriendRemark, composer, this.$updateMessageStatus);
                return B5.C_2.a;
            case 1:
                ((Integer) obj2).intValue();
                S0.o_2 composer2 = (S0.o_2) obj;
                CaptchaConstants.showCaptchaDialog(S0.i_2.N(i | 1), this.$updateFriendRemark, composer2, this.$updateMessageStatus);
                return B5.C_2.a;
            case 2:
                // Here the composer is cast before the second argument is checked, so if both are
                // wrong, the composer's ClassCastException is raised first. Cases 3, 4, 5, 7, 8,
                // 10, 12 and 26 use the same order.
                S0.o_2 composer3 = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                FavoritePages.FavoriteListScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer3, this.$updateMessageStatus);
                return B5.C_2.a;
            case 3:
                S0.o_2 composer4 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                // Ids 3, 4 and 5 all go to JobScreens: AiMatchScreen, BottomSheetContainer and
                // JobListScreen in that order.
                JobScreens.AiMatchScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer4, this.$updateMessageStatus);
                return B5.C_2.a;
            case 4:
                S0.o_2 composer5 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                JobScreens.BottomSheetContainer(S0.i_2.N(i | 1), this.$updateFriendRemark, composer5, this.$updateMessageStatus);
                return B5.C_2.a;
            case 5:
                S0.o_2 composer6 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                JobScreens.JobListScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer6, this.$updateMessageStatus);
                return B5.C_2.a;
            case 6:
                ((Integer) obj2).intValue();
                S0.o_2 composer7 = (S0.o_2) obj;
                MiniappScreenKt.MiniappScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer7, this.$updateMessageStatus);
                return B5.C_2.a;
            case 7:
                S0.o_2 composer8 = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                // Ids 7 and 8 both go to CoverPreviewKt.
                CoverPreviewKt.momentsScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer8, this.$updateMessageStatus);
                return B5.C_2.a;
            case 8:
                S0.o_2 composer9 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                CoverPreviewKt.PublishContent(S0.i_2.N(i | 1), this.$updateFriendRemark, composer9, this.$updateMessageStatus);
                return B5.C_2.a;
            case 9:
                ((Integer) obj2).intValue();
                S0.o_2 composer10 = (S0.o_2) obj;
                AuthScreens.countryPicker(S0.i_2.N(i | 1), this.$updateFriendRemark, composer10, this.$updateMessageStatus);
                return B5.C_2.a;
            case 10:
                S0.o_2 composer11 = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                QrScanScreen.ScanScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer11, this.$updateMessageStatus);
                return B5.C_2.a;
            case 11:
                ((Integer) obj2).intValue();
                S0.o_2 composer12 = (S0.o_2) obj;
                // Id 11 uses WalletScreens, while ids 24 and 25 use the separate WalletScreens2
                // class.
                WalletScreens.walletScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer12, this.$updateMessageStatus);
                return B5.C_2.a;
            case 12:
                S0.o_2 composer13 = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                SettingsScreens.SettingsSection(S0.i_2.N(i | 1), this.$updateFriendRemark, composer13, this.$updateMessageStatus);
                return B5.C_2.a;
            case 13:
                ((Integer) obj2).intValue();
                S0.o_2 composer14 = (S0.o_2) obj;
                // Ids 13 and 14 both go to ShopScreensKt, and id 15 goes to RfqScreenKt.
                ShopScreensKt.RefundListScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer14, this.$updateMessageStatus);
                return B5.C_2.a;
            case 14:
                ((Integer) obj2).intValue();
                S0.o_2 composer15 = (S0.o_2) obj;
                ShopScreensKt.PendingReviewScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer15, this.$updateMessageStatus);
                return B5.C_2.a;
            case 15:
                ((Integer) obj2).intValue();
                S0.o_2 composer16 = (S0.o_2) obj;
                RfqScreenKt.RfqListScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer16, this.$updateMessageStatus);
                return B5.C_2.a;
            case 16:
                ((Integer) obj2).intValue();
                S0.o_2 composer17 = (S0.o_2) obj;
                // Ids 16 to 18 go to PhaseBScreens and 19 to 23 go to AppNavigation. Renumbering
                // any case changes which entry point an existing id reaches.
                PhaseBScreens.showApprovalList(S0.i_2.N(i | 1), this.$updateFriendRemark, composer17, this.$updateMessageStatus);
                return B5.C_2.a;
            case 17:
                ((Integer) obj2).intValue();
                S0.o_2 composer18 = (S0.o_2) obj;
                PhaseBScreens.showMyGroupBuys(S0.i_2.N(i | 1), this.$updateFriendRemark, composer18, this.$updateMessageStatus);
                return B5.C_2.a;
            case 18:
                ((Integer) obj2).intValue();
                S0.o_2 composer19 = (S0.o_2) obj;
                PhaseBScreens.showFlashSale(S0.i_2.N(i | 1), this.$updateFriendRemark, composer19, this.$updateMessageStatus);
                return B5.C_2.a;
            case 19:
                ((Integer) obj2).intValue();
                S0.o_2 composer20 = (S0.o_2) obj;
                AppNavigation.showRankings(S0.i_2.N(i | 1), this.$updateFriendRemark, composer20, this.$updateMessageStatus);
                return B5.C_2.a;
            case 20:
                ((Integer) obj2).intValue();
                S0.o_2 composer21 = (S0.o_2) obj;
                AppNavigation.showFeaturedSection(S0.i_2.N(i | 1), this.$updateFriendRemark, composer21, this.$updateMessageStatus);
                return B5.C_2.a;
            case 21:
                ((Integer) obj2).intValue();
                S0.o_2 composer22 = (S0.o_2) obj;
                AppNavigation.FaqSection(S0.i_2.N(i | 1), this.$updateFriendRemark, composer22, this.$updateMessageStatus);
                return B5.C_2.a;
            case 22:
                ((Integer) obj2).intValue();
                S0.o_2 composer23 = (S0.o_2) obj;
                AppNavigation.FavoritesSection(S0.i_2.N(i | 1), this.$updateFriendRemark, composer23, this.$updateMessageStatus);
                return B5.C_2.a;
            case 23:
                ((Integer) obj2).getClass();
                S0.o_2 composer24 = (S0.o_2) obj;
                // Id 23 reaches AppNavigation.NavHost with the same four arguments as the
                // AppNavigation cases before it.
                AppNavigation.NavHost(S0.i_2.N(i | 1), this.$updateFriendRemark, composer24, this.$updateMessageStatus);
                return B5.C_2.a;
            case 24:
                ((Integer) obj2).intValue();
                S0.o_2 composer25 = (S0.o_2) obj;
                WalletScreens2.WalletScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer25, this.$updateMessageStatus);
                return B5.C_2.a;
            case 25:
                ((Integer) obj2).intValue();
                S0.o_2 composer26 = (S0.o_2) obj;
                WalletScreens2.WalletMenuPanel(S0.i_2.N(i | 1), this.$updateFriendRemark, composer26, this.$updateMessageStatus);
                return B5.C_2.a;
            case 26:
                S0.o_2 composer27 = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                // Id 26 goes to PaymentActionsKt and id 27 goes to ContactsScreen.TabContent.
                PaymentActionsKt.PaymentScreen(S0.i_2.N(i | 1), this.$updateFriendRemark, composer27, this.$updateMessageStatus);
                return B5.C_2.a;
            case 27:
                ((Integer) obj2).intValue();
                S0.o_2 composer28 = (S0.o_2) obj;
                ContactsScreen.TabContent(S0.i_2.N(i | 1), this.$updateFriendRemark, composer28, this.$updateMessageStatus);
                return B5.C_2.a;
            case 28:
                ((Integer) obj2).intValue();
                S0.o_2 composer29 = (S0.o_2) obj;
                // Id 28 and the default both go to MomentCard, to showPublishSheet and
                // MomentsScaffold respectively.
                MomentCard.showPublishSheet(S0.i_2.N(i | 1), this.$updateFriendRemark, composer29, this.$updateMessageStatus);
                return B5.C_2.a;
            // Any id above 28 or below 0 lands here, so MomentsScaffold is also what an
            // out-of-range id renders.
            default:
                ((Integer) obj2).intValue();
                S0.o_2 composer30 = (S0.o_2) obj;
                MomentCard.MomentsScaffold(S0.i_2.N(i | 1), this.$updateFriendRemark, composer30, this.$updateMessageStatus);
                // Every case returns B5.C_2.a, so the caller gets the same value whichever target
                // ran.
                return B5.C_2.a;
        }
    }
}
