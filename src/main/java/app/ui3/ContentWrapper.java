/*
 * Stores arguments for one of two screen functions and calls it when invoked with a composer and
 * an Integer. The constructor used fixes kind: the title-first one sets 0 and leads to
 * LoginScreens.verifyCodeField, and the enabled-first one sets 1 and leads to
 * FaceAuthUi.FaceAuthContent. Both targets take the same argument order, so only the choice of
 * constructor decides which one is drawn.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class ContentWrapper implements O5.d_2 {
    public final int kind;
    public final String title;
    public final Function1 onClick;
    public final int size;
    public final boolean enabled;
    public final O5.a_2 content;
    public final int flags;

    public ContentWrapper(String title, Function1 onClick, int size, boolean enabled, O5.a_2 content, int flags) {
        this.kind = 0;
        this.title = title;
        this.onClick = onClick;
        this.size = size;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    public ContentWrapper(boolean enabled, String title, int size, Function1 onClick, O5.a_2 content, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.title = title;
        this.size = size;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the FaceAuthUi path; since only the two constructors set
        // kind, it is always 0 or 1 here.
        switch (this.kind) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    ((Integer) obj2).intValue();
                    // The low bit of flags is set before S0.i_2.N, so a stored flags of 4 goes in
                    // as 5; the default branch does the same.
                    int changed = S0.i_2.N(this.flags | 1);
                    String title = this.title;
                    Function1 onClick = this.onClick;
                    int size = this.size;
                    boolean enabled = this.enabled;
                    LoginScreens.verifyCodeField(size, changed, this.content, composer, title, onClick, enabled);
                    return B5.C_2.a;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = S0.i_2.N(this.flags | 1);
                    boolean enabled = this.enabled;
                    String title = this.title;
                    int size = this.size;
                    Function1 onClick = this.onClick;
                    FaceAuthUi.FaceAuthContent(size, changed, this.content, composer, title, onClick, enabled);
                    return B5.C_2.a;
                }
        }
    }
}
