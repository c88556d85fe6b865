/*
 * Maps classId to one navigation action that runs when invoke is called, and every branch returns
 * B5.C_2.a. Most values, including any not listed, call AppNavGraph.navigateBackThrottled on
 * navController. Values 6 and 13 instead pass wallet and createGroup to Q2.G_2.n. Value 5 first
 * removes one cached payment-notification entry from the PaymentNotificationCache preferences and
 * then goes back.
 */
package app.navigation;

import android.content.SharedPreferences;

import app.account.ui.AppNavGraph;
import app.asr.PaymentNotificationCache;

public final class NavActionFactory2 implements O5.a_2 {
   /**
    * Fixed at construction. Cases 1 to 28 are listed, and 0, negatives and values above 28 all
    * take default.
    */
   public final int classId;
   public final Q2.G_2 navController;

   public NavActionFactory2(Q2.G_2 navController, int classId) {
      this.classId = classId;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         // Handles 0 and any value outside 1 to 28 with the same back action as most numbered
         // cases.
         default: {
            AppNavGraph.navigateBackThrottled(this.navController);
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
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 4: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 5: {
            // Each step is null-checked. If the preferences, editor or returned editor is null,
            // the removal is skipped but navigateBackThrottled below still runs.
            SharedPreferences cachePreferences = PaymentNotificationCache.getCachePreferences();
            if (cachePreferences != null) {
               SharedPreferences.Editor removeEdit = cachePreferences.edit();
               if (removeEdit != null) {
                  // Only this single key is removed. Other entries in the same preferences stay in
                  // place.
                  SharedPreferences.Editor editor = removeEdit.remove("belleno_payment_notifications_v1");
                  if (editor != null) {
                     // apply updates the in-memory preferences at once and writes to disk in the
                     // background. Reads after this line already miss the key.
                     editor.apply();
                  }
               }
            }

            // Runs after the removal, so the entry is already gone from memory by the time back
            // navigation is requested.
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 6: {
            // Moves forward to wallet instead of going back, using the same null and 6 arguments
            // as other forward routes.
            Q2.G_2.n(this.navController, "wallet", null, 6);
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
         case 12: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 13: {
            // Opens createGroup forward, the only other listed case besides 5 and 6 that does not
            // call navigateBackThrottled.
            Q2.G_2.n(this.navController, "createGroup", null, 6);
            return B5.C_2.a;
         }
         case 14: {
            AppNavGraph.navigateBackThrottled(this.navController);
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
            AppNavGraph.navigateBackThrottled(this.navController);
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
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 23: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 24: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 25: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 26: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 27: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
         case 28: {
            AppNavGraph.navigateBackThrottled(this.navController);
            return B5.C_2.a;
         }
      }
   }
}
