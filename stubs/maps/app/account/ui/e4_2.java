package app.account.ui;

import remap.Real;

/** Name map: androidx.biometric.BiometricPrompt$AuthenticationCallback. */
@Real("androidx.biometric.BiometricPrompt$AuthenticationCallback")
public abstract class e4_2 extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    /**
     * These bodies throw, unlike the library's empty default callbacks.
     */
    @Real("onAuthenticationError") public void a(int errorCode, CharSequence errString) { throw null; }

    @Real("onAuthenticationSucceeded") public void b(r.q_2 result) { throw null; }
}
