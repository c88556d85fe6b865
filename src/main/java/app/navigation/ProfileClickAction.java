/*
 * Click handler for profile-related entries: each instance holds a NavController and an index, and
 * invoke maps the index to one action. Most indexes pass a fixed route string to NavController.n
 * together with null and 6. One block of indexes goes back through
 * AppNavGraph.navigateBackThrottled, and one index pops the back stack directly. Every branch
 * returns Unit.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import Q2.NavController;
import app.account.ui.AppNavGraph;

public final class ProfileClickAction implements Function0 {
    public final NavController navigator;
    /**
     * Fixed at construction. Each value from 0 to 28 has an explicit case, and any other value,
     * negatives included, reaches the default youthMode route.
     */
    public final int index;

    public ProfileClickAction(NavController navController, int i) {
        this.index = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                NavController navController = this.navigator;
                NavController.n(navController, "jobEnterpriseInfo", null, 6);
                return Unit.INSTANCE;
            case 1:
            // Indexes 1 and 4 through 13 share this branch and go back through AppNavGraph's
            // helper instead of calling popBackStack directly.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                AppNavGraph.navigateBackThrottled(this.navigator);
                return Unit.INSTANCE;
            case 2:
                NavController navController2 = this.navigator;
                NavController.n(navController2, "publishJob", null, 6);
                return Unit.INSTANCE;
            case 3:
                NavController navController3 = this.navigator;
                // Index 3 and index 28 pass the same helpFeedback route.
                NavController.n(navController3, "helpFeedback", null, 6);
                return Unit.INSTANCE;
            // Unlike cases 1 and 4 through 13, this branch does not go through
            // AppNavGraph.navigateBackThrottled.
            case 14:
                // Index 14 is the only case that calls popBackStack instead of navigate.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                NavController navController4 = this.navigator;
                NavController.n(navController4, "editProfile", null, 6);
                return Unit.INSTANCE;
            case 16:
                NavController navController5 = this.navigator;
                NavController.n(navController5, "qrCode", null, 6);
                return Unit.INSTANCE;
            case 17:
                NavController navController6 = this.navigator;
                NavController.n(navController6, "level", null, 6);
                return Unit.INSTANCE;
            case 18:
                NavController navController7 = this.navigator;
                // The same languageSettings route is also reached through SettingsClickAction
                // index 2.
                NavController.n(navController7, "languageSettings", null, 6);
                return Unit.INSTANCE;
            case 19:
                NavController navController8 = this.navigator;
                NavController.n(navController8, "vipMember", null, 6);
                return Unit.INSTANCE;
            case 20:
                NavController navController9 = this.navigator;
                NavController.n(navController9, "notificationSettings", null, 6);
                return Unit.INSTANCE;
            case 21:
                NavController navController10 = this.navigator;
                NavController.n(navController10, "privacySecurity", null, 6);
                return Unit.INSTANCE;
            case 22:
                NavController navController11 = this.navigator;
                NavController.n(navController11, "about", null, 6);
                return Unit.INSTANCE;
            case 23:
                NavController navController12 = this.navigator;
                NavController.n(navController12, "customerService", null, 6);
                return Unit.INSTANCE;
            case 24:
                NavController navController13 = this.navigator;
                NavController.n(navController13, "createGroup", null, 6);
                return Unit.INSTANCE;
            case 25:
                NavController navController14 = this.navigator;
                NavController.n(navController14, "serviceCenter", null, 6);
                return Unit.INSTANCE;
            case 26:
                NavController navController15 = this.navigator;
                NavController.n(navController15, "wallet", null, 6);
                return Unit.INSTANCE;
            case 27:
                NavController navController16 = this.navigator;
                NavController.n(navController16, "favorites", null, 6);
                return Unit.INSTANCE;
            case 28:
                NavController navController17 = this.navigator;
                NavController.n(navController17, "helpFeedback", null, 6);
                return Unit.INSTANCE;
            // Reached only for indexes outside 0 to 28.
            default:
                NavController navController18 = this.navigator;
                NavController.n(navController18, "youthMode", null, 6);
                return Unit.INSTANCE;
        }
    }
}
