/*
 * Five static e_2 values created once when the class loads, wrapping settingsIcon, sixDigits and
 * three spacer8 variants from ActionButtonLambdas; the abstract class has no other members.
 */
package app.address;

import a1.e_2;

public abstract class ComposableLambdaSet5 {

    public static final e_2 lambda1 = new e_2(631721519, TextBlockComposable.settingsIcon, false);

    public static final e_2 lambda2 = new e_2(1422619203, ActionButtonLambdas.spacer8Item, false);

    public static final e_2 lambda3 = new e_2(-677712315, ActionButtonLambdas.spacer8ItemAlt, false);

    public static final e_2 lambda4 = new e_2(1516923463, ActionButtonLambdas.spacer8ItemDefault, false);

    public static final e_2 lambda5 = new e_2(-519231403, TextBlockComposable.sixDigits, false);
}
