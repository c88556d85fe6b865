/*
 * Creates one shared a1.e_2 instance at class initialization from a fixed int and
 * ScreenContentLambdas.singleHolderContent.
 */
package app.ui3;

public abstract class ComposableLambdaSingle {

    public static final a1.e_2 lambda;

    static {
        lambda = new a1.e_2(2025675879, ScreenContentLambdas.singleHolderContent, false);
    }
}
