/*
 * Holds thirty-one static a1.e_2 wrappers, each built exactly once in the static initializer. Each
 * wrapper takes one shared lambda instance from ScreenContentLambdas, SettingsTextKey or
 * ItemContentLambdas, an int constant that differs per field, and false. Because the fields are
 * static final, every read of a given lambdaN returns the same object for as long as the class
 * stays loaded. The class is abstract and declares no instance members, so it is reached only
 * through these static fields. To add an entry, declare a field and assign it in the static block;
 * a static final field left unassigned does not compile.
 */
package app.ui3;

public abstract class ComposeLambdaCache {
    /**
     * Field numbers match the source lambda they wrap: lambdaN here wraps the source class's
     * lambdaN, whichever of the three classes that is, so lambda6 wraps SettingsTextKey.lambda6
     * and lambda11 wraps ItemContentLambdas.lambda11.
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
    public static final a1.e_2 lambda29;
    public static final a1.e_2 lambda30;
    public static final a1.e_2 lambda31;

    static {
        // Each pair of lines reads one source lambda into a local and wraps it. The int passed
        // with it differs for every field, and the last argument is false for all thirty-one.
        final ScreenContentLambdas content1 = ScreenContentLambdas.lambda1;
        lambda1 = new a1.e_2(-975747495, content1, false);
        final ScreenContentLambdas content2 = ScreenContentLambdas.lambda2;
        lambda2 = new a1.e_2(-2054643312, content2, false);
        final ScreenContentLambdas content3 = ScreenContentLambdas.lambda3;
        lambda3 = new a1.e_2(-1582356355, content3, false);
        final ScreenContentLambdas content4 = ScreenContentLambdas.lambda4;
        lambda4 = new a1.e_2(528717755, content4, false);
        final ScreenContentLambdas content5 = ScreenContentLambdas.lambda5;
        lambda5 = new a1.e_2(-161113735, content5, false);
        // Fields 6, 7, 9, 20 to 22, 25 and 27 to 29 take SettingsTextKey lambdas; the remaining
        // ScreenContentLambdas fields are 1 to 5, 8, 10, 12, 23, 24, 26, 30 and 31.
        final SettingsTextKey content6 = SettingsTextKey.lambda6;
        lambda6 = new a1.e_2(-213769900, content6, false);
        final SettingsTextKey content7 = SettingsTextKey.lambda7;
        lambda7 = new a1.e_2(-558685645, content7, false);
        final ScreenContentLambdas content8 = ScreenContentLambdas.lambda8;
        lambda8 = new a1.e_2(1485350930, content8, false);
        final SettingsTextKey content9 = SettingsTextKey.lambda9;
        lambda9 = new a1.e_2(-1618061863, content9, false);
        final ScreenContentLambdas content10 = ScreenContentLambdas.lambda10;
        lambda10 = new a1.e_2(551434043, content10, false);
        // Fields 11 and 13 to 19 take ItemContentLambdas lambdas, so that class supplies eight of
        // the thirty-one entries.
        final ItemContentLambdas content11 = ItemContentLambdas.lambda11;
        lambda11 = new a1.e_2(-1120956606, content11, false);
        final ScreenContentLambdas content12 = ScreenContentLambdas.lambda12;
        lambda12 = new a1.e_2(-278109434, content12, false);
        final ItemContentLambdas content13 = ItemContentLambdas.lambda13;
        lambda13 = new a1.e_2(-1020597089, content13, false);
        final ItemContentLambdas content14 = ItemContentLambdas.lambda14;
        lambda14 = new a1.e_2(1450685393, content14, false);
        final ItemContentLambdas content15 = ItemContentLambdas.lambda15;
        lambda15 = new a1.e_2(1695712420, content15, false);
        final ItemContentLambdas content16 = ItemContentLambdas.lambda16;
        lambda16 = new a1.e_2(1572846337, content16, false);
        final ItemContentLambdas content17 = ItemContentLambdas.lambda17;
        lambda17 = new a1.e_2(308820685, content17, false);
        final ItemContentLambdas content18 = ItemContentLambdas.lambda18;
        lambda18 = new a1.e_2(-1801368086, content18, false);
        final ItemContentLambdas content19 = ItemContentLambdas.lambda19;
        lambda19 = new a1.e_2(1357206105, content19, false);
        final SettingsTextKey content20 = SettingsTextKey.lambda20;
        lambda20 = new a1.e_2(-813682378, content20, false);
        final SettingsTextKey content21 = SettingsTextKey.lambda21;
        lambda21 = new a1.e_2(549531394, content21, false);
        final SettingsTextKey content22 = SettingsTextKey.lambda22;
        lambda22 = new a1.e_2(1679805087, content22, false);
        final ScreenContentLambdas content23 = ScreenContentLambdas.lambda23;
        lambda23 = new a1.e_2(1656583287, content23, false);
        final ScreenContentLambdas content24 = ScreenContentLambdas.lambda24;
        lambda24 = new a1.e_2(2140631912, content24, false);
        final SettingsTextKey content25 = SettingsTextKey.lambda25;
        lambda25 = new a1.e_2(-2029179645, content25, false);
        final ScreenContentLambdas content26 = ScreenContentLambdas.lambda26;
        lambda26 = new a1.e_2(-1434848028, content26, false);
        final SettingsTextKey content27 = SettingsTextKey.lambda27;
        lambda27 = new a1.e_2(1460372371, content27, false);
        final SettingsTextKey content28 = SettingsTextKey.lambda28;
        lambda28 = new a1.e_2(1968559731, content28, false);
        final SettingsTextKey content29 = SettingsTextKey.lambda29;
        lambda29 = new a1.e_2(209199860, content29, false);
        final ScreenContentLambdas content30 = ScreenContentLambdas.lambda30;
        lambda30 = new a1.e_2(-835266276, content30, false);
        final ScreenContentLambdas content31 = ScreenContentLambdas.lambda31;
        lambda31 = new a1.e_2(243768773, content31, false);
    }
}
