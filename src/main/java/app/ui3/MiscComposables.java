/*
 * Holds one composable lambda wrapper, created once at class load from
 * ComposableSlotLambda.instance24 and a fixed key.
 */
package app.ui3;

public abstract class MiscComposables {
    public static final a1.e_2 lambda;

    static {
        ComposableSlotLambda composableSlotLambdaInstance24 = ComposableSlotLambda.instance24;
        lambda = new a1.e_2(-70372725, composableSlotLambdaInstance24, false);
    }
}
