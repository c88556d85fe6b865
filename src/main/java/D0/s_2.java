package D0;

import app.account.ui.UpdateDialogKt;
import com.belleno.app.data.model.AppVersionInfo;

/**
 * Recompose blocks of composables with three arguments and their change flags, merged by R8;
 * kind picks the composable. Kind 12: UpdateDialogKt.UpdateDialog(info, onUpdate, onDismiss).
 */
@SuppressWarnings("rawtypes")
public final class s_2 implements kotlin.jvm.functions.Function2 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int changed;
    private final int kind;

    public s_2(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 12:
                UpdateDialogKt.UpdateDialog((AppVersionInfo) first, (O5.a_2) second, (O5.a_2) third,
                        (S0.o_2) composer, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("D0.s_2 kind " + kind);
        }
    }
}
