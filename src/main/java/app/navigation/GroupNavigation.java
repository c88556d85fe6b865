/*
 * Builds one of two group routes from selectedGroupId and passes it with navController, null and 6
 * to Q2.G_2.n when invoke runs, then returns B5.C_2.a. classId 0 gives a groupManage route. Every
 * other value gives an inviteMembers route with a URL-encoded session id segment.
 */
package app.navigation;

import java.net.URLEncoder;

public final class GroupNavigation implements O5.a_2 {
   public final int classId;
   public final Q2.G_2 navController;
   public final int selectedGroupId;

   public GroupNavigation(Q2.G_2 navController, int selectedGroupId, int classId) {
      this.classId = classId;
      this.navController = navController;
      this.selectedGroupId = selectedGroupId;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         // Written first, but Java matches by value, so this arm handles every classId except 0.
         default: {
            try {
               String sessionId = "";
               String encodedSessionId = URLEncoder.encode(sessionId, "UTF-8");
               // Example: selectedGroupId 12 gives inviteMembers/12/ followed by the encoded
               // session id.
               String route = "inviteMembers/" + this.selectedGroupId + "/" + encodedSessionId;
               Q2.G_2.n(this.navController, route, null, 6);
               return B5.C_2.a;
            } catch (Throwable throwable) {
               throw sneakyThrow(throwable);
            }
         }
         case 0: {
            try {
               // Example: id 12 gives groupManage/12. No encoding is needed because an int
               // contains only digits and possibly a minus sign.
               String route = "groupManage/" + this.selectedGroupId;
               Q2.G_2.n(this.navController, route, null, 6);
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
