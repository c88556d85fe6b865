/*
 * A static table of eleven composable lambda wrappers built in the class initialiser. Each
 * combines a constant integer key, a singleton from ComposableSlotLambda or SettingsShapeKey, and
 * a false flag. Callers read the fields directly, so each wrapper is created once per class load
 * and shared by every use.
 */
package app.ui3;

public abstract class ScreenComposables {
    /**
     * The fields are declared in name-sorted order (1, 10, 11, 2, ...). The static block below
     * assigns each exactly once, in numeric order.
     */
    public static final a1.e_2 lambda1;
    public static final a1.e_2 lambda10;
    public static final a1.e_2 lambda11;
    public static final a1.e_2 lambda2;
    public static final a1.e_2 lambda3;
    public static final a1.e_2 lambda4;
    public static final a1.e_2 lambda5;
    public static final a1.e_2 lambda6;
    public static final a1.e_2 lambda7;
    public static final a1.e_2 lambda8;
    public static final a1.e_2 lambda9;

    static {
        ComposableSlotLambda composableSlotLambdaInstance17 = ComposableSlotLambda.instance17;
        lambda1 = new a1.e_2(-1328838848, composableSlotLambdaInstance17, false);
        ComposableSlotLambda composableSlotLambdaInstance18 = ComposableSlotLambda.instance18;
        lambda2 = new a1.e_2(847508357, composableSlotLambdaInstance18, false);
        ComposableSlotLambda composableSlotLambdaInstance19 = ComposableSlotLambda.instance19;
        lambda3 = new a1.e_2(-1446161106, composableSlotLambdaInstance19, false);
        ComposableSlotLambda composableSlotLambdaInstance20 = ComposableSlotLambda.instance20;
        lambda4 = new a1.e_2(672889869, composableSlotLambdaInstance20, false);
        ComposableSlotLambda composableSlotLambdaInstance21 = ComposableSlotLambda.instance21;
        lambda5 = new a1.e_2(-1503026452, composableSlotLambdaInstance21, false);
        // Entries 6, 9, 10 and 11 wrap SettingsShapeKey constants rather than ComposableSlotLambda
        // instances. The wrapper type and the false flag are the same either way.
        SettingsShapeKey settingsShapeKey0Shape0 = SettingsShapeKey.shape0;
        lambda6 = new a1.e_2(1423930670, settingsShapeKey0Shape0, false);
        ComposableSlotLambda composableSlotLambdaInstance22 = ComposableSlotLambda.instance22;
        lambda7 = new a1.e_2(1741009519, composableSlotLambdaInstance22, false);
        ComposableSlotLambda composableSlotLambdaInstance23 = ComposableSlotLambda.instance23;
        lambda8 = new a1.e_2(-1396425487, composableSlotLambdaInstance23, false);
        SettingsShapeKey settingsShapeKey0Shape1 = SettingsShapeKey.shape1;
        lambda9 = new a1.e_2(-1070488650, settingsShapeKey0Shape1, false);
        SettingsShapeKey settingsShapeKey0Shape2 = SettingsShapeKey.shape2;
        lambda10 = new a1.e_2(-491722505, settingsShapeKey0Shape2, false);
        SettingsShapeKey settingsShapeKey0Shape3 = SettingsShapeKey.shape3;
        lambda11 = new a1.e_2(-852616433, settingsShapeKey0Shape3, false);
    }
}
