package app.ui3

/**
 * The login form's modes, in the order their ordinals are read (0 phone + password, 1 phone + SMS
 * code, 2 Belleno ID + password).
 */
enum class LoginMode { PhonePassword, PhoneCode, BellenoIdPassword }
