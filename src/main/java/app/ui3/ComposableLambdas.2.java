package app.ui3;

/**
 * Shared composable lambda instances, created once when the class is initialized. Each pairs a
 * fixed int key with one lambda instance, and callers reuse the same object instead of allocating
 * a new one.
 */
public abstract class ComposableLambdas {
    public static final a1.e_2 lambda0 = new a1.e_2(1459300582, SettingsShapeKey.instance0, false);
    public static final a1.e_2 lambda1 = new a1.e_2(91802857, SettingsShapeKey.instance1, false);
    public static final a1.e_2 lambda2 = new a1.e_2(-241418338, ComposableSlotLambda.instance9, false);
    public static final a1.e_2 lambda3 = new a1.e_2(387826413, ComposableSlotLambda.instance10, false);
    public static final a1.e_2 lambda4 = new a1.e_2(-1371168028, ComposableSlotLambda.instance11, false);
    public static final a1.e_2 lambda5 = new a1.e_2(1065305121, SettingsShapeKey.instance2, false);
    public static final a1.e_2 lambda6 = new a1.e_2(816890494, ComposableSlotLambda.instance12, false);
    public static final a1.e_2 lambda7 = new a1.e_2(-1133123173, ComposableSlotLambda.instance13, false);
    public static final a1.e_2 lambda8 = new a1.e_2(298151550, ComposableSlotLambda.instance14, false);
    public static final a1.e_2 lambda9 = new a1.e_2(-2111440221, ComposableSlotLambda.instance7, false);
    public static final a1.e_2 lambda10 = new a1.e_2(-116810208, ComposableSlotLambda.instance8, false);
}
