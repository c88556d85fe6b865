/*
 * Two-argument composable callback that forwards five captured values to
 * AuthComposablesKt.labeledField for type 0, or to AuthScreens.passwordField for any other type,
 * and returns unit.
 */
package app.ui3;

import app.ui.AuthComposablesKt;
import kotlin.jvm.functions.Function1;

public final class ContentPairAction implements O5.d_2 {
    public final int type;
    public final String label;
    public final Function1 onSelect;
    public final String hint;
    public final boolean enabled;
    public final O5.a_2 onClick;
    public final int changed;

    /**
     * type is the last constructor argument, after changed.
     */
    public ContentPairAction(String label, Function1 onSelect, String hint, boolean enabled, O5.a_2 onClick, int changed, int type) {
        this.type = type;
        this.label = label;
        this.onSelect = onSelect;
        this.hint = hint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches use the second argument only by unboxing it, which throws if it is null or
        // not an Integer.
        switch (type) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) object;
                    ((Integer) object2).intValue();
                    // Bit 1 is ORed into the stored changed flags before S0.i_2.N, e.g. 4 becomes
                    // 5.
                    int changedFlags = S0.i_2.N(changed | 1);
                    AuthComposablesKt.labeledField(label, onSelect, hint, enabled, onClick, composer, changedFlags);
                    return B5.C_2.a;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) object;
                    ((Integer) object2).intValue();
                    int changedFlags = S0.i_2.N(changed | 1);
                    AuthScreens.passwordField(label, onSelect, hint, enabled, onClick, composer, changedFlags);
                    return B5.C_2.a;
                }
        }
    }
}
