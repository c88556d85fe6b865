package r3;

/**
 * Recompose blocks of composables with two strings and their change flags, merged by R8; kind picks
 * the composable. Kind 15: app.ui.ProfileUiKt.showInfoItem(label, value).
 */
@SuppressWarnings("rawtypes")
public final class InfoItemRecompose implements kotlin.jvm.functions.Function2 {
    private final int changed;
    private final int kind;
    private final String first;
    private final String second;

    public InfoItemRecompose(int changed, int kind, String first, String second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 15:
                app.ui.ProfileUiKt.showInfoItem(first, second, (S0.o_2) composer, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("r3.InfoItemRecompose kind " + kind);
        }
    }
}
