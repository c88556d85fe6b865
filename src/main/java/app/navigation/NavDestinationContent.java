/*
 * Supplies the body of one navigation destination, picked by the index fixed at construction. The
 * method a casts its four untyped arguments, reads or passes on the back-stack entry through
 * CaptchaUtils, builds the callbacks the chosen screen needs around the shared host, then calls
 * that screen's function and returns B5.C_2.a in every case. Each callback goes through the same
 * step. The value from composer.Q() is kept unless composer.i or CaptchaUtils.bindFlaggedSlot
 * reports true for the host, or Q returned S0.n_2.a. In that case a new object wrapping the host
 * is built and handed to composer.n0. Cases 12 and 13 also consult PageUrlCache before their
 * callbacks are built.
 */
package app.navigation;

import android.os.BaseBundle;

import app.account.ui.AppNavGraph;
import app.dispatch.RouteNavigationLambda;
import app.ui.FriendProfileScreens;
import app.ui.GroupSearchPanel;
import app.ui.ProfileUiKt;
import app.ui.SettingsScreens;
import app.ui.WalletScreens;
import app.ui2.CaptchaUtils;
import app.ui3.DeviceLoginScreenKt;
import app.ui3.PaymentActionsKt;
import app.ui3.ProfileScreenKt;
import app.ui3.RealNameScreensKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Composable content of one navigation destination; {@link #destination} selects which one. */
public final class NavDestinationContent implements O5.e_2 {
    /**
     * Index read by the switch in a. The values 0 to 28 each select a named case. Any other int,
     * negative or 29 and above, falls to the default block that shows CancelStatusSection, because
     * nothing checks the range. It is final and set only by the constructor, so one instance
     * always shows the same destination.
     */
    public final int destination;
    /**
     * The one piece of state every case shares. It is wrapped by every callback constructor in a.
     * It is also the value handed to composer.i and to CaptchaUtils.bindFlaggedSlot, so whether a
     * stored callback is kept or rebuilt turns on the result of those calls for this object.
     */
    public final Q2.G_2 host;

    /**
     * Called with the scope, the back-stack entry, the composer and a Number, in that order,
     * matching the four-argument shape of O5.e_2. The first three are cast to f0.l_2, Q2.l_2 and
     * S0.t_2, and the fourth to Number, so a caller passing other types gets a ClassCastException
     * before any screen is shown. The return value is the same B5.C_2.a whichever case runs.
     */
    @Override
    public final Object a(Object scopeArg, Object entryArg, Object composerArg, Object flags) {
        // Every case follows one order of composer calls. c0 comes before the first callback slot,
        // then one slot per callback, then t, then the screen function. Cases 4, 12 and 13 read
        // route arguments before c0 and so keep that reading outside the c0/t span.
        switch (this.destination) {
            case 0: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                // This case needs no route argument. The entry and the flags go to
                // validateBundleArgs under the labels "$this$composable" and "it", and the call is
                // made as a statement, so nothing from it feeds the screen.
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472349309);
                // The changed flag is the first half of the reuse test on the next lines; the
                // second half is the sentinel comparison with S0.n_2.a.
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new MainNavigation(navController, 17);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                // The second slot gets its own changed flag from bindFlaggedSlot, called with
                // false, a fixed key and the host, instead of from composer.i. Its result joins
                // the sentinel test exactly as changed does for the first slot.
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -472346501, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new RouteNavigator(navController, 12);
                    composer.n0(created);
                    secondRemembered = created;
                }
                // The second slot holds a RouteNavigator, cast to Function1 rather than O5.a_2,
                // because showPaymentSheet takes a one-argument handler in this position.
                Function1 routeHandler = (Function1) secondRemembered;
                // t is called once both slots are resolved and before the screen call. The same
                // placement holds in every case below.
                composer.t();
                // Here the int 0 comes first and the composer third, while showPaymentDetail and
                // most of the other screens take the composer and the int last. Keep each call's
                // own argument order when editing.
                PaymentActionsKt.showPaymentSheet(0, action, composer, routeHandler);
                return B5.C_2.a;
            }
            case 1: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                // A single callback follows, so this case has no bindFlaggedSlot call between c0
                // and t.
                composer.c0(-472327133);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new MainNavigation(navController, 18);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // showPaymentDetail receives only the MainNavigation built in this case, then the
                // composer and 0.
                PaymentActionsKt.showPaymentDetail(action, composer, 0);
                return B5.C_2.a;
            }
            case 2: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472293405);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // Two MainNavigation callbacks are built here, with the numbers 23 and 24.
                    // Each has its own reuse test, so a change flagged on one slot does not force
                    // the other to be rebuilt.
                    Object created = new MainNavigation(navController, 23);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -472291293, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new MainNavigation(navController, 24);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                composer.t();
                // The first-built callback goes in the first parameter and the second-built one in
                // the second. Swapping the slots would swap which callback each parameter of
                // showPaymentConfirm receives.
                PaymentActionsKt.showPaymentConfirm(action, secondAction, composer, 0);
                return B5.C_2.a;
            }
            case 3: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473923261);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // Three slots follow in this case: a MainNavigation, then a RouteNavigator
                    // used as Function1, then another MainNavigation.
                    Object created = new MainNavigation(navController, 12);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473920705, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new RouteNavigator(navController, 10);
                    composer.n0(created);
                    secondRemembered = created;
                }
                Function1 routeHandler = (Function1) secondRemembered;
                boolean thirdChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473907672, navController);
                Object thirdRemembered = composer.Q();
                if (thirdChanged || thirdRemembered == S0.n_2.a) {
                    Object created = new MainNavigation(navController, 13);
                    composer.n0(created);
                    thirdRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) thirdRemembered;
                composer.t();
                // The argument order mirrors the slot order. The action from the first slot, the
                // Function1 from the second and the action from the third go in that sequence,
                // ahead of the composer and 0.
                GroupSearchPanel.GroupSearchScreen(action, routeHandler, secondAction, composer, 0);
                return B5.C_2.a;
            }
            case 4: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 backStackEntry = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                // Unlike validateBundleArgs, buildAnnotatedBundle returns a BaseBundle that is
                // kept and read. It may be null, which the next line handles.
                BaseBundle bundle = CaptchaUtils.buildAnnotatedBundle((Number) flags, scope, "$this$composable", backStackEntry, "backStackEntry");
                // txId falls back to 0 when the bundle is null. BaseBundle.getInt also returns 0
                // for an absent key, so both a null bundle and a missing txId reach
                // showPaymentResult as 0.
                int txId = bundle != null ? bundle.getInt("txId") : 0;
                composer.c0(-472261213);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new MainNavigation(navController, 26);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // The int read from the route comes first here, before the callback and the
                // composer.
                PaymentActionsKt.showPaymentResult(txId, action, composer, 0);
                return B5.C_2.a;
            }
            case 5: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472256157);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // Two MainNavigation callbacks are built, numbered 27 and 28, each with its
                    // own reuse test.
                    Object created = new MainNavigation(navController, 27);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -472254045, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new MainNavigation(navController, 28);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                composer.t();
                // The callbacks are passed in the order their slots were filled: 27 first, 28
                // second.
                RealNameScreensKt.showRealNameFormScreen(action, secondAction, composer, 0);
                return B5.C_2.a;
            }
            case 6: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472248573);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // This case mixes the two callback types: a MainNavigation in the first slot
                    // and a ProfileSettingsNavigation in the second.
                    Object created = new MainNavigation(navController, 29);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -472246321, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 0);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                composer.t();
                // Both callbacks are O5.a_2, and they are passed in slot order to
                // showRealNameVerifyScreen.
                RealNameScreensKt.showRealNameVerifyScreen(action, secondAction, composer, 0);
                return B5.C_2.a;
            }
            case 7: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472237565);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // From here through case 19, every O5.a_2 callback is a
                    // ProfileSettingsNavigation built around the host, with a number chosen per
                    // case.
                    Object created = new ProfileSettingsNavigation(navController, 1);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -472235415, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new RouteNavigator(navController, 13);
                    composer.n0(created);
                    secondRemembered = created;
                }
                Function1 routeHandler = (Function1) secondRemembered;
                composer.t();
                // Like showPaymentSheet, walletScreen takes 0 first and the Function1 last, after
                // the composer.
                WalletScreens.walletScreen(0, action, composer, routeHandler);
                return B5.C_2.a;
            }
            case 8: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472229693);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // The two ProfileSettingsNavigation objects, numbered 2 and 3, are kept in
                    // separate slots. Each is reused or rebuilt on its own test.
                    Object created = new ProfileSettingsNavigation(navController, 2);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -472227080, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 3);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                composer.t();
                // supportScreen receives the callbacks in slot order, then the composer and 0.
                WalletScreens.supportScreen(action, secondAction, composer, 0);
                return B5.C_2.a;
            }
            case 9: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472207933);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // A single ProfileSettingsNavigation, numbered 5, is the only callback
                    // paymentCodeScreen receives.
                    Object created = new ProfileSettingsNavigation(navController, 5);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                WalletScreens.paymentCodeScreen(action, composer, 0);
                return B5.C_2.a;
            }
            case 10: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472203485);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // This case has a single callback, numbered 6, and no bindFlaggedSlot call.
                    Object created = new ProfileSettingsNavigation(navController, 6);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                WalletScreens.phoneRechargeScreen(action, composer, 0);
                return B5.C_2.a;
            }
            case 11: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-472199101);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // This case has a single callback, numbered 7, which is the only argument
                    // showPaymentMethods gets besides the composer and 0.
                    Object created = new ProfileSettingsNavigation(navController, 7);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                PaymentActionsKt.showPaymentMethods(action, composer, 0);
                return B5.C_2.a;
            }
            case 12: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 backStackEntry = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                BaseBundle bundle = CaptchaUtils.buildAnnotatedBundle((Number) flags, scope, "$this$composable", backStackEntry, "backStackEntry");
                // This destination reads the id under "friendId", while case 13 reads "userId". A
                // null bundle or an absent key gives 0, and that 0 is then used as the key for
                // both PageUrlCache lookups.
                int userId = bundle != null ? bundle.getInt("friendId") : 0;
                BaseBundle nameArguments = backStackEntry.a();
                // The name comes from the "name" argument first, as navigation decoded it (the
                // route builders percent-encode it). PageUrlCache.getPrimaryUrl(userId) is used only
                // when it is null, so a passed name always beats the cached one.
                String cachedName = nameArguments != null ? nameArguments.getString("name") : null;
                if (cachedName == null) {
                    cachedName = PageUrlCache.INSTANCE.getPrimaryUrl(userId);
                }
                // The avatar uses the opposite priority to the name. PageUrlCache.getSecondaryUrl
                // is asked first, and the "avatar" argument is read only when it returns null. For
                // example, if the cache holds a value for this userId, any avatar passed in the
                // route is ignored.
                String cachedAvatar = PageUrlCache.INSTANCE.getSecondaryUrl(userId);
                if (cachedAvatar == null) {
                    BaseBundle avatarArguments = backStackEntry.a();
                    // A missing "avatar" argument or a null arguments bundle passes null to
                    // AppNavGraph.decodeUrlSafely, so that method must accept null here.
                    cachedAvatar = AppNavGraph.decodeUrlSafely(avatarArguments != null ? avatarArguments.getString("avatar") : null);
                }
                composer.c0(-473860221);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // Eight slots follow in this case. FriendProfileContent takes their values in
                    // this same order, so moving one slot would hand a callback to the wrong
                    // parameter.
                    Object created = new ProfileSettingsNavigation(navController, 8);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473857668, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new RouteNavigator(navController, 14);
                    composer.n0(created);
                    secondRemembered = created;
                }
                Function1 routeHandler = (Function1) secondRemembered;
                boolean thirdChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473845647, navController);
                Object thirdRemembered = composer.Q();
                if (thirdChanged || thirdRemembered == S0.n_2.a) {
                    // The first of four EncodedRouteNavigator slots, numbered 5 to 8. Each is cast
                    // to Function3, the three-argument handler type that FriendProfileContent
                    // takes in these positions.
                    Object created = new EncodedRouteNavigator(navController, 5);
                    composer.n0(created);
                    thirdRemembered = created;
                }
                Function3 firstEncodedHandler = (Function3) thirdRemembered;
                boolean fourthChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473838927, navController);
                Object fourthRemembered = composer.Q();
                if (fourthChanged || fourthRemembered == S0.n_2.a) {
                    Object created = new EncodedRouteNavigator(navController, 6);
                    composer.n0(created);
                    fourthRemembered = created;
                }
                Function3 secondEncodedHandler = (Function3) fourthRemembered;
                boolean fifthChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473832253, navController);
                Object fifthRemembered = composer.Q();
                if (fifthChanged || fifthRemembered == S0.n_2.a) {
                    Object created = new EncodedRouteNavigator(navController, 7);
                    composer.n0(created);
                    fifthRemembered = created;
                }
                Function3 thirdEncodedHandler = (Function3) fifthRemembered;
                boolean sixthChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473826790, navController);
                Object sixthRemembered = composer.Q();
                if (sixthChanged || sixthRemembered == S0.n_2.a) {
                    // The one slot in this case that builds a RouteNavigationLambda. It is cast to
                    // O5.d_2 rather than to a Function type and sits between the third and fourth
                    // encoded handlers.
                    Object created = new RouteNavigationLambda(navController, 1);
                    composer.n0(created);
                    sixthRemembered = created;
                }
                O5.d_2 routeLambda = (O5.d_2) sixthRemembered;
                boolean seventhChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473821524, navController);
                Object seventhRemembered = composer.Q();
                if (seventhChanged || seventhRemembered == S0.n_2.a) {
                    Object created = new EncodedRouteNavigator(navController, 8);
                    composer.n0(created);
                    seventhRemembered = created;
                }
                Function3 fourthEncodedHandler = (Function3) seventhRemembered;
                boolean eighthChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473815633, navController);
                Object eighthRemembered = composer.Q();
                if (eighthChanged || eighthRemembered == S0.n_2.a) {
                    // The last slot is a second RouteNavigator, numbered 15, used as a Function1
                    // like the one in the second slot.
                    Object created = new RouteNavigator(navController, 15);
                    composer.n0(created);
                    eighthRemembered = created;
                }
                Function1 secondRouteHandler = (Function1) eighthRemembered;
                composer.t();
                // Eleven values come before the composer, and this call ends with two int 0s
                // rather than the single one used by the other screens.
                FriendProfileScreens.FriendProfileContent(userId, cachedName, cachedAvatar, action, routeHandler, firstEncodedHandler, secondEncodedHandler, thirdEncodedHandler, routeLambda, fourthEncodedHandler, secondRouteHandler, composer, 0, 0);
                return B5.C_2.a;
            }
            case 13: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 backStackEntry = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                BaseBundle bundle = CaptchaUtils.buildAnnotatedBundle((Number) flags, scope, "$this$composable", backStackEntry, "backStackEntry");
                // The id key here is "userId", unlike case 12. As there, a null bundle or a
                // missing key becomes 0.
                int userId = bundle != null ? bundle.getInt("userId") : 0;
                BaseBundle sourceArguments = backStackEntry.a();
                // A null arguments bundle or an absent "source" key gives null, which the next
                // lines replace.
                String source = sourceArguments != null ? sourceArguments.getString("source") : null;
                // A route without "source" reaches showProfileContent with "search". For example,
                // opening this destination with only userId and name set yields source "search".
                if (source == null) {
                    source = "search";
                }
                BaseBundle nameArguments = backStackEntry.a();
                // The same name rule as in case 12 applies: the "name" argument wins, and
                // PageUrlCache.getPrimaryUrl is consulted only when it is null.
                String cachedName = nameArguments != null ? nameArguments.getString("name") : null;
                if (cachedName == null) {
                    cachedName = PageUrlCache.INSTANCE.getPrimaryUrl(userId);
                }
                // The same avatar rule as in case 12 applies: the cached value wins, and the
                // decoded "avatar" argument is the fallback.
                String cachedAvatar = PageUrlCache.INSTANCE.getSecondaryUrl(userId);
                if (cachedAvatar == null) {
                    BaseBundle avatarArguments = backStackEntry.a();
                    cachedAvatar = AppNavGraph.decodeUrlSafely(avatarArguments != null ? avatarArguments.getString("avatar") : null);
                }
                composer.c0(-473748509);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // Only two callbacks are needed here: a ProfileSettingsNavigation and an
                    // EncodedRouteNavigator used as Function3.
                    Object created = new ProfileSettingsNavigation(navController, 10);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473746180, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new EncodedRouteNavigator(navController, 10);
                    composer.n0(created);
                    secondRemembered = created;
                }
                Function3 encodedHandler = (Function3) secondRemembered;
                composer.t();
                // showProfileContent receives the id, the source, the name and the avatar before
                // its two callbacks, in that order.
                ProfileUiKt.showProfileContent(userId, source, cachedName, cachedAvatar, action, encodedHandler, composer, 0);
                return B5.C_2.a;
            }
            case 14: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473737949);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // Four ProfileSettingsNavigation slots, numbered 11 to 14, feed
                    // profileScreen's four callback parameters in slot order.
                    Object created = new ProfileSettingsNavigation(navController, 11);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473735439, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 12);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                boolean thirdChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473732594, navController);
                Object thirdRemembered = composer.Q();
                if (thirdChanged || thirdRemembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 13);
                    composer.n0(created);
                    thirdRemembered = created;
                }
                O5.a_2 thirdAction = (O5.a_2) thirdRemembered;
                boolean fourthChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473729776, navController);
                Object fourthRemembered = composer.Q();
                if (fourthChanged || fourthRemembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 14);
                    composer.n0(created);
                    fourthRemembered = created;
                }
                O5.a_2 fourthAction = (O5.a_2) fourthRemembered;
                composer.t();
                ProfileScreenKt.profileScreen(action, secondAction, thirdAction, fourthAction, composer, 0);
                return B5.C_2.a;
            }
            case 15: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473724413);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // From here through case 19, each destination is a settings screen. Each takes
                    // one or two ProfileSettingsNavigation callbacks and then the composer and 0.
                    Object created = new ProfileSettingsNavigation(navController, 15);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                SettingsScreens.UserCard(action, composer, 0);
                return B5.C_2.a;
            }
            case 16: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473720157);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 16);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // LanguageSettingsSection receives the single callback numbered 16.
                SettingsScreens.LanguageSettingsSection(action, composer, 0);
                return B5.C_2.a;
            }
            case 17: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473716349);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 17);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // VipMembershipScreen receives the single callback numbered 17.
                SettingsScreens.VipMembershipScreen(action, composer, 0);
                return B5.C_2.a;
            }
            case 18: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473711293);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // NotificationSettings is the only settings screen here with two
                    // ProfileSettingsNavigation callbacks, numbered 18 and 19.
                    Object created = new ProfileSettingsNavigation(navController, 18);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473709015, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 19);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                composer.t();
                SettingsScreens.NotificationSettings(action, secondAction, composer, 0);
                return B5.C_2.a;
            }
            case 19: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473704413);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new ProfileSettingsNavigation(navController, 20);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // RingtoneSettings receives the single callback numbered 20.
                SettingsScreens.RingtoneSettings(action, composer, 0);
                return B5.C_2.a;
            }
            case 20: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473656253);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // From here to the default block, the callbacks are SettingsClickAction
                    // objects, still wrapping the same host and still stored through the same
                    // reuse test.
                    Object created = new SettingsClickAction(navController, 3);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                SettingsScreens.ChatFontSizeSection(action, composer, 0);
                return B5.C_2.a;
            }
            case 21: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473652189);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 4);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // StorageSummary receives the single callback numbered 4.
                SettingsScreens.StorageSummary(action, composer, 0);
                return B5.C_2.a;
            }
            case 22: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473648445);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 5);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // PrivacySettingsScreen takes the callback numbered 5, while
                // PrivacySettingsSection in the next case takes the one numbered 7. The two are
                // separate destinations with separate callbacks.
                SettingsScreens.PrivacySettingsScreen(action, composer, 0);
                return B5.C_2.a;
            }
            case 23: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473644317);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 7);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // PrivacySettingsSection receives the single callback numbered 7.
                SettingsScreens.PrivacySettingsSection(action, composer, 0);
                return B5.C_2.a;
            }
            case 24: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473639709);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // Three SettingsClickAction slots, numbered 8, 9 and 10, feed AccountSection
                    // in slot order.
                    Object created = new SettingsClickAction(navController, 8);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473637365, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 9);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                boolean thirdChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473634872, navController);
                Object thirdRemembered = composer.Q();
                if (thirdChanged || thirdRemembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 10);
                    composer.n0(created);
                    thirdRemembered = created;
                }
                O5.a_2 thirdAction = (O5.a_2) thirdRemembered;
                composer.t();
                SettingsScreens.AccountSection(action, secondAction, thirdAction, composer, 0);
                return B5.C_2.a;
            }
            case 25: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473630173);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 11);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // AccountSecurityContent receives the single callback numbered 11.
                SettingsScreens.AccountSecurityContent(action, composer, 0);
                return B5.C_2.a;
            }
            case 26: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473624669);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // Two SettingsClickAction slots, numbered 12 and 13, feed DeviceLoginScreen in
                    // slot order.
                    Object created = new SettingsClickAction(navController, 12);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473622325, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 13);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                composer.t();
                DeviceLoginScreenKt.DeviceLoginScreen(action, secondAction, composer, 0);
                return B5.C_2.a;
            }
            case 27: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473617725);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 14);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                composer.t();
                // PhoneMigrationContent receives the single callback numbered 14.
                SettingsScreens.PhoneMigrationContent(action, composer, 0);
                return B5.C_2.a;
            }
            case 28: {
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473613373);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    // This is the only settings case here that also builds a RouteNavigator. It is
                    // used as the Function1 that SettingsSection takes last.
                    Object created = new SettingsClickAction(navController, 15);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473611080, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new RouteNavigator(navController, 19);
                    composer.n0(created);
                    secondRemembered = created;
                }
                Function1 routeHandler = (Function1) secondRemembered;
                composer.t();
                // SettingsSection follows the same argument order as walletScreen: 0 first, the
                // O5.a_2 callback second, the composer third and the handler last.
                SettingsScreens.SettingsSection(0, action, composer, routeHandler);
                return B5.C_2.a;
            }
            default: {
                // Reached for any destination outside 0 to 28. A value such as 29 or -1 therefore
                // shows CancelStatusSection rather than failing.
                f0.l_2 scope = (f0.l_2) scopeArg;
                Q2.l_2 it = (Q2.l_2) entryArg;
                S0.t_2 composer = (S0.t_2) composerArg;
                CaptchaUtils.validateBundleArgs((Number) flags, scope, "$this$composable", it, "it");
                composer.c0(-473604605);
                boolean changed = composer.i(this.host);
                Q2.G_2 navController = this.host;
                Object remembered = composer.Q();
                if (changed || remembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 16);
                    composer.n0(created);
                    remembered = created;
                }
                O5.a_2 action = (O5.a_2) remembered;
                boolean secondChanged = CaptchaUtils.bindFlaggedSlot(composer, false, -473602386, navController);
                Object secondRemembered = composer.Q();
                if (secondChanged || secondRemembered == S0.n_2.a) {
                    Object created = new SettingsClickAction(navController, 17);
                    composer.n0(created);
                    secondRemembered = created;
                }
                O5.a_2 secondAction = (O5.a_2) secondRemembered;
                composer.t();
                // The two SettingsClickAction callbacks, numbered 16 and 17, are passed in slot
                // order.
                SettingsScreens.CancelStatusSection(action, secondAction, composer, 0);
                return B5.C_2.a;
            }
        }
    }

    /**
     * The parameters come host first and index second, the reverse of the field order. Nothing
     * checks the index, so any int is accepted, and one outside 0 to 28 runs the default case.
     */
    public NavDestinationContent(Q2.G_2 navController, int destination) {
        this.destination = destination;
        this.host = navController;
    }
}
