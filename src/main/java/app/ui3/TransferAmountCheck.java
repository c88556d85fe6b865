package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Builds a {@link TransferAmountValidator} from Compose states for Kotlin callers, as the Function0
 * that it is: its constructor types the states, and its supertype, with mapped names (S0.c0_2, O5.a_2)
 * that Kotlin can't name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TransferAmountCheck {
    private TransferAmountCheck() {
    }

    public static Function0<Object> of(double amount, MutableState error, MutableState wallet,
            MutableState verifyDialog, MutableState setPasswordDialog, MutableState payDialog) {
        return new TransferAmountValidator(amount, (S0.c0_2) error, (S0.c0_2) wallet, (S0.c0_2) verifyDialog,
                (S0.c0_2) setPasswordDialog, (S0.c0_2) payDialog);
    }
}
