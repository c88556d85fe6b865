package r;

import remap.Real;

/** Name map: androidx.biometric.BiometricPrompt$AuthenticationResult (its constructor is not public). */
@Real("androidx.biometric.BiometricPrompt$AuthenticationResult")
public class q_2 {
}
