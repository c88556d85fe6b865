package u3;

/**
 * Recompose blocks of composables with a label, an icon, a click and their change flags, merged by
 * R8; kind picks the composable. Kind 5: app.ui.ProfileUiKt.showActionButton(label, icon, onClick).
 */
@SuppressWarnings("rawtypes")
public final class ActionButtonRecompose implements kotlin.jvm.functions.Function2 {
    private final String label;
    private final t1.f_2 icon;
    private final O5.a_2 onClick;
    private final int changed;
    private final int kind;

    public ActionButtonRecompose(String label, t1.f_2 icon, O5.a_2 onClick, int changed, int kind) {
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 5:
                app.ui.ProfileUiKt.showActionButton(S0.i_2.N(changed | 1), onClick, (S0.o_2) composer, label, icon);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("u3.ActionButtonRecompose kind " + kind);
        }
    }
}
