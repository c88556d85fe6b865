package O0;

import app.ui3.ProfileServicesKt;

/**
 * The content of the me tab's service panel (kind 1, the one that the files build; see
 * app.ui3.ProfileUiKt.ProfileScreen): its entries in the panel's border colour.
 */
public final class P1_2 implements O5.d_2 {
    private final O5.a_2 onWallet;
    private final long border;
    private final O5.a_2 onYouthMode;
    private final O5.a_2 onQrCode;
    private final O5.a_2 onSettings;
    private final O5.a_2 onHelp;
    private final O5.a_2 onFavorites;
    private final int kind;

    public P1_2(O5.a_2 onWallet, long border, O5.a_2 onYouthMode, O5.a_2 onQrCode, O5.a_2 onSettings, O5.a_2 onHelp, O5.a_2 onFavorites, int kind) {
        this.onWallet = onWallet;
        this.border = border;
        this.onYouthMode = onYouthMode;
        this.onQrCode = onQrCode;
        this.onSettings = onSettings;
        this.onHelp = onHelp;
        this.onFavorites = onFavorites;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        if ((((Integer) flags).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            ProfileServicesKt.ProfileServiceList(onWallet, onFavorites, onQrCode, onSettings, onYouthMode, onHelp, border, c, 0);
        }
        return B5.C_2.a;
    }
}
