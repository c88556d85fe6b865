/*
 * Holds ten static a1.e_2 values built once at class initialisation. Each is made from a fixed int
 * key, content taken from AnalyticsTracker or ContentLambdas, and false. ContentSwitcher's kind 0
 * reads lambda7 from here.
 */
package app.ui2;

public abstract class LambdaHolder {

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

    static {
        // lambda1, 2, 6, 9 and 10 take content from AnalyticsTracker, and lambda3, 4, 5, 7 and 8
        // take it from ContentLambdas. Each field has its own key.
        lambda1 = new a1.e_2(-1754826160, AnalyticsTracker.holderContent1, false);
        lambda2 = new a1.e_2(1740157945, AnalyticsTracker.holderContent2, false);
        lambda3 = new a1.e_2(1441915327, ContentLambdas.holderContent3, false);
        lambda4 = new a1.e_2(1540609984, ContentLambdas.holderContent4, false);
        lambda5 = new a1.e_2(1467025406, ContentLambdas.holderContent5, false);
        lambda6 = new a1.e_2(-2122570727, AnalyticsTracker.holderContent6, false);
        lambda7 = new a1.e_2(739148767, ContentLambdas.holderContent7, false);
        lambda8 = new a1.e_2(1027968157, ContentLambdas.holderContent8, false);
        lambda9 = new a1.e_2(-2127403528, AnalyticsTracker.holderContent9, false);
        lambda10 = new a1.e_2(-199651192, AnalyticsTracker.holderContent10, false);
    }
}
