/*
 * Click handler for the login screen's mode controls. Every branch first calls l1.l_2.a on the
 * navigator, then clears the auth view model's error, then writes to mutableState. Modes 0 and 1
 * write Boolean.TRUE, mode 3 writes LoginMode.BellenoIdPassword and mode 4 writes
 * LoginMode.PhoneCode. Mode 2 and any other value write LoginMode.PhonePassword. The same field
 * therefore holds either a flag state or a login-mode state, depending on the mode the caller
 * chose.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.chat2.AuthViewModel;

public final class LoginModeSetter implements Function0 {
    public final int mode;
    public final l1.l_2 appNavigator;
    public final AuthViewModel authViewModel;
    /**
     * Must hold a value type matching the mode: Boolean for modes 0 and 1, LoginMode otherwise.
     */
    public final MutableState mutableState;

    /**
     * Keeps the navigator, view model and state as given; mode only picks the branch when invoke
     * runs.
     */
    public LoginModeSetter(l1.l_2 appNavigator, AuthViewModel authViewModel, MutableState mutableState, int mode) {
        this.mode = mode;
        this.appNavigator = appNavigator;
        this.authViewModel = authViewModel;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final MutableState mutableState = this.mutableState;
        final AuthViewModel authViewModel = this.authViewModel;
        final l1.l_2 appNavigator = this.appNavigator;
        switch (this.mode) {
            case 0: {
                l1.l_2.a(appNavigator);
                authViewModel.clearError();
                List codes = LoginScreens.INSTANCE.getCountryCodes();
                mutableState.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                l1.l_2.a(appNavigator);
                authViewModel.clearError();
                List codes = LoginScreens.INSTANCE.getCountryCodes();
                mutableState.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                l1.l_2.a(appNavigator);
                authViewModel.clearError();
                LoginMode selected = LoginMode.PhonePassword;
                List codes = LoginScreens.INSTANCE.getCountryCodes();
                mutableState.setValue(selected);
                break;
            }
            case 3: {
                l1.l_2.a(appNavigator);
                authViewModel.clearError();
                LoginMode selected = LoginMode.BellenoIdPassword;
                List codes = LoginScreens.INSTANCE.getCountryCodes();
                mutableState.setValue(selected);
                break;
            }
            case 4: {
                l1.l_2.a(appNavigator);
                authViewModel.clearError();
                LoginMode selected = LoginMode.PhoneCode;
                List codes = LoginScreens.INSTANCE.getCountryCodes();
                mutableState.setValue(selected);
                break;
            }
            default: {
                l1.l_2.a(appNavigator);
                authViewModel.clearError();
                LoginMode selected = LoginMode.PhonePassword;
                List codes = LoginScreens.INSTANCE.getCountryCodes();
                mutableState.setValue(selected);
                break;
            }
        }
        return unit;
    }
}
