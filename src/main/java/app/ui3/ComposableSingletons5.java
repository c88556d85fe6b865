/*
 * Creates two static a1.e_2 instances once, at class initialization. Each pairs its own fixed
 * integer key with a shared content object and false.
 */
package app.ui3;

public abstract class ComposableSingletons5 {
    public static final a1.e_2 headerLambda;
    public static final a1.e_2 footerLambda;

    static {
        ButtonLambdas headerContent = ButtonLambdas.thinkingItem;
        headerLambda = new a1.e_2(1650963030, headerContent, false);
        ColorTokens footerContent = ColorTokens.Default;
        footerLambda = new a1.e_2(1389384193, footerContent, false);
    }
}
