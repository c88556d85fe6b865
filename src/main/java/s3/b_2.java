package s3;

import app.account.ui.UpdateDialogKt;

/** Recompose block of UpdateDialogKt.ThemedText. */
@SuppressWarnings("rawtypes")
public final class b_2 implements kotlin.jvm.functions.Function2 {
    private final String text;
    private final boolean selected;
    private final O5.a_2 onClick;
    private final g1.r_2 modifier;
    private final boolean enabled;
    private final int changed;

    public b_2(String text, boolean selected, O5.a_2 onClick, g1.r_2 modifier, boolean enabled, int changed) {
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogKt.ThemedText(text, selected, onClick, modifier, enabled, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
