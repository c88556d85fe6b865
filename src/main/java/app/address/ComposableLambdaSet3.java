/*
 * Three static e_2 values built at class load, wrapping TextBlockComposable.backIcon and
 * ActionButtonLambdas.spacer20Item and spacer20ItemAlt.
 */
package app.address;

import a1.e_2;

public abstract class ComposableLambdaSet3 {

    public static final e_2 lambda1 = new e_2(-2017660071, TextBlockComposable.backIcon, false);

    public static final e_2 lambda2 = new e_2(1027240741, ActionButtonLambdas.spacer20Item, false);

    public static final e_2 lambda3 = new e_2(-1881756568, ActionButtonLambdas.spacer20ItemAlt, false);
}
