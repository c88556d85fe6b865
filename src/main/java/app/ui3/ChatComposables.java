/*
 * Builds one static a1.e_2 from ChatLambdas.body, once, when the class is first initialized.
 */
package app.ui3;

public abstract class ChatComposables {
   public static final a1.e_2 bodyLambda;

   static {
      ChatLambdas body = ChatLambdas.body;
      bodyLambda = new a1.e_2(-497344385, body, false);
   }
}
