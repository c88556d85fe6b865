/*
 * Two static e_2 values wrapping the TextBlockComposable inputPoints and merchantNote instances,
 * each with false.
 */
package app.address;

import a1.e_2;

public abstract class ComposableLambdaSet2 {

    public static final e_2 lambda1 = new e_2(-1829636741, TextBlockComposable.inputPoints, false);

    public static final e_2 lambda2 = new e_2(1596995069, TextBlockComposable.merchantNote, false);
}
