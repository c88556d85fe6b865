package app.ui3;

import com.belleno.app.data.model.TransferDetail;

/** Recompose block of TransferScreenKt.TransferInfoRows (the transfer detail's card of rows), with its arguments. */
public final class TransferInfoRowsRestart implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
    private final TransferDetail detail;
    private final boolean isSender;
    private final int transferId;
    private final long cardColor;
    private final long valueColor;
    private final long labelColor;
    private final kotlin.jvm.functions.Function0 statusText;
    private final kotlin.jvm.functions.Function0 statusColor;
    private final int changed;

    public TransferInfoRowsRestart(TransferDetail detail, boolean isSender, int transferId, long cardColor, long valueColor, long labelColor,
            kotlin.jvm.functions.Function0 statusText, kotlin.jvm.functions.Function0 statusColor, int changed) {
        this.detail = detail;
        this.isSender = isSender;
        this.transferId = transferId;
        this.cardColor = cardColor;
        this.valueColor = valueColor;
        this.labelColor = labelColor;
        this.statusText = statusText;
        this.statusColor = statusColor;
        this.changed = changed;
    }

    @Override
    public kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer ignored) {
        app.ui.TransferScreenKt.TransferInfoRows(detail, isSender, transferId, cardColor, valueColor, labelColor, statusText, statusColor,
                (S0.o_2) composer, S0.i_2.N(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
