/*
 * Builds a route string from a group id, a keyword and a return route, then hands it with
 * navController, null and 6 to Q2.G_2.n when invoke runs. classId decides which route is built.
 * Cases 0 and 3 format the path inline. Cases 1 and 2 delegate to VoiceCallRoute and
 * VideoCallRoute, and any other value delegates to GroupChatRoute. Every branch returns B5.C_2.a,
 * and any throwable is rethrown unchanged through sneakyThrow.
 */
package app.navigation;

import android.net.Uri;
import java.net.URLEncoder;

public final class ChatSearchNavigation implements O5.a_2 {
   public final int classId;
   public final Q2.G_2 navController;
   public final int groupId;
   public final String keyword;
   public final String returnRoute;

   public ChatSearchNavigation(Q2.G_2 navController, int groupId, String keyword, String returnRoute, int classId) {
      this.classId = classId;
      this.navController = navController;
      this.groupId = groupId;
      this.keyword = keyword;
      this.returnRoute = returnRoute;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0: {
            try {
               // When V5.q_2.E is true for returnRoute, the literal none fills that segment
               // instead.
               String route = V5.q_2.E(this.returnRoute) ? "none" : this.returnRoute;
               // Encoding stops a keyword from adding path segments; for example, "a b/c" becomes
               // "a%20b%2Fc" (percent-encoded: navigation decodes the segment once).
               String encodedKeyword = Uri.encode(this.keyword);
               String encodedRoute = Uri.encode(route);
               // Example: group 5, keyword hi and route none give chatSearch/5/hi/none/group.
               String str = "chatSearch/" + this.groupId + "/" + encodedKeyword + "/" + encodedRoute + "/group";
               Q2.G_2.n(this.navController, str, null, 6);
               return B5.C_2.a;
            } catch (Throwable throwable) {
               throw sneakyThrow(throwable);
            }
         }
         case 1: {
            try {
               // The false argument and the raw, unencoded keyword and return route go straight to
               // buildVoiceCallRoute. Any encoding happens there.
               String str = VoiceCallRoute.INSTANCE
                  .buildVoiceCallRoute(this.groupId, false, this.keyword, this.returnRoute);
               Q2.G_2.n(this.navController, str, null, 6);
               return B5.C_2.a;
            } catch (Throwable throwable) {
               throw sneakyThrow(throwable);
            }
         }
         case 2: {
            try {
               String str = VideoCallRoute.INSTANCE
                  .buildVideoCallRoute(this.groupId, false, this.keyword, this.returnRoute);
               Q2.G_2.n(this.navController, str, null, 6);
               return B5.C_2.a;
            } catch (Throwable throwable) {
               throw sneakyThrow(throwable);
            }
         }
         case 3: {
            try {
               String route = V5.q_2.E(this.returnRoute) ? "none" : this.returnRoute;
               // URLEncoder uses form encoding, so a space becomes + here rather than %20 as in
               // case 0. UTF-8 is a charset every JVM supports, so its checked exception is not
               // expected.
               String encodedKeyword = URLEncoder.encode(this.keyword, "UTF-8");
               String encodedRoute = URLEncoder.encode(route, "UTF-8");
               // Unlike case 0, nothing follows the route. Example: group 5, keyword "a b" and
               // route none give groupDetail/5/a+b/none.
               String str = "groupDetail/" + this.groupId + "/" + encodedKeyword + "/" + encodedRoute;
               Q2.G_2.n(this.navController, str, null, 6);
               return B5.C_2.a;
            } catch (Throwable throwable) {
               throw sneakyThrow(throwable);
            }
         }
         // Catches classId 4 and every value outside 0 to 3.
         default: {
            try {
               String str = GroupChatRoute.INSTANCE
                  .buildGroupChatRoute(this.groupId, this.keyword, this.returnRoute);
               Q2.G_2.n(this.navController, str, null, 6);
               return B5.C_2.a;
            } catch (Throwable throwable) {
               throw sneakyThrow(throwable);
            }
         }
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
