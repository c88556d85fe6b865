/*
 * Holds five a1.e_2 values built once at class load. Each one pairs a fixed int with false and one
 * ComposableLambdas4 singleton, either a content wrapper or a list item.
 */
package app.ui3;

public abstract class TextStyles2 {
   public static final a1.e_2 styleA;
   public static final a1.e_2 styleB;
   public static final a1.e_2 styleC;
   public static final a1.e_2 styleD;
   public static final a1.e_2 styleE;

   static {
      // Reading ComposableLambdas4 here starts its initialization if needed, before styleA is set.
      ComposableLambdas4 contentWrapper = ComposableLambdas4.contentWrapper;
      styleA = new a1.e_2(1861041193, contentWrapper, false);
      ComposableLambdas4 contactItem = ComposableLambdas4.contactItem;
      styleB = new a1.e_2(-514954161, contactItem, false);
      ComposableLambdas4 sessionItem = ComposableLambdas4.sessionItem;
      styleC = new a1.e_2(2048251334, sessionItem, false);
      ComposableLambdas4 chatRecordItem = ComposableLambdas4.chatRecordItem;
      styleD = new a1.e_2(184034503, chatRecordItem, false);
      ComposableLambdas4 momentsItem = ComposableLambdas4.momentsItem;
      styleE = new a1.e_2(-1339339102, momentsItem, false);
   }
}
