package app.ui3;

/**
 * Recompose block of TransferScreenKt.TransferDetailScreen. TransferScreen builds it as
 * ComposeCallbackWrapper(transferId, onBack, changed, 5), another R8 group under the name of
 * app/ui3/ComposeCallbackWrapper.java, whose constructors take other arguments.
 */
public final class TransferDetailScreenRestart implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
    private final int transferId;
    private final kotlin.jvm.functions.Function0 onBack;
    private final int changed;

    public TransferDetailScreenRestart(int transferId, kotlin.jvm.functions.Function0 onBack, int changed) {
        this.transferId = transferId;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer ignored) {
        app.ui.TransferScreenKt.TransferDetailScreen(transferId, onBack, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
