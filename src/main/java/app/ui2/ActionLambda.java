/*
 * Adapts a two-argument invoke to one of three composable calls, chosen by kind. Kind 0 goes to
 * FieldTagSpec.TagItem, kind 1 to FieldTagSpec.TagChip, and any other value to
 * ProfileScreenKt.CollectionDetailScreen. Each branch forwards the stored $changed, content and
 * body together with the composer and recomputed flags, then returns B5.C_2.a.
 */
package app.ui2;

import app.video.ProfileScreenKt;

public final class ActionLambda implements O5.d_2 {
    public final O5.a_2 content;

    public final O5.d_2 body;

    public final int $changed;

    public final int defaultFlags;
    
    public final int kind;

    /**
     * Always sets kind to 2, so instances built with this constructor take the default branch and
     * call CollectionDetailScreen.
     */
    public ActionLambda(int $changed, O5.a_2 content, O5.d_2 body, int defaultFlags) {
        this.kind = 2;
        this.$changed = $changed;
        this.content = content;
        this.body = body;
        this.defaultFlags = defaultFlags;
    }

    public ActionLambda(O5.a_2 content, O5.d_2 body, int $changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.body = body;
        this.$changed = $changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object selection, Object payload) {
        int kind = this.kind;
        S0.o_2 composer = (S0.o_2) selection;
        // The payload's value is never read, but the cast and the intValue or getClass call below
        // throw when it is null or not an Integer.
        Integer changed = (Integer) payload;

        switch (kind) {
            case 0: {
                changed.intValue();
                int flags = S0.i_2.N(defaultFlags | 1);
                O5.a_2 content = this.content;
                O5.d_2 body = this.body;
                FieldTagSpec.TagItem($changed, flags, content, body, composer);
                return B5.C_2.a;
            }
            case 1: {
                changed.getClass();
                int flags2 = S0.i_2.N(defaultFlags | 1);
                O5.d_2 body2 = this.body;
                FieldTagSpec.TagChip($changed, flags2, this.content, body2, composer);
                return B5.C_2.a;
            }
            default: {
                changed.intValue();
                int flags3 = S0.i_2.N(defaultFlags | 1);
                ProfileScreenKt.CollectionDetailScreen($changed, flags3, this.content, this.body, composer);
                return B5.C_2.a;
            }
        }
    }
}
