/*
 * Holds two composable lambda objects created once at class load, wrapping
 * DialogButtonContent.confirmButton and DialogButtonContent.doneButton with fixed keys.
 */
package app.ui3;

public abstract class ComposeLambdas4 {
    public static final a1.e_2 selectedLambda;
    public static final a1.e_2 unselectedLambda;

    static {
        DialogButtonContent dialogButtonContent = DialogButtonContent.confirmButton;
        selectedLambda = new a1.e_2(1291725498, dialogButtonContent, false);
        DialogButtonContent dialogButtonContent2 = DialogButtonContent.doneButton;
        unselectedLambda = new a1.e_2(-647363754, dialogButtonContent2, false);
    }
}
