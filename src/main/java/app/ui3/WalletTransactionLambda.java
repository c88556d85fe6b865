/*
 * Composable wrapper that forwards one WalletTransaction, three long values and a callback to
 * WalletScreens2.TransactionRow, so that composable can be called again with the same arguments.
 */
package app.ui3;

import app.ui.WalletScreens2;
import com.belleno.app.data.model.WalletTransaction;

public final class WalletTransactionLambda implements O5.d_2 {
    /**
     * The constructor parameters j, j2 and j3 fill amount, balance and timestamp in that order,
     * and the same order is used in the TransactionRow call.
     */
    public final long amount,balance,timestamp;

    public final O5.a_2 callback;

    public final WalletTransaction transaction;

    public final int flags;

    public WalletTransactionLambda(WalletTransaction transaction, long j, long j2, long j3, O5.a_2 function0, int i) {

        this.transaction = transaction;
        this.amount = j;
        this.balance = j2;
        this.timestamp = j3;
        this.callback = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        S0.o_2 n = (S0.o_2) composer;
        ((Integer) changed).intValue();
        // The changed argument is only unboxed. The stored flags with bit 0 set go through
        // S0.i_2.N, so 2 becomes 3.
        int updatedFlags = S0.i_2.N(this.flags | 1);
        WalletTransaction items= this.transaction;
        long x= this.amount;
        long y =this.balance;
        long v=this.timestamp;
        O5.a_2 list = this.callback;
        WalletScreens2.TransactionRow(items, x ,y ,v,list, n, updatedFlags);
        return B5.C_2.a;
    }
}
