/*
 * Keeps the five arguments of one TransferDetailCard call so the card can be drawn again with
 * them. Each invoke hands the stored values back to TransferDetailCard with the given composer.
 */
package app.ui3;

import com.belleno.app.data.model.TransferDetail;

/** Recompose block of TransferScreenKt.TransferDetailCard (the transfer detail's header), with its arguments. */
public final class TransferDetailCardRestart implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
    private final boolean loading;
    private final TransferDetail detail;
    private final boolean isSender;
    private final kotlin.jvm.functions.Function0 onBack;
    private final int changed;

    public TransferDetailCardRestart(boolean loading, TransferDetail detail, boolean isSender, kotlin.jvm.functions.Function0 onBack, int changed) {
        this.loading = loading;
        this.detail = detail;
        this.isSender = isSender;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer ignored) {
        // The Integer argument is ignored; the stored changed value, with its lowest bit set, is
        // what goes on.
        app.ui.TransferScreenKt.TransferDetailCard(loading, detail, isSender, onBack, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
