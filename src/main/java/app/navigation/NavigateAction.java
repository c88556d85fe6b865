/*
 * Click handler that opens one fixed destination, chosen by kind. Most kinds pass a route string
 * to G_2.n with the same trailing null and 6. Kind 9 instead hands "auth" with a NavigationLambda
 * to navigator.m, and kind 13 first builds a chat route through ChatRoute.buildChatRoute. Some
 * kinds share a destination: 1 and 2 both open "addFriend", and 6 and any unlisted kind both open
 * "conversationSearch".
 */
package app.navigation;

import Q2.G_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    /**
     * Values outside 0 to 15 fall through to "conversationSearch".
     */
    public final int kind;
    public final G_2 navigator;

    public NavigateAction(G_2 navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                G_2.n(this.navigator, "stickerStudio", null, 6);
                return Unit.INSTANCE;
            case 1:
                G_2.n(this.navigator, "addFriend", null, 6);
                return Unit.INSTANCE;
            case 2:
                G_2.n(this.navigator, "addFriend", null, 6);
                return Unit.INSTANCE;
            case 3:
                G_2.n(this.navigator, "scan", null, 6);
                return Unit.INSTANCE;
            case 4:
                G_2.n(this.navigator, "qrCode", null, 6);
                return Unit.INSTANCE;
            case 5:
                G_2.n(this.navigator, "paymentNotifications", null, 6);
                return Unit.INSTANCE;
            case 6:
                G_2.n(this.navigator, "conversationSearch", null, 6);
                return Unit.INSTANCE;
            case 7:
                G_2.n(this.navigator, "secretChat", null, 6);
                return Unit.INSTANCE;
            case 8:
                G_2.n(this.navigator, "desktopSession", null, 6);
                return Unit.INSTANCE;
            case 9:
                // This is the only branch that calls navigator.m rather than G_2.n. It follows the
                // same auth pattern as LogoutAction kind 0 and AuthNavigateTask, but with a lambda
                // of kind 21.
                NavigationLambda navigationLambda = new NavigationLambda(21);
                this.navigator.m("auth", navigationLambda);
                return Unit.INSTANCE;
            case 10:
                G_2.n(this.navigator, "newFriends", null, 6);
                return Unit.INSTANCE;
            case 11:
                G_2.n(this.navigator, "groupList", null, 6);
                return Unit.INSTANCE;
            case 12:
                G_2.n(this.navigator, "massSend", null, 6);
                return Unit.INSTANCE;
            case 13:
                // Builds a route string for a chat with a fixed conversation name, then opens it
                // the same way as the plain routes.
                String buildChatRoute = ChatRoute.buildChatRoute(22, "文件传输助手", "", null, false, false, null, false, 0, 504);
                G_2.n(this.navigator, buildChatRoute, null, 6);
                return Unit.INSTANCE;
            case 14:
                G_2.n(this.navigator, "work", null, 6);
                return Unit.INSTANCE;
            case 15:
                G_2.n(this.navigator, "contactsImport", null, 6);
                return Unit.INSTANCE;
            default:
                G_2.n(this.navigator, "conversationSearch", null, 6);
                return Unit.INSTANCE;
        }
    }
}
