/*
 * Two-argument composable body that reruns ProfileScreenKt.VideoWorkGrid with the stored list,
 * content and changed bits. The composer comes from the first argument, and the second is unboxed
 * but ignored.
 */
package app.video;

import java.util.List;

public final class ContentRetryLambda implements O5.d_2 {
    public final int kind;
    public final List items;
    public final O5.d_2 content;
    public final int changed;

    public ContentRetryLambda(int changed, int kind, O5.d_2 content, List items) {
        super();
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        S0.o_2 composer = (S0.o_2) object;
        ((Integer) object2).intValue();
        switch (kind) {
            case 0: {
                // Sets bit 0 of the stored changed value before passing it through S0.i_2.N; for
                // example, 6 becomes 7. Kind 0 and every other kind make the same call.
                int updatedChanged = S0.i_2.N(this.changed | 1);
                ProfileScreenKt.VideoWorkGrid(this.items, this.content, composer, updatedChanged);
                return B5.C_2.a;
            }
            default: {
                int updatedChanged = S0.i_2.N(this.changed | 1);
                ProfileScreenKt.VideoWorkGrid(this.items, this.content, composer, updatedChanged);
                return B5.C_2.a;
            }
        }
    }
}
