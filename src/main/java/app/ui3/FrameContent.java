/*
 * Holds the arguments for one FrameComponents.frame call and makes that call later, once a
 * composer is supplied, passing the stored values through unchanged apart from paddingDp.
 */
package app.ui3;

public final class FrameContent implements O5.d_2 {
    public final long backgroundColor;
    public final long contentColor;
    public final a1.e_2 content;
    public final String text;
    public final String labelText;
    public final boolean enabled;
    public final int paddingDp;
    public final int maxLines;

    public FrameContent(long backgroundColor, long contentColor, a1.e_2 content, String text, String labelText, boolean enabled, int paddingDp, int maxLines) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
        this.text = text;
        this.labelText = labelText;
        this.enabled = enabled;
        this.paddingDp = paddingDp;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        S0.o_2 composer = (S0.o_2) obj;
        ((Integer) obj2).intValue();
        // The flags come from paddingDp ORed with 1 and passed through S0.i_2.N, so 4 becomes 5;
        // the second invoke argument is unboxed and then discarded.
        changed = S0.i_2.N(this.paddingDp | 1);
        FrameComponents.frame(this.backgroundColor, this.contentColor, this.content, this.text, this.labelText, this.enabled, composer, changed, this.maxLines);
        return B5.C_2.a;
    }
}
