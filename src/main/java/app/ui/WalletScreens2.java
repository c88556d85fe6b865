package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.belleno.app.data.model.WalletAccount;
import com.belleno.app.data.model.WalletTransaction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The wallet screen's composables (WalletScreenKt.kt) under the class name and argument order that
 * the compiled callers use: the screens take the changed flags first, then the back action, the
 * composer and the navigation handler. SecuritySettings and TransactionRow keep their names on the
 * JVM (@JvmName), so that Java reaches them with their Color arguments.
 */
public final class WalletScreens2 {
    private WalletScreens2() {
    }

    /** The back arrow of the screens' top bars. */
    public static ImageVector getArrowBackIcon() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public static void WalletScreen(int changed, Function0 onBack, Composer composer, Function1 onNavigate) {
        WalletScreenKtKt.WalletScreen(onBack, onNavigate, composer, changed);
    }

    @SuppressWarnings("unchecked")
    public static void WalletMenuPanel(int changed, Function0 onDismiss, Composer composer, Function1 onRedeem) {
        WalletScreenKtKt.WalletMenuPanel(onDismiss, onRedeem, composer, changed);
    }

    public static void BalanceCard(WalletAccount account, boolean verified, String verifyStatus, long balanceCache, Composer composer, int changed) {
        WalletScreenKtKt.BalanceCard(account, verified, verifyStatus, balanceCache, composer, changed);
    }

    /** The security card (pay password, biometrics); its colours come as the packed longs of Compose's Color. */
    @SuppressWarnings("unchecked")
    public static void SecuritySettings(WalletAccount account, boolean enabled, Function1 onChangeBiometric, long bgColor,
            long textColor, long subColor, long tint, Function0 onOpenPassword, Composer composer, int changed) {
        WalletScreenKtKt.SecuritySettings(account, enabled, onChangeBiometric, bgColor, textColor, subColor, tint, onOpenPassword, composer, changed);
    }

    /** One transaction row; its colours come as the packed longs of Compose's Color. */
    @SuppressWarnings("unchecked")
    public static void TransactionRow(WalletTransaction transaction, long textColor, long timeColor, long tint, Function0 onClick,
            Composer composer, int changed) {
        WalletScreenKtKt.TransactionRow(transaction, textColor, timeColor, tint, onClick, composer, changed);
    }

    /** The quick actions (recharge, transfer, ...); its colours come as the packed longs of Compose's Color. */
    @SuppressWarnings("unchecked")
    public static void QuickActionGrid(boolean enabled, long bgColor, long textColor, long subColor, long tint, Function1 onAction,
            Composer composer, int changed) {
        WalletScreenKtKt.QuickActionGrid(enabled, bgColor, textColor, subColor, tint, onAction, composer, changed);
    }

    public static void RealNameStatus(String status, Composer composer, int changed) {
        WalletScreenKtKt.RealNameStatus(status, composer, changed);
    }
}
