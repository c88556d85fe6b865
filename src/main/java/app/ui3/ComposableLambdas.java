/*
 * Holds nineteen static a1.e_2 objects, each made from an int literal, a lambda instance taken
 * from SettingsLambdas, SettingsTextKey, SettingsShapeKey or ComposableSlotLambda, and false. They
 * are built once during class initialization, and callers read these same objects through the
 * fields.
 */
package app.ui3;

// Shared composable lambda instances, each created once with its own key
public abstract class ComposableLambdas {
    /**
     * All nineteen int literals in this class are distinct, so a new entry needs a value not
     * already used here.
     */
    public static final a1.e_2 titleLambda = new a1.e_2(-476352399, SettingsLambdas.TITLE, false);
    public static final a1.e_2 bodyLambda = new a1.e_2(1218963365, SettingsTextKey.BODY, false);
    public static final a1.e_2 subtitleLambda = new a1.e_2(-1856686002, SettingsLambdas.SUBTITLE, false);
    public static final a1.e_2 footerLambda = new a1.e_2(1624227075, SettingsTextKey.FOOTER, false);
    public static final a1.e_2 dividerLambda = new a1.e_2(-1123720020, SettingsTextKey.DIVIDER, false);
    public static final a1.e_2 iconLambda = new a1.e_2(-1080481016, SettingsTextKey.ICON, false);
    public static final a1.e_2 badgeLambda = new a1.e_2(-962889010, SettingsLambdas.BADGE, false);
    public static final a1.e_2 emptyLambda = new a1.e_2(1344408554, SettingsTextKey.EMPTY, false);

    /**
     * The numbered fields don't follow the order of the instances they wrap: lambda2 to lambda8
     * take ComposableSlotLambda instances 9 to 14 with SettingsShapeKey.instance2 at lambda5,
     * while lambda9 and lambda10 take instances 7 and 8.
     */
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
