/*
 * Click handler for service entries: invoke maps the captured index to one navigation step on the
 * NavController. A few indexes name a route, one opens a chat route built from constants, and one
 * starts a pending mini-app. Every other index, including any value outside 0 to 28, goes back
 * through AppNavGraph.navigateBackThrottled.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import Q2.NavController;
import app.account.ui.AppNavGraph;
import app.ui.MiniappHolder;
import com.belleno.app.data.model.MiniappItem;

public final class ServiceClickAction implements Function0 {
    public final NavController navigator;
    public final int index;

    public ServiceClickAction(NavController navController, int i) {
        this.index = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 14:
            case 16:
            case 18:
            case 19:
            case 20:
            case 22:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
            // default shares this branch, so an unknown index goes back instead of failing.
            default:
                AppNavGraph.navigateBackThrottled(this.navigator);
                return Unit.INSTANCE;
            case 3:
                NavController navController = this.navigator;
                NavController.n(navController, "customerService", null, 6);
                return Unit.INSTANCE;
            case 4:
                NavController navController2 = this.navigator;
                // Every chat route argument here is a constant, including the greeting text, so
                // the route never depends on user state.
                NavController.n(navController2, ChatRoute.buildChatRoute(21, "星辰客服", "", "private", true, true, "您好，请问有什么可以帮我？", false, 0, 384), null, 6);
                return Unit.INSTANCE;
            case 9:
                NavController navController3 = this.navigator;
                NavController.n(navController3, "worldPublish", null, 6);
                return Unit.INSTANCE;
            case 13:
                NavController navController4 = this.navigator;
                NavController.n(navController4, "hotelOrders", null, 6);
                return Unit.INSTANCE;
            case 15:
                NavController navController5 = this.navigator;
                // Back navigation runs first, and MiniappHolder.current is cleared before pending
                // is checked.
                AppNavGraph.navigateBackThrottled(navController5);
                MiniappHolder.current = null;
                MiniappItem miniappItem = MiniappHolder.pending;
                if (miniappItem != null) {
                    // pending is cleared before current is set, so each pending item opens
                    // miniappRunner at most once. If pending is null, the handler only goes back
                    // and leaves current null.
                    MiniappHolder.pending = null;
                    MiniappHolder.current = miniappItem;
                    NavController.n(navController5, "miniappRunner", null, 6);
                }
                return Unit.INSTANCE;
            case 17:
                NavController navController6 = this.navigator;
                NavController.n(navController6, "hotelOrders", null, 6);
                return Unit.INSTANCE;
            case 21:
                // Indexes 13, 17 and 21 all target hotelOrders; only 21 goes through
                // NavController.m with a NavigationLambda instead of n.
                this.navigator.m("hotelOrders", new NavigationLambda(15));
                return Unit.INSTANCE;
            case 25:
                NavController navController7 = this.navigator;
                NavController.n(navController7, "publishCar", null, 6);
                return Unit.INSTANCE;
        }
    }
}
