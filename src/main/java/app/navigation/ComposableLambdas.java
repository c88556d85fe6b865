/*
 * Creates four a1.e_2 instances once, in the static initializer. Each pairs a fixed int key with
 * content taken from TextButtonContent or NotificationPermissionContent, plus false.
 */
package app.navigation;

public abstract class ComposableLambdas {
   public static final a1.e_2 helperFirstLambda;
   public static final a1.e_2 helperSecondLambda;
   public static final a1.e_2 permissionTitleLambda;
   public static final a1.e_2 permissionMessageLambda;

   static {
      helperFirstLambda = new a1.e_2(1308349841, TextButtonContent.Companion.getSettings(), false);
      helperSecondLambda = new a1.e_2(2084597395, TextButtonContent.Companion.getLater(), false);
      // TITLE and MESSAGE are the shared instances with classId 0 and 1, so these lambdas reuse
      // them rather than creating new ones.
      permissionTitleLambda = new a1.e_2(-1506829928, NotificationPermissionContent.TITLE, false);
      permissionMessageLambda = new a1.e_2(1028777497, NotificationPermissionContent.MESSAGE, false);
   }
}
