/*
 * Supplies the body of one navigation destination and uses routeIndex to choose between login,
 * security center and account cancellation. Each body first passes its arguments to
 * CaptchaUtils.validateBundleArgs. It then builds its click callbacks inside a group opened with
 * c0 and closed with t, and finally calls a screen from LoginScreens or SettingsScreens with those
 * callbacks. A callback object is rebuilt only when a check on a field it captures returns true or
 * when Q yields S0.n_2.a; otherwise the stored object is reused. All three bodies share the same
 * captured view models and navigator.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import Q2.NavBackStackEntry;
import Q2.G_2;
import S0.Composer;
import S0.ComposerImpl;
import app.chat2.AuthViewModel;
import app.chat2.ChatViewModel;
import app.chat2.ConversationCacheViewModel;
import app.shop.ui.ActionRunner;
import app.ui.SettingsScreens;
import app.ui2.CaptchaUtils;
import app.ui3.LoginScreens;

public final class NavContentLambda implements O5.e_2 {
    public final AuthViewModel service;
    public final ConversationCacheViewModel callback;
    public final ChatViewModel repository;
    public final G_2 navigator;
    /**
     * 0 selects the login body, 1 the security center, and any other value the account
     * cancellation body.
     */
    public final int routeIndex;

    public NavContentLambda(int i, G_2 navController, AuthViewModel authViewModel, ChatViewModel chatViewModel, ConversationCacheViewModel conversationCacheViewModel) {
        this.routeIndex = i;
        this.navigator = navController;
        this.repository = chatViewModel;
        this.callback = conversationCacheViewModel;
        this.service = authViewModel;
    }

    /**
     * Always passes routeIndex 0, so instances made through this constructor render the login
     * body.
     */
    public NavContentLambda(AuthViewModel authViewModel, ConversationCacheViewModel conversationCacheViewModel, ChatViewModel chatViewModel, G_2 navController) {
        this(0, navController, authViewModel, chatViewModel, conversationCacheViewModel);
    }

    // 按 routeIndex 分派到对应页面的内容
    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        // The default branch takes every value other than 0 and 1, so an unexpected index shows
        // account cancellation instead of failing.
        switch (this.routeIndex) {
            case 0:
                // The four Object arguments are cast without checks, and a wrong type throws
                // ClassCastException here.
                return loginContent((f0.l_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Number) obj4);
            case 1:
                return securityCenterContent((f0.l_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Number) obj4);
            default:
                return cancelAccountContent((f0.l_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Number) obj4);
        }
    }

    public final Unit loginContent(f0.l_2 animatedVisibilityScope, NavBackStackEntry navBackStackEntry, Composer composer, Number i) {
        // Runs before the composer is touched and receives each argument next to the label string
        // it is paired with.
        CaptchaUtils.validateBundleArgs(i, animatedVisibilityScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-474173662);
        // The non-short-circuit | makes all three i calls run even when an earlier one returns
        // true; with || the later calls would be skipped.
        boolean zChanged = composerImpl.i(this.callback) | composerImpl.i(this.repository) | composerImpl.i(this.navigator);
        Object objRememberedValue = composerImpl.Q();
        // A new ActionRunner capturing callback, navigator and repository is created only when a
        // check reports a change or Q yields S0.n_2.a; otherwise the object read from Q is reused.
        if (zChanged || objRememberedValue == S0.n_2.a) {
            objRememberedValue = new ActionRunner(this.callback, this.navigator, this.repository, 13);
            composerImpl.n0(objRememberedValue);
        }
        Function0 actionRunner = (Function0) objRememberedValue;
        composerImpl.t();
        // The AuthViewModel goes straight to the screen and is not among the checked fields,
        // because ActionRunner does not capture it.
        LoginScreens.INSTANCE.LoginScreen(this.service, actionRunner, composerImpl, 0);
        return Unit.INSTANCE;
    }

    public final Unit securityCenterContent(f0.l_2 animatedVisibilityScope, NavBackStackEntry navBackStackEntry, Composer composer, Number i) {
        CaptchaUtils.validateBundleArgs(i, animatedVisibilityScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group holds the eleven navigation callbacks and is closed by the t call after the
        // last of them.
        composerImpl.c0(-473699677);
        // Each callback in this group captures only the navigator, so the navigator is the only
        // dependency checked.
        boolean zChanged = composerImpl.i(this.navigator);
        Object objRememberedValue = composerImpl.Q();
        if (zChanged || objRememberedValue == S0.n_2.a) {
            objRememberedValue = new ProfileSettingsNavigation(this.navigator, 21);
            composerImpl.n0(objRememberedValue);
        }
        Function0 navAction21 = (Function0) objRememberedValue;
        // From the second callback on, CaptchaUtils.bindFlaggedSlot replaces the direct i call and
        // receives a distinct integer key and the navigator for each slot.
        boolean zChanged2 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473697531, this.navigator);
        Object objRememberedValue2 = composerImpl.Q();
        if (zChanged2 || objRememberedValue2 == S0.n_2.a) {
            objRememberedValue2 = new ProfileSettingsNavigation(this.navigator, 26);
            composerImpl.n0(objRememberedValue2);
        }
        Function0 navAction26 = (Function0) objRememberedValue2;
        boolean zChanged3 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473695125, this.navigator);
        Object objRememberedValue3 = composerImpl.Q();
        if (zChanged3 || objRememberedValue3 == S0.n_2.a) {
            objRememberedValue3 = new ProfileSettingsNavigation(this.navigator, 27);
            composerImpl.n0(objRememberedValue3);
        }
        Function0 navAction27 = (Function0) objRememberedValue3;
        boolean zChanged4 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473692566, this.navigator);
        Object objRememberedValue4 = composerImpl.Q();
        if (zChanged4 || objRememberedValue4 == S0.n_2.a) {
            objRememberedValue4 = new ProfileSettingsNavigation(this.navigator, 28);
            composerImpl.n0(objRememberedValue4);
        }
        Function0 navAction28 = (Function0) objRememberedValue4;
        boolean zChanged5 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473690170, this.navigator);
        Object objRememberedValue5 = composerImpl.Q();
        if (zChanged5 || objRememberedValue5 == S0.n_2.a) {
            objRememberedValue5 = new ProfileSettingsNavigation(this.navigator, 29);
            composerImpl.n0(objRememberedValue5);
        }
        Function0 navAction29 = (Function0) objRememberedValue5;
        boolean zChanged6 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473687865, this.navigator);
        Object objRememberedValue6 = composerImpl.Q();
        if (zChanged6 || objRememberedValue6 == S0.n_2.a) {
            // SettingsClickAction indexes 0, 1 and 2 open dataExport, legalHub and
            // languageSettings, as that class's switch shows.
            objRememberedValue6 = new SettingsClickAction(this.navigator, 0);
            composerImpl.n0(objRememberedValue6);
        }
        Function0 openDataExport = (Function0) objRememberedValue6;
        boolean zChanged7 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473685595, this.navigator);
        Object objRememberedValue7 = composerImpl.Q();
        if (zChanged7 || objRememberedValue7 == S0.n_2.a) {
            objRememberedValue7 = new SettingsClickAction(this.navigator, 1);
            composerImpl.n0(objRememberedValue7);
        }
        Function0 openLegalHub = (Function0) objRememberedValue7;
        boolean zChanged8 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473683379, this.navigator);
        Object objRememberedValue8 = composerImpl.Q();
        if (zChanged8 || objRememberedValue8 == S0.n_2.a) {
            objRememberedValue8 = new SettingsClickAction(this.navigator, 2);
            composerImpl.n0(objRememberedValue8);
        }
        Function0 openLanguageSettings = (Function0) objRememberedValue8;
        boolean zChanged9 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473680915, this.navigator);
        Object objRememberedValue9 = composerImpl.Q();
        if (zChanged9 || objRememberedValue9 == S0.n_2.a) {
            objRememberedValue9 = new ProfileSettingsNavigation(this.navigator, 22);
            composerImpl.n0(objRememberedValue9);
        }
        Function0 navAction22 = (Function0) objRememberedValue9;
        boolean zChanged10 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473678287, this.navigator);
        Object objRememberedValue10 = composerImpl.Q();
        if (zChanged10 || objRememberedValue10 == S0.n_2.a) {
            objRememberedValue10 = new ProfileSettingsNavigation(this.navigator, 23);
            composerImpl.n0(objRememberedValue10);
        }
        Function0 navAction23 = (Function0) objRememberedValue10;
        boolean zChanged11 = CaptchaUtils.bindFlaggedSlot(composerImpl, false, -473675734, this.navigator);
        Object objRememberedValue11 = composerImpl.Q();
        if (zChanged11 || objRememberedValue11 == S0.n_2.a) {
            objRememberedValue11 = new ProfileSettingsNavigation(this.navigator, 25);
            composerImpl.n0(objRememberedValue11);
        }
        Function0 navAction25 = (Function0) objRememberedValue11;
        composerImpl.t();
        // The logout callback has its own group because it depends on all four fields, not only
        // the navigator.
        composerImpl.c0(-473673046);
        boolean zChanged12 = composerImpl.i(this.repository) | composerImpl.i(this.callback) | composerImpl.i(this.service) | composerImpl.i(this.navigator);
        Object objRememberedValue12 = composerImpl.Q();
        if (zChanged12 || objRememberedValue12 == S0.n_2.a) {
            // This body uses LogoutAction variant 1. The account cancellation body uses variant 2
            // with the same four captures.
            objRememberedValue12 = new LogoutAction(1, this.navigator, this.service, this.repository, this.callback);
            composerImpl.n0(objRememberedValue12);
        }
        Function0 logoutAction = (Function0) objRememberedValue12;
        composerImpl.t();
        // Arguments are matched by position. Because every callback has the type Function0,
        // swapping two of them would compile and silently wire buttons to the wrong destinations.
        // The second parameter receives null.
        SettingsScreens.SecurityCenterContent(navAction21, null, navAction26, navAction27, navAction28, navAction29, openDataExport, openLegalHub, openLanguageSettings, navAction22, navAction23, navAction25, logoutAction, composerImpl, 0, 0);
        return Unit.INSTANCE;
    }

    public final Unit cancelAccountContent(f0.l_2 animatedVisibilityScope, NavBackStackEntry navBackStackEntry, Composer composer, Number i) {
        CaptchaUtils.validateBundleArgs(i, animatedVisibilityScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-473596765);
        boolean zChanged = composerImpl.i(this.navigator);
        Object objRememberedValue = composerImpl.Q();
        if (zChanged || objRememberedValue == S0.n_2.a) {
            // SettingsClickAction index 18 falls in that class's back-navigation group, so onBack
            // calls AppNavGraph.navigateBackThrottled.
            objRememberedValue = new SettingsClickAction(this.navigator, 18);
            composerImpl.n0(objRememberedValue);
        }
        Function0 onBack = (Function0) objRememberedValue;
        composerImpl.t();
        composerImpl.c0(-473594278);
        boolean zChanged2 = composerImpl.i(this.repository) | composerImpl.i(this.callback) | composerImpl.i(this.service) | composerImpl.i(this.navigator);
        Object objRememberedValue2 = composerImpl.Q();
        if (zChanged2 || objRememberedValue2 == S0.n_2.a) {
            // Rebuilt when any of the four captured fields changes, the same dependency set as the
            // security center's logout callback.
            objRememberedValue2 = new LogoutAction(2, this.navigator, this.service, this.repository, this.callback);
            composerImpl.n0(objRememberedValue2);
        }
        Function0 logoutAction = (Function0) objRememberedValue2;
        composerImpl.t();
        SettingsScreens.CancelAccountSection(onBack, logoutAction, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
