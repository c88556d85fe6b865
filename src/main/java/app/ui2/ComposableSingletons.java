/*
 * Builds four static a1.e_2 values once, at class initialisation. Each is made from a fixed int
 * key, a content object read from AnalyticsTracker or ContentLambdas, and false.
 */
package app.ui2;

public abstract class ComposableSingletons {

    public static final a1.e_2 lambda1;

    public static final a1.e_2 lambda2;

    public static final a1.e_2 lambda3;

    public static final a1.e_2 lambda4;

    static {
        // The fields are final, so every reader gets these same four instances; lambda1 and
        // lambda2 take AnalyticsTracker content, lambda3 and lambda4 take ContentLambdas content.
        AnalyticsTracker content1 = AnalyticsTracker.singletonsContent1;
        lambda1 = new a1.e_2(1909016960, content1, false);
        AnalyticsTracker content2 = AnalyticsTracker.singletonsContent2;
        lambda2 = new a1.e_2(251908703, content2, false);
        ContentLambdas content3 = ContentLambdas.singletonsContent3;
        lambda3 = new a1.e_2(-371641545, content3, false);
        ContentLambdas content4 = ContentLambdas.singletonsContent4;
        lambda4 = new a1.e_2(1852578542, content4, false);
    }
}
