/*
 * Builds four a1.e_2 objects once, during class initialization. lambda1 and lambda2 wrap bodies
 * from ComposableSlotLambda, and lambda3 and lambda4 wrap bodies from SettingsShapeKey, each with
 * its own int and the flag false.
 */
package app.ui3;

public abstract class ComposeTextLambdas {
    public static final a1.e_2 lambda1;
    public static final a1.e_2 lambda2;
    public static final a1.e_2 lambda3;
    public static final a1.e_2 lambda4;

    static {
        ComposableSlotLambda body1 = ComposableSlotLambda.lambda1Body;
        lambda1 = new a1.e_2(-216794412, body1, false);
        ComposableSlotLambda body2 = ComposableSlotLambda.lambda2Body;
        lambda2 = new a1.e_2(-565282538, body2, false);
        SettingsShapeKey body3 = SettingsShapeKey.lambda3Body;
        lambda3 = new a1.e_2(-658079789, body3, false);
        SettingsShapeKey body4 = SettingsShapeKey.lambda4Body;
        lambda4 = new a1.e_2(868552423, body4, false);
    }
}
