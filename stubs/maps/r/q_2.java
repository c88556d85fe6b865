package r;

import remap.Real;

/** Name map: androidx.biometric.BiometricPrompt.AuthenticationResult (only a Kotlin file names it, through the typealias). */
@Real("androidx.biometric.BiometricPrompt$AuthenticationResult")
public class q_2 {
    private q_2() { }
}
