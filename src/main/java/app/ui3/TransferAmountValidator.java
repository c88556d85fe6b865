/*
 * Validates a transfer amount and then opens the matching dialog. The error is cleared first, then
 * the amount is checked against the range above 0 up to 20000, and then the wallet state decides
 * which of three dialog flags to raise.
 */
package app.ui3;

import com.belleno.app.data.model.WalletAccount;

public final class TransferAmountValidator implements O5.a_2 {

    public final double amount;

    public final S0.c0_2 errorState;

    public final S0.c0_2 walletState;

    public final S0.c0_2 verifyDialogState;

    public final S0.c0_2 setPasswordDialogState;

    public final S0.c0_2 payDialogState;

    public TransferAmountValidator(double amount, S0.c0_2 errorState, S0.c0_2 walletState, S0.c0_2 verifyDialogState, S0.c0_2 setPasswordDialogState, S0.c0_2 payDialogState) {
        this.amount = amount;
        this.errorState = errorState;
        this.walletState = walletState;
        this.verifyDialogState = verifyDialogState;
        this.setPasswordDialogState = setPasswordDialogState;
        this.payDialogState = payDialogState;
    }

    @Override
    public final Object invoke() {
        // Clearing first means a passing check leaves no earlier message behind, and each failing
        // path sets one error.
        this.errorState.setValue(null);
        double amount = this.amount;
        // Zero and negative amounts fail. 20000.0 itself passes and 20000.01 fails. A NaN amount
        // fails neither comparison and goes on to the wallet checks.
        if (amount <= 0.0d) {
            this.errorState.setValue("请输入有效金额");
        } else if (amount > 20000.0d) {
            this.errorState.setValue("单次转账不超过 ¥20,000");
        } else {
            WalletAccount walletAccount = (WalletAccount) this.walletState.getValue();
            // A null wallet opens no dialog. The checks then run in order, verification before pay
            // password, so an unverified wallet gets the verify dialog whether or not it has a
            // password.
            if (walletAccount == null) {
                this.errorState.setValue("钱包信息加载中，请稍候");
            } else if (!walletAccount.isVerified()) {
                this.verifyDialogState.setValue(Boolean.TRUE);
            } else if (!walletAccount.getHasPayPassword()) {
                this.setPasswordDialogState.setValue(Boolean.TRUE);
            } else {
                // Only a verified wallet with a pay password reaches the pay dialog. None of the
                // dialog flags are reset to false here.
                this.payDialogState.setValue(Boolean.TRUE);
            }
        }
        return B5.C_2.a;
    }
}
