/*
 * Turns a Function1 into a no-argument click handler that calls it with one fixed value chosen by
 * $r8$classId. The values differ in type: ActionArgs instances, route strings, text strings, an
 * Integer, Boolean.FALSE, a freshly built chat route, or null. Each id therefore has to be paired
 * with a callback that accepts what that id sends. ContentComposable uses ids 0 and 1 for its edit
 * and date-range actions.
 */
package app.shop.ui;

import app.core.Unit;
import app.functions.Function0;
import app.navigation.ChatRoute;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final Function1 $onNavigate;
    public final int $r8$classId;

    /**
     * There is no range check: ids above 28 or below 0 fall to the default case and send null, the
     * same as id 3.
     */
    public NavigationAction(int classId, Function1 onNavigate) {
        this.$r8$classId = classId;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Ids 0 and 1 send new ActionArgs objects carrying 1 and 0, created fresh on every
                // click.
                this.$onNavigate.invoke(new ActionArgs(1));
                break;
            case 1:
                this.$onNavigate.invoke(new ActionArgs(0));
                break;
            case 2:
                this.$onNavigate.invoke("");
                break;
            case 3:
                this.$onNavigate.invoke(null);
                break;
            case 4:
                // A new chat route is built on each click from fixed arguments, so no route object
                // is shared between clicks.
                this.$onNavigate.invoke(ChatRoute.buildChatRoute(21, "\u793a\u4f8b\u5ba2\u670d", "", null, false, true, null, false, 0, 472));
                break;
            case 5:
                this.$onNavigate.invoke("\u6240\u6709\u4eba");
                break;
            case 6:
                // The int 0 is boxed to an Integer before it reaches the callback.
                this.$onNavigate.invoke(0);
                break;
            case 7:
                this.$onNavigate.invoke("full");
                break;
            case 8:
                this.$onNavigate.invoke("messages");
                break;
            case 9:
                this.$onNavigate.invoke("profile");
                break;
            case 10:
                this.$onNavigate.invoke("friends");
                break;
            case 11:
                this.$onNavigate.invoke("moments");
                break;
            case 12:
                this.$onNavigate.invoke("\u5f53\u524d\u5b9a\u4f4d");
                break;
            case 13:
                this.$onNavigate.invoke(Boolean.FALSE);
                break;
            case 14:
                // Ids 14, 16 and 18 all send "wallet", and ids 15 and 25 both send "paymentQR", so
                // each of these groups behaves identically.
                this.$onNavigate.invoke("wallet");
                break;
            case 15:
                this.$onNavigate.invoke("paymentQR");
                break;
            case 16:
                this.$onNavigate.invoke("wallet");
                break;
            case 17:
                this.$onNavigate.invoke("phoneRecharge");
                break;
            case 18:
                this.$onNavigate.invoke("wallet");
                break;
            case 19:
                this.$onNavigate.invoke("level");
                break;
            case 20:
                this.$onNavigate.invoke("customerService");
                break;
            case 21:
                this.$onNavigate.invoke("legalHub");
                break;
            case 22:
                this.$onNavigate.invoke("\u3010\u5546\u57ce\u5ba2\u670d\u3011\u60a8\u597d\uff0c\u6211\u9700\u8981\u54a8\u8be2\u8ba2\u5355/\u5546\u54c1\u95ee\u9898\u3002");
                break;
            case 23:
                this.$onNavigate.invoke("walletRecharge");
                break;
            case 24:
                this.$onNavigate.invoke("walletTransfer");
                break;
            case 25:
                this.$onNavigate.invoke("paymentQR");
                break;
            case 26:
                this.$onNavigate.invoke("walletWithdraw");
                break;
            case 27:
                this.$onNavigate.invoke("rechargeCard");
                break;
            case 28:
                this.$onNavigate.invoke("financeStats");
                break;
            default:
                this.$onNavigate.invoke(null);
                break;
        }
        // Returns Unit whatever the callback returned.
        return Unit.INSTANCE;
    }
}
