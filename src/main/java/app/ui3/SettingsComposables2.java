/*
 * A class-initialised table of ten composable lambda wrappers. Each is built from a constant
 * integer key, a singleton from ButtonLambdas or ChatComposables1, and a false flag. The fields
 * are assigned once, in numeric order, on first load of the class, and callers then read them
 * directly as shared constants.
 */
package app.ui3;

public abstract class SettingsComposables2 {
    /**
     * Declaration order sorts lambda10 right after lambda1. The static block still assigns lambda1
     * through lambda10 in sequence.
     */
    public static final a1.e_2 lambda1;
    public static final a1.e_2 lambda10;
    public static final a1.e_2 lambda2;
    public static final a1.e_2 lambda3;
    public static final a1.e_2 lambda4;
    public static final a1.e_2 lambda5;
    public static final a1.e_2 lambda6;
    public static final a1.e_2 lambda7;
    public static final a1.e_2 lambda8;
    public static final a1.e_2 lambda9;

    static {
        // Wrappers 1, 3, 4, 5 and 8 take a ButtonLambdas cancel-text-button singleton. Wrappers 2,
        // 6, 7, 9 and 10 take ChatComposables1 instances 1 to 5, in that order.
        ButtonLambdas cancelTextButtonGrey = ButtonLambdas.cancelTextButtonGrey;
        lambda1 = new a1.e_2(483636286, cancelTextButtonGrey, false);
        ChatComposables1 chatComposables1Instance1 = ChatComposables1.instance1;
        lambda2 = new a1.e_2(-2098626621, chatComposables1Instance1, false);
        ButtonLambdas cancelTextButtonRed = ButtonLambdas.cancelTextButtonRed;
        lambda3 = new a1.e_2(-524667483, cancelTextButtonRed, false);
        ButtonLambdas cancelTextButtonBlack = ButtonLambdas.cancelTextButtonBlack;
        lambda4 = new a1.e_2(-1640635609, cancelTextButtonBlack, false);
        ButtonLambdas cancelTextButtonBlue = ButtonLambdas.cancelTextButtonBlue;
        lambda5 = new a1.e_2(-2067905338, cancelTextButtonBlue, false);
        ChatComposables1 chatComposables1Instance2 = ChatComposables1.instance2;
        lambda6 = new a1.e_2(-1131461877, chatComposables1Instance2, false);
        ChatComposables1 chatComposables1Instance3 = ChatComposables1.instance3;
        lambda7 = new a1.e_2(1879131960, chatComposables1Instance3, false);
        ButtonLambdas cancelTextButtonTeal = ButtonLambdas.cancelTextButtonTeal;
        lambda8 = new a1.e_2(53426686, cancelTextButtonTeal, false);
        ChatComposables1 chatComposables1Instance4 = ChatComposables1.instance4;
        lambda9 = new a1.e_2(-512804696, chatComposables1Instance4, false);
        ChatComposables1 chatComposables1Instance5 = ChatComposables1.instance5;
        lambda10 = new a1.e_2(-462044712, chatComposables1Instance5, false);
    }
}
