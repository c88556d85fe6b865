/*
 * Runs one settings-screen action per classId when invoke is called, and always returns B5.C_2.a.
 * Many values call AppNavGraph.navigateBackThrottled. Others pass a fixed route name with null and
 * 6 to Q2.G_2.n, and any value above 28, or any negative value, opens blacklist. Value 0 goes back
 * and then opens realNameVerify. Value 3 builds a chat route to a customer-service conversation,
 * and value 24 opens auth through navController.m.
 */
package app.navigation;

import app.account.ui.AppNavGraph;

public final class ProfileSettingsNavigation implements O5.a_2 {
   /**
    * Fixed at construction. Listed values run from 0 to 28, and everything else takes default.
    */
   public final int classId;
   public final Q2.G_2 navController;

   public ProfileSettingsNavigation(Q2.G_2 navController, int classId) {
      this.classId = classId;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0: {
            // The back call finishes before realNameVerify is requested on the same controller.
            // Swapping the two lines would change the order in which the two navigations are
            // issued.
            Q2.G_2 navController = this.navController;
            AppNavGraph.navigateBackThrottled(navController);
            Q2.G_2.n(navController, "realNameVerify", null, 6);
            return B5.C_2.a;
         }
         case 1: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 2: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 3: {
            // Name and greeting are fixed literals rather than inputs, so this case reads no field
            // besides navController.
            String customerServiceName = "示例应用客服";
            String welcomeMessage = "您好，请问有什么可以帮我？";

            // Passes 21, the name, an empty string, private, true, true, the greeting, false, 0
            // and 384 to buildChatRoute. The meaning of each argument lies in ChatRoute.
            String route = ChatRoute.buildChatRoute(
               21,
               customerServiceName,
               "",
               "private",
               true,
               true,
               welcomeMessage,
               false,
               0,
               384
            );
            Q2.G_2.n(this.navController, route, null, 6);
            return B5.C_2.a;
         }
         case 4: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 5: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 6: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 7: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 8: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 9: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 10: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 11: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         // Cases 12 to 14, 19, 22, 23 and 25 to 28 each open one fixed route by name. The
         // remaining numbered cases, 1, 2, 4 to 11, 15 to 18, 20 and 21, go back.
         case 12: {
            Q2.G_2.n(this.navController, "signature", null, 6);
            return B5.C_2.a;
         }
         case 13: {
            Q2.G_2.n(this.navController, "qrCode", null, 6);
            return B5.C_2.a;
         }
         case 14: {
            Q2.G_2.n(this.navController, "bellenoId", null, 6);
            return B5.C_2.a;
         }
         case 15: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 16: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 17: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 18: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 19: {
            Q2.G_2.n(this.navController, "callRingtone", null, 6);
            return B5.C_2.a;
         }
         case 20: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 21: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 22: {
            Q2.G_2.n(this.navController, "fontSizeSettings", null, 6);
            return B5.C_2.a;
         }
         case 23: {
            Q2.G_2.n(this.navController, "notificationSettings", null, 6);
            return B5.C_2.a;
         }
         case 24: {
            // Unlike the other routes, auth is opened through m with a NavigationLambda built from
            // 10, rather than through the n helper.
            NavigationLambda options = new NavigationLambda(10);
            this.navController.m("auth", options);
            return B5.C_2.a;
         }
         case 25: {
            Q2.G_2.n(this.navController, "storageManage", null, 6);
            return B5.C_2.a;
         }
         case 26: {
            Q2.G_2.n(this.navController, "searchMe", null, 6);
            return B5.C_2.a;
         }
         case 27: {
            Q2.G_2.n(this.navController, "locationDevice", null, 6);
            return B5.C_2.a;
         }
         case 28: {
            Q2.G_2.n(this.navController, "loginSecurity", null, 6);
            return B5.C_2.a;
         }
         // Handles every classId outside 0 to 28, so an out-of-range value opens blacklist rather
         // than failing.
         default: {
            Q2.G_2.n(this.navController, "blacklist", null, 6);
            return B5.C_2.a;
         }
      }
   }
}
