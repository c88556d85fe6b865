/*
 * Replays one TransferScreenKt.TransferInfoRows call with the arguments captured at construction,
 * passing the composer it is invoked with.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import com.belleno.app.data.model.TransferDetail;
import app.ui.TransferScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransferDetailContent implements Function2 {
    public final TransferDetail $transfer;
    public final boolean $isGroup;
    public final int $background;
    public final long $timestamp;
    public final long $avatar;
    public final long $meta;
    public final Function0<Unit> $onAccept;
    public final Function0<Unit> $onReject;
    public final int $$changed;

    public TransferDetailContent(TransferDetail transferDetail, boolean z, int i, long j, long j2, long j3, Function0<Unit> function0, Function0<Unit> function02, int i2) {
        this.$transfer = transferDetail;
        this.$isGroup = z;
        this.$background = i;
        this.$timestamp = j;
        this.$avatar = j2;
        this.$meta = j3;
        this.$onAccept = function0;
        this.$onReject = function02;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is set on the stored $$changed before S0.i_2.N, so 0 reaches it as 1 and 4 as 5.
        // The other arguments go through in constructor order.
        TransferScreenKt.TransferInfoRows(this.$transfer, this.$isGroup, this.$background, this.$timestamp, this.$avatar, this.$meta, this.$onAccept, this.$onReject, (S0.o_2) composer, S0.i_2.N(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
