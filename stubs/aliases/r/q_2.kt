package r

typealias q_2 = androidx.biometric.BiometricPrompt.AuthenticationResult
