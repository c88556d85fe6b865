/*
 * Holds three composable lambda wrappers created once at class initialisation. Each pairs a fixed
 * integer key with a shared lambda singleton and a false flag.
 */
package app.ui3;

public abstract class ChatComposables2 {
    public static final a1.e_2 firstLambda;
    public static final a1.e_2 secondLambda;
    public static final a1.e_2 thirdLambda;

    static {
        ChatComposables1 chatComposables1Instance0 = ChatComposables1.instance0;
        firstLambda = new a1.e_2(414305583, chatComposables1Instance0, false);
        ButtonLambdas accountOutlinedButton = ButtonLambdas.accountOutlinedButton;
        secondLambda = new a1.e_2(-1157275934, accountOutlinedButton, false);
        ButtonLambdas cancelTextButtonPink = ButtonLambdas.cancelTextButtonPink;
        thirdLambda = new a1.e_2(-1068141965, cancelTextButtonPink, false);
    }
}
