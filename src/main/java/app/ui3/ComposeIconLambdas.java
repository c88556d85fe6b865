/*
 * Builds twenty-eight a1.e_2 objects once, during class initialization, and exposes them as final
 * static fields for other code to read. Each one wraps a body object taken from a static field of
 * ButtonLambdas, IconSlots or ColorTokens, together with a fixed int and the flag false. Nothing
 * here changes after the static block finishes, so every read of a field returns the same
 * instance.
 */
package app.ui3;

public abstract class ComposeIconLambdas {
    /**
     * Field numbers match body numbers: lambdaN always wraps the field named lambdaNBody, though
     * the class that owns that body varies.
     */
    public static final a1.e_2 lambda1;
    public static final a1.e_2 lambda2;
    public static final a1.e_2 lambda3;
    public static final a1.e_2 lambda4;
    public static final a1.e_2 lambda5;
    public static final a1.e_2 lambda6;
    public static final a1.e_2 lambda7;
    public static final a1.e_2 lambda8;
    public static final a1.e_2 lambda9;
    public static final a1.e_2 lambda10;
    public static final a1.e_2 lambda11;
    public static final a1.e_2 lambda12;
    public static final a1.e_2 lambda13;
    public static final a1.e_2 lambda14;
    public static final a1.e_2 lambda15;
    public static final a1.e_2 lambda16;
    public static final a1.e_2 lambda17;
    public static final a1.e_2 lambda18;
    public static final a1.e_2 lambda19;
    public static final a1.e_2 lambda20;
    public static final a1.e_2 lambda21;
    public static final a1.e_2 lambda22;
    public static final a1.e_2 lambda23;
    public static final a1.e_2 lambda24;
    public static final a1.e_2 lambda25;
    public static final a1.e_2 lambda26;
    public static final a1.e_2 lambda27;
    public static final a1.e_2 lambda28;

    static {
        // Reading each body field starts initialization of its owning class if that has not run
        // yet. If ButtonLambdas, IconSlots or ColorTokens read these fields during their own
        // static setup, they would see null for any field not yet assigned here.
        ButtonLambdas body1 = ButtonLambdas.lambda1Body;
        // Nine bodies come from ButtonLambdas (1, 2, 4, 7, 8, 9, 12, 14, 26), eleven from
        // IconSlots and eight from ColorTokens. The int given with each is different for all 28
        // fields.
        lambda1 = new a1.e_2(-80857963, body1, false);
        ButtonLambdas body2 = ButtonLambdas.lambda2Body;
        lambda2 = new a1.e_2(739947411, body2, false);
        IconSlots body3 = IconSlots.lambda3Body;
        lambda3 = new a1.e_2(604551481, body3, false);
        ButtonLambdas body4 = ButtonLambdas.lambda4Body;
        lambda4 = new a1.e_2(-283736934, body4, false);
        IconSlots body5 = IconSlots.lambda5Body;
        lambda5 = new a1.e_2(1369898421, body5, false);
        IconSlots body6 = IconSlots.lambda6Body;
        lambda6 = new a1.e_2(-533010016, body6, false);
        ButtonLambdas body7 = ButtonLambdas.lambda7Body;
        lambda7 = new a1.e_2(-1488406177, body7, false);
        ButtonLambdas body8 = ButtonLambdas.lambda8Body;
        lambda8 = new a1.e_2(-181812775, body8, false);
        ButtonLambdas body9 = ButtonLambdas.lambda9Body;
        lambda9 = new a1.e_2(-860232553, body9, false);
        // ColorTokens first appears at lambda10. The block assigns the fields strictly in order
        // from 1 to 28, each right after reading its body.
        ColorTokens body10 = ColorTokens.lambda10Body;
        lambda10 = new a1.e_2(1296563954, body10, false);
        ColorTokens body11 = ColorTokens.lambda11Body;
        lambda11 = new a1.e_2(-1190129583, body11, false);
        ButtonLambdas body12 = ButtonLambdas.lambda12Body;
        lambda12 = new a1.e_2(-248511271, body12, false);
        ColorTokens body13 = ColorTokens.lambda13Body;
        lambda13 = new a1.e_2(-1124978904, body13, false);
        ButtonLambdas body14 = ButtonLambdas.lambda14Body;
        lambda14 = new a1.e_2(1483334720, body14, false);
        ColorTokens body15 = ColorTokens.lambda15Body;
        lambda15 = new a1.e_2(-324901100, body15, false);
        ColorTokens body16 = ColorTokens.lambda16Body;
        lambda16 = new a1.e_2(-1008112515, body16, false);
        ColorTokens body17 = ColorTokens.lambda17Body;
        lambda17 = new a1.e_2(-2037387364, body17, false);
        ColorTokens body18 = ColorTokens.lambda18Body;
        lambda18 = new a1.e_2(1228305083, body18, false);
        ColorTokens body19 = ColorTokens.lambda19Body;
        lambda19 = new a1.e_2(199030234, body19, false);
        IconSlots body20 = IconSlots.lambda20Body;
        lambda20 = new a1.e_2(938899229, body20, false);
        IconSlots body21 = IconSlots.lambda21Body;
        lambda21 = new a1.e_2(738824237, body21, false);
        IconSlots body22 = IconSlots.lambda22Body;
        lambda22 = new a1.e_2(-899143594, body22, false);
        IconSlots body23 = IconSlots.lambda23Body;
        lambda23 = new a1.e_2(-2026520139, body23, false);
        IconSlots body24 = IconSlots.lambda24Body;
        lambda24 = new a1.e_2(1836553462, body24, false);
        IconSlots body25 = IconSlots.lambda25Body;
        lambda25 = new a1.e_2(-189029406, body25, false);
        ButtonLambdas body26 = ButtonLambdas.lambda26Body;
        lambda26 = new a1.e_2(73633027, body26, false);
        IconSlots body27 = IconSlots.lambda27Body;
        lambda27 = new a1.e_2(1705046366, body27, false);
        IconSlots body28 = IconSlots.lambda28Body;
        lambda28 = new a1.e_2(-1687966738, body28, false);
    }
}
