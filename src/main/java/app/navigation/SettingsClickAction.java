/*
 * Click handler for settings and account entries: invoke maps the captured index either to a route
 * on the NavController or to back navigation through AppNavGraph.navigateBackThrottled.
 * NavContentLambda creates instances with indexes 0, 1, 2 and 18 for the security center and
 * account cancellation screens. Each index from 0 to 28 has an explicit case, and anything else
 * reaches openSourceLicenses.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import Q2.NavController;
import app.account.ui.AppNavGraph;

public final class SettingsClickAction implements Function0 {
    public final NavController navigator;
    public final int index;

    public SettingsClickAction(NavController navController, int i) {
        this.index = i;
        this.navigator = navController;
    }

    /** navbody: the app's NavHostController under the name that LogoutAction and NavContentLambda give it. */
    public SettingsClickAction(Q2.G_2 navController, int i) {
        // NavContentLambda holds a G_2 and reaches this overload. It casts the argument through
        // androidx.navigation.NavController to this package's NavController and delegates, so an
        // object of neither type throws ClassCastException.
        this((NavController) (androidx.navigation.NavController) navController, i);
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                NavController navController = this.navigator;
                NavController.n(navController, "dataExport", null, 6);
                return Unit.INSTANCE;
            case 1:
                NavController navController2 = this.navigator;
                NavController.n(navController2, "legalHub", null, 6);
                return Unit.INSTANCE;
            case 2:
                NavController navController3 = this.navigator;
                NavController.n(navController3, "languageSettings", null, 6);
                return Unit.INSTANCE;
            case 3:
            // Indexes 3 to 8, 11, 12, 14 to 16, 18, 20 and 23 to 26 all go back. Index 18 is the
            // onBack action of the account cancellation screen.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 18:
            case 20:
            case 23:
            case 24:
            case 25:
            case 26:
                AppNavGraph.navigateBackThrottled(this.navigator);
                return Unit.INSTANCE;
            // Indexes 9 and 13 reach the same changePassword route.
            case 9:
                NavController navController4 = this.navigator;
                NavController.n(navController4, "changePassword", null, 6);
                return Unit.INSTANCE;
            case 10:
                NavController navController5 = this.navigator;
                NavController.n(navController5, "changePhone", null, 6);
                return Unit.INSTANCE;
            case 13:
                NavController navController6 = this.navigator;
                NavController.n(navController6, "changePassword", null, 6);
                return Unit.INSTANCE;
            case 17:
                NavController navController7 = this.navigator;
                NavController.n(navController7, "deactivateAccount", null, 6);
                return Unit.INSTANCE;
            case 19:
                // Only index 19 uses NavController.m; it pairs the auth route with
                // NavigationLambda(12) instead of the n call with null and 6.
                this.navigator.m("auth", new NavigationLambda(12));
                return Unit.INSTANCE;
            case 21:
                NavController navController8 = this.navigator;
                // privacyPolicy is reached by indexes 21 and 28, and userAgreement by 22 and 27.
                NavController.n(navController8, "privacyPolicy", null, 6);
                return Unit.INSTANCE;
            case 22:
                NavController navController9 = this.navigator;
                NavController.n(navController9, "userAgreement", null, 6);
                return Unit.INSTANCE;
            case 27:
                NavController navController10 = this.navigator;
                NavController.n(navController10, "userAgreement", null, 6);
                return Unit.INSTANCE;
            case 28:
                NavController navController11 = this.navigator;
                NavController.n(navController11, "privacyPolicy", null, 6);
                return Unit.INSTANCE;
            // Reached only for indexes below 0 or above 28.
            default:
                NavController navController12 = this.navigator;
                NavController.n(navController12, "openSourceLicenses", null, 6);
                return Unit.INSTANCE;
        }
    }
}
