/*
 * Builds five shared a1.e_2 wrappers once, when the class is first loaded, so every use reads the
 * same instances.
 */
package app.ui3;

public abstract class ComposableSingletons3 {
    public static final a1.e_2 listItemLambda;
    public static final a1.e_2 emptyLambda;
    public static final a1.e_2 loadingLambda;

    public static final a1.e_2 bottomBarLambda;
    public static final a1.e_2 topBarLambda;

    static {
        // Each wrapper pairs one BarLambdas or ButtonLambdas singleton with a fixed integer key
        // and false. The fields do not follow the button colors: emptyLambda gets the amber
        // variant, loadingLambda the violet one and listItemLambda the green one.
        BarLambdas lambda = BarLambdas.bottomBar;
        bottomBarLambda = new a1.e_2(568155594, lambda, false);

        lambda = BarLambdas.topBar;
        topBarLambda = new a1.e_2(-1147702349, lambda, false);

        ButtonLambdas lambda2 = ButtonLambdas.cancelTextButtonAmber;
        emptyLambda = new a1.e_2(1110387305, lambda2, false);

        lambda2 = ButtonLambdas.cancelTextButtonViolet;
        loadingLambda = new a1.e_2(1237747366, lambda2, false);

        lambda2 = ButtonLambdas.cancelTextButtonGreen;
        listItemLambda = new a1.e_2(2145627334, lambda2, false);
    }
}
