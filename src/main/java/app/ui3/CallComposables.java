/*
 * Four shared constants, each wrapping a content lambda from ComposableLambdas3 or
 * ComposableLambdas4 with a fixed integer and false, built once when the class loads.
 */
package app.ui3;

public abstract class CallComposables {
    public static final a1.e_2 ROUTE_VOICE_BUTTON = new a1.e_2(-1862297555, ComposableLambdas4.VOICE_BUTTON_CONTENT, false);
    public static final a1.e_2 ROUTE_VIDEO_BUTTON = new a1.e_2(-1792649681, ComposableLambdas4.VIDEO_BUTTON_CONTENT, false);
    public static final a1.e_2 ROUTE_HEADER = new a1.e_2(-878568012, ComposableLambdas3.HEADER_CONTENT, false);
    public static final a1.e_2 ROUTE_FOOTER = new a1.e_2(-843744075, ComposableLambdas3.FOOTER_CONTENT, false);
}
