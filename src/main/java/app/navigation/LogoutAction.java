/*
 * Callback with four logout paths chosen by kind, each of which first clears the chat view model's
 * data and the conversation cache. Kind 0 handles an expired session: it consumes the pending
 * session message, then calls clearLogin and navigates to "auth" itself. Kind 1 and any unlisted
 * kind call clearLogin with a follow-up action, and kind 2 calls logout with one. InitStateTask
 * installs kind 0 as SessionManager.authRetrofit.
 */
package app.navigation;

import Q2.G_2;
import app.api.SessionManager;
import app.chat2.AuthViewModel;
import app.chat2.ChatViewModel;
import app.chat2.ConversationCacheViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutAction implements Function0 {
    public final int kind;
    /**
     * Holds the ChatViewModel; clearAllData on it runs first in every branch.
     */
    public final ChatViewModel authRepo;
    public final ConversationCacheViewModel session;
    public final AuthViewModel viewModel;
    public final G_2 navigator;

    public LogoutAction(int i, G_2 navController, AuthViewModel authViewModel, ChatViewModel chatViewModel, ConversationCacheViewModel conversationCacheViewModel) {
        this.kind = i;
        this.authRepo = chatViewModel;
        this.session = conversationCacheViewModel;
        this.viewModel = authViewModel;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.authRepo.clearAllData();
                this.session.clearCache();
                Function0 logoutAction = SessionManager.authRetrofit;
                // The message is read and then reset to null, so it is shown once. A later expiry
                // with no new message falls back to the fixed text.
                String str = SessionManager.INSTANCE.getSessionMessage();
                SessionManager.INSTANCE.setSessionMessage(null);
                if (str == null) {
                    str = "登录已过期，请重新登录";
                }
                // The message is stored in errorMessage (the login screen shows it) before clearLogin
                // runs and before the auth route opens.
                this.viewModel.getErrorMessage().setValue(str);
                // In Kotlin's $default form the trailing int is a default mask. Here 2 leaves the
                // second parameter at its default, while true is passed as the first.
                AuthViewModel.clearLogin$default(this.viewModel, true, null, 2);
                this.navigator.m("auth", new NavGraphLambda(22));
                return Unit.INSTANCE;
            case 1:
                this.authRepo.clearAllData();
                this.session.clearCache();
                ProfileSettingsNavigation profileSettingsNavigation = new ProfileSettingsNavigation(this.navigator, 24);
                // Mask 1 leaves the first parameter at its default, so the false given here is not
                // the value used. The ProfileSettingsNavigation of kind 24 goes in as the second
                // parameter.
                AuthViewModel.clearLogin$default(this.viewModel, false, profileSettingsNavigation, 1);
                return Unit.INSTANCE;
            case 2:
                this.authRepo.clearAllData();
                this.session.clearCache();
                SettingsClickAction settingsClickAction = new SettingsClickAction(this.navigator, 19);
                // This branch goes through logout instead of clearLogin, passing a
                // SettingsClickAction of kind 19 and true.
                this.viewModel.logout(settingsClickAction, true);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 2 lands here. It has the same shape as kind 1, but its
                // follow-up is a NavigateAction of kind 9, which hands "auth" to the navigator.
                this.authRepo.clearAllData();
                this.session.clearCache();
                NavigateAction navigateAction = new NavigateAction(this.navigator, 9);
                AuthViewModel.clearLogin$default(this.viewModel, false, navigateAction, 1);
                return Unit.INSTANCE;
        }
    }
}
