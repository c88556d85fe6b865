/*
 * Holds five composable lambdas built once at class initialization and shared through static
 * fields. The first two wrap ChatComposables entries, the third wraps
 * ComposableSlotLambda.INSTANCE, and the last two wrap SettingsTextKey entries. Each lambda gets
 * its own numeric key and the same false flag.
 */
package app.ui3;

import app.lambda.ComposableLambda;

public abstract class ComposableSingletonsB {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;

    static {
        ChatComposables chatComposables = ChatComposables.LAMBDA_1;
        lambda1 = new ComposableLambda(-688353791, false, chatComposables);
        ChatComposables chatComposables2 = ChatComposables.LAMBDA_2;
        lambda2 = new ComposableLambda(2100171211, false, chatComposables2);
        ComposableSlotLambda composableSlotLambda = ComposableSlotLambda.INSTANCE;
        lambda3 = new ComposableLambda(-379019119, false, composableSlotLambda);
        SettingsTextKey settingsTextKey = SettingsTextKey.LAMBDA_4;
        lambda4 = new ComposableLambda(-2105270230, false, settingsTextKey);
        SettingsTextKey settingsTextKey2 = SettingsTextKey.LAMBDA_5;
        lambda5 = new ComposableLambda(-504104183, false, settingsTextKey2);
    }
}
