/*
 * Keeps the four arguments and change flags of a TagsSection call so the call can be replayed:
 * invoke casts each one back to its parameter type and runs the call with the composer it is
 * handed.
 */
package O0;

import java.util.List;

import app.ui.FriendProfileScreens;

/**
 * Recompose blocks of composables with four arguments and their change flags, merged by R8; kind picks
 * the composable. Kind 13: FriendProfileScreens.TagsSection(remark, tags, onDismiss, onSave).
 */
@SuppressWarnings("rawtypes")
public final class TagsSectionRecompose implements kotlin.jvm.functions.Function2 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int changed;
    private final int kind;

    public TagsSectionRecompose(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 13:
                // The saved flags go to S0.i_2.N with the lowest bit set; the second invoke
                // argument is never read.
                FriendProfileScreens.TagsSection((String) first, (List) second, (O5.a_2) third, (O5.d_2) fourth,
                        (S0.o_2) composer, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind other than 13 throws and names the kind, instead of drawing nothing.
                throw new IllegalStateException("O0.TagsSectionRecompose kind " + kind);
        }
    }
}
