/*
 * Holds five shared a1.e_2 values, each built once at class load from a fixed int, one
 * TextStyleLambdas entry and false; being abstract, the class cannot be instantiated directly.
 */
package app.ui3;

public abstract class TextStyles {
    public static final a1.e_2 headlineStyle = new a1.e_2(-1603221445, TextStyleLambdas.headline, false);
    public static final a1.e_2 titleStyle = new a1.e_2(-1879058652, TextStyleLambdas.title, false);
    public static final a1.e_2 bodyStyle = new a1.e_2(-139433541, TextStyleLambdas.body, false);
    public static final a1.e_2 labelStyle = new a1.e_2(-1140489412, TextStyleLambdas.label, false);
    public static final a1.e_2 captionStyle = new a1.e_2(-2141545283, TextStyleLambdas.caption, false);
}
