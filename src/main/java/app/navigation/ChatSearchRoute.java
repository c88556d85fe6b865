/*
 * Builds a chatSearch route that ends in a target message id and passes it with navController,
 * null and 6 to Q2.G_2.n when invoke runs. It returns B5.C_2.a afterwards. The return route
 * becomes none when V5.q_2.E is true for it, and then both the keyword and the return route are
 * percent-encoded with Uri.encode. Any throwable is rethrown unchanged through sneakyThrow.
 */
package app.navigation;

import android.net.Uri;

public final class ChatSearchRoute implements O5.a_2 {
   public final int classId;
   public final Q2.G_2 navController;
   public final int groupId;
   public final String keyword;
   public final String returnRoute;
   public final String targetMessageId;

   public ChatSearchRoute(
      Q2.G_2 navController, int groupId, String keyword, String returnRoute, String targetMessageId, int classId
   ) {
      this.classId = classId;
      this.navController = navController;
      this.groupId = groupId;
      this.keyword = keyword;
      this.returnRoute = returnRoute;
      this.targetMessageId = targetMessageId;
   }

   @Override
   public final Object invoke() {
      // default is written before case 1, but Java matches by value. So only classId 1 takes the
      // second arm, and both arms build the identical string.
      switch (this.classId) {
         default: {
            try {
               String route = V5.q_2.E(this.returnRoute) ? "none" : this.returnRoute;
               String encodedKeyword = Uri.encode(this.keyword);
               String encodedRoute = Uri.encode(route);
               // Keyword and return route are percent-encoded, but targetMessageId is appended as
               // given, so a '/' in it would split the path. Example: group 7, keyword "hi",
               // return route replaced by none, id "m1" gives chatSearch/7/hi/none/m1.
               String str = "chatSearch/" + this.groupId + "/" + encodedKeyword + "/" + encodedRoute + "/" + this.targetMessageId;
               Q2.G_2.n(this.navController, str, null, 6);
               return B5.C_2.a;
            } catch (Throwable throwable) {
               // The original throwable propagates unwrapped, so callers see the same exception
               // type the navigation call raised.
               throw sneakyThrow(throwable);
            }
         }
         case 1: {
            try {
               String route = V5.q_2.E(this.returnRoute) ? "none" : this.returnRoute;
               String encodedKeyword = Uri.encode(this.keyword);
               String encodedRoute = Uri.encode(route);
               // This repeats the default arm exactly. A change to one arm must be copied to the
               // other, or classId 1 will begin to differ.
               String str = "chatSearch/" + this.groupId + "/" + encodedKeyword + "/" + encodedRoute + "/" + this.targetMessageId;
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
