package app.ui3;

/**
 * Recompose blocks of composables with six arguments and their change flags, merged by R8; kind
 * picks the composable. Kind 1: app.ui.ProfileUiKt.showConfirmDialog (the friend request's dialog).
 */
@SuppressWarnings("rawtypes")
public final class ah implements kotlin.jvm.functions.Function2 {
    private final String title;
    private final String message;
    private final kotlin.jvm.functions.Function1 onMessageChange;
    private final O5.a_2 onConfirm;
    private final O5.a_2 onDismiss;
    private final boolean submitting;
    private final int changed;
    private final int kind;

    public ah(String title, String message, kotlin.jvm.functions.Function1 onMessageChange, O5.a_2 onConfirm, O5.a_2 onDismiss, boolean submitting, int changed, int kind) {
        this.title = title;
        this.message = message;
        this.onMessageChange = onMessageChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.submitting = submitting;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 1:
                app.ui.ProfileUiKt.showConfirmDialog(title, message, onMessageChange, onConfirm, onDismiss, submitting, (S0.o_2) composer, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("app.ui3.ah kind " + kind);
        }
    }
}
