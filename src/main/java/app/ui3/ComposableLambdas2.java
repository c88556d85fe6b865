/*
 * Holds four shared a1.e_2 instances, each built from a fixed int, one lambda object taken from
 * SettingsTextKey or LambdaHolder, and false.
 */
package app.ui3;

public abstract class ComposableLambdas2 {
    public static final a1.e_2 lambdaOne;
    public static final a1.e_2 lambdaTwo;
    public static final a1.e_2 lambdaThree;
    public static final a1.e_2 lambdaFour;

    static {
        // The static block runs once, on first use of the class, so every caller shares these same
        // four instances.
        SettingsTextKey settings = SettingsTextKey.settingsLambda;
        lambdaOne = new a1.e_2(-1123933979, settings, false);
        LambdaHolder textLambda = LambdaHolder.textLambda;
        lambdaTwo = new a1.e_2(-1415146549, textLambda, false);
        LambdaHolder labelLambda = LambdaHolder.labelLambda;
        lambdaThree = new a1.e_2(-1176892201, labelLambda, false);
        LambdaHolder iconLambda = LambdaHolder.iconLambda;
        lambdaFour = new a1.e_2(1666016170, iconLambda, false);
    }
}
