/*
 * Holds two composable lambdas created once when the class loads, one over ColorTokens.INSTANCE
 * and one over DialogHelper.INSTANCE; every reader of these fields shares the same instances.
 */
package app.ui3;

import app.lambda.ComposableLambda;

public abstract class ComposableSingletonsA {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        ColorTokens colorTokens = ColorTokens.INSTANCE;
        lambda1 = new ComposableLambda(632641184, false, colorTokens);
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        lambda2 = new ComposableLambda(1308935459, false, dialogHelper);
    }
}
