package D0;

/**
 * Recompose blocks of composables with a modifier, a content lambda and their change flags, merged
 * by R8; kind picks the composable. Kind 5: app.ui.ProfileUiKt.showSection(modifier, content).
 */
@SuppressWarnings("rawtypes")
public final class ProfileSectionRecompose implements kotlin.jvm.functions.Function2 {
    private final g1.r_2 modifier;
    private final a1.e_2 content;
    private final int changed;
    private final int kind;

    public ProfileSectionRecompose(g1.r_2 modifier, a1.e_2 content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 5:
                app.ui.ProfileUiKt.showSection(S0.i_2.N(changed | 1), (S0.o_2) composer, content, modifier);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("D0.ProfileSectionRecompose kind " + kind);
        }
    }
}
