/*
 * Three static e_2 values created at class load from spacer7, tintedBackIcon and reloadButton,
 * each with a fixed integer and false.
 */
package app.address;

import a1.e_2;

public abstract class ComposableLambdaSet4 {

    public static final e_2 lambda1 = new e_2(850130252, ActionButtonLambdas.spacer7, false);

    public static final e_2 lambda2 = new e_2(-1643273039, TextBlockComposable.tintedBackIcon, false);

    public static final e_2 lambda3 = new e_2(1601655733, ActionButtonLambdas.reloadButton, false);
}
