/*
 * Builds one shared a1.e_2 at class load from the primary button slot singleton.
 */
package app.ui3;

public abstract class ButtonStyles2 {
   public static final a1.e_2 styleA;

   static {
      ButtonSlots primaryButton = ButtonSlots.primaryButton;
      styleA = new a1.e_2(-553037291, primaryButton, false);
   }
}
