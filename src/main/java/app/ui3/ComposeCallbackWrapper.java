/*
 * Re-entry callback for six composables that share one parameter shape: a target, two flags, a
 * click handler, the composer and a flags value. They are a status label, a task list, an item
 * row, an account card, a quote card and a transfer card. mode picks which one runs and what
 * target is cast to. The flags passed on always come from the stored changed value with its lowest
 * bit set, never from the second argument given to invoke.
 */
package app.ui3;

import com.belleno.app.data.model.ShopRFQQuoteData;
import com.belleno.app.data.model.TransferDetail;
import com.belleno.app.data.model.WalletAccount;

import java.util.List;

import app.modifier.Modifier;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.ui.AuthComposablesKt;
import app.ui.TransferScreens;
import app.ui.WalletScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackWrapper implements Function2 {
    public final int mode;
    public final Object target;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function0 onClick;
    public final int changed;

    /**
     * General constructor with the mode last; e.g. (label, a, b, onClick, changed, 0) re-runs
     * StatusLabel. Modes 0, 1, 3 and 4 arrive through here, and any other value not 2 falls to the
     * transfer card.
     */
    public ComposeCallbackWrapper(Object obj, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.onClick = function0;
        this.changed = i;
    }

    /**
     * Transfer-card constructor fixing mode 5; the flag comes before the detail, matching
     * transferCard's own parameter order.
     */
    public ComposeCallbackWrapper(boolean z, TransferDetail transferDetail, boolean z2, Function0 function0, int i) {
        this.mode = 5;
        this.primaryFlag = z;
        this.target = transferDetail;
        this.secondaryFlag = z2;
        this.onClick = function0;
        this.changed = i;
    }

    /**
     * Item-row constructor fixing mode 2; the modifier is stored in target and passed last to
     * ItemRow.
     */
    public ComposeCallbackWrapper(boolean z, boolean z2, Function0 function0, Modifier modifier, int i) {
        this.mode = 2;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.onClick = function0;
        this.target = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags; e.g. a stored 6
                // becomes 7, while a value that already has the bit, such as 7, stays 7.
                int i = ComposerKt.updateChangedFlags(this.changed | 1);
                // target must hold a String here; any other type throws ClassCastException.
                AuthComposablesKt.StatusLabel((String) this.target, this.primaryFlag, this.secondaryFlag, this.onClick, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = ComposerKt.updateChangedFlags(this.changed | 1);
                CheckInScreen.TaskList((List) this.target, this.primaryFlag, this.secondaryFlag, this.onClick, composer2, i2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = ComposerKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = this.onClick;
                Modifier modifier = (Modifier) this.target;
                ItemRowKt.ItemRow(this.primaryFlag, this.secondaryFlag, function0, modifier, composer3, i3);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i4 = ComposerKt.updateChangedFlags(this.changed | 1);
                WalletScreens.accountCard((WalletAccount) this.target, this.primaryFlag, this.secondaryFlag, this.onClick, composer4, i4);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i5 = ComposerKt.updateChangedFlags(this.changed | 1);
                RfqScreenKt.QuoteCard((ShopRFQQuoteData) this.target, this.primaryFlag, this.secondaryFlag, this.onClick, composer5, i5);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i6 = ComposerKt.updateChangedFlags(this.changed | 1);
                // Unlike the other branches, primaryFlag goes before target in this call.
                TransferScreens.transferCard(this.primaryFlag, (TransferDetail) this.target, this.secondaryFlag, this.onClick, composer6, i6);
                return Unit.INSTANCE;
            }
        }
    }
}
