/*
 * Sends one two-argument callback to one of thirty screen-level composables, chosen by the kind
 * fixed at construction. invoke casts its left argument to S0.o_2. Each branch passes the stored
 * target unchanged, with that composer and a flags value built from the stored changed field with
 * bit 0 set, and returns B5.C_2.a. The incoming Integer is only null-checked and never affects
 * which call is made or what it receives.
 */
package app.ui.compose;

import app.ui.AccountScreens;
import app.ui.CircleScreensKt;
import app.ui.ContactScreens;
import app.ui.MusicShareScreens;
import app.ui.SettingsScreens;
import app.ui.WalletScreens;

import app.ui3.BalanceScreens;
import app.ui3.CheckInScreen;
import app.ui3.ColorScreens;
import app.ui3.IdentityScreens;
import app.ui3.RealNameScreensKt;
import app.ui3.RfqScreenKt;
import app.ui3.ShopScreensKt;

/**
 * All fields are final. Every branch receives the same O5.a_2 target, so kind is the only thing
 * that varies which function runs.
 */
public final class DispatchLambda implements O5.d_2 {
    /**
     * This is never passed on raw; invoke always ORs in 1 and hands the result to S0.i_2.N.
     */
    public final int changed;
    public final O5.a_2 target;
    /**
     * Values 0 to 28 select their own case. Anything else, including negatives, reaches the
     * default branch.
     */
    public final int kind;

    /**
     * The arguments arrive as changed, kind, target, which differs from the field declaration
     * order.
     */
    public DispatchLambda(int changed, int kind, O5.a_2 target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        int kind = this.kind;
        S0.o_2 composer = (S0.o_2) left;
        // A null right argument survives this cast and fails only inside the chosen branch, with a
        // NullPointerException from intValue or getClass.
        Integer changed = (Integer) right;
        switch (kind) {
            case 0: {
                // Calling intValue here or getClass in other branches only forces a null check;
                // the number itself is dropped either way.
                changed.intValue();
                // A stored 4 reaches N as 5, while a stored 5 stays 5 because its bit 0 is already
                // set.
                int count = S0.i_2.N(this.changed | 1);
                CircleScreensKt.backScaffold(this.target, composer, count);
                return B5.C_2.a;
            }
            case 1: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                // The same target object is passed on every invocation, so any state it holds
                // carries over between calls.
                IdentityScreens.ChangeIdScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 2: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                ContactScreens.ContactListScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 3: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                WalletScreens.phoneRechargeScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 4: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                CircleScreensKt.circleScaffold(this.target, composer, count);
                return B5.C_2.a;
            }
            case 5: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                CheckInScreen.LevelScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 6: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                ColorScreens.ColorPickerScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 7: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                MusicShareScreens.showMusicShareScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 8: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                BalanceScreens.BalanceScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 9: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                RealNameScreensKt.showTopBar(this.target, composer, count);
                return B5.C_2.a;
            }
            case 10: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                RealNameScreensKt.showResubmitButton(this.target, composer, count);
                return B5.C_2.a;
            }
            case 11: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                AccountScreens.AccountScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 12: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                AccountScreens.AccountDetailScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 13: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                // Branches 13 to 24 all go to SettingsScreens members. Each receives only the
                // target, composer and flags, so a settings composable needing more parameters
                // cannot be routed through this class.
                SettingsScreens.LanguageSettingsSection(this.target, composer, count);
                return B5.C_2.a;
            }
            case 14: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.RingtoneSettings(this.target, composer, count);
                return B5.C_2.a;
            }
            case 15: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.AccountSecurityContent(this.target, composer, count);
                return B5.C_2.a;
            }
            case 16: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.OpenSourceLicenses(this.target, composer, count);
                return B5.C_2.a;
            }
            case 17: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.StorageSummary(this.target, composer, count);
                return B5.C_2.a;
            }
            case 18: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.ChatFontSizeSection(this.target, composer, count);
                return B5.C_2.a;
            }
            case 19: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.PrivacySettingsScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 20: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.PhoneMigrationContent(this.target, composer, count);
                return B5.C_2.a;
            }
            case 21: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.PrivacySettingsSection(this.target, composer, count);
                return B5.C_2.a;
            }
            case 22: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.StoragePreview(this.target, composer, count);
                return B5.C_2.a;
            }
            case 23: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.VipMembershipScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 24: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.AboutScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 25: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.UserCard(this.target, composer, count);
                return B5.C_2.a;
            }
            case 26: {
                changed.getClass();
                int count = S0.i_2.N(this.changed | 1);
                SettingsScreens.UserCard(this.target, composer, count);
                return B5.C_2.a;
            }
            case 27: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                // Branches 27 and 28 unbox with intValue while most settings branches use
                // getClass; the choice does not change the call made.
                ShopScreensKt.CouponListScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            case 28: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                ShopScreensKt.MerchantApplyScreen(this.target, composer, count);
                return B5.C_2.a;
            }
            default: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                // This branch handles kind 29 and also any out-of-range kind. A wrong kind
                // therefore renders MyCompanyScreen instead of failing.
                RfqScreenKt.MyCompanyScreen(this.target, composer, count);
                return B5.C_2.a;
            }
        }
    }
}
