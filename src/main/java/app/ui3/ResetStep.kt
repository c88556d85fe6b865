package app.ui3

/**
 * The password reset's steps (written from AuthActions kind 1 and AccountScreenLambda kind 1, which
 * read them by ordinal): the phone, the code, the new password, success (AuthCardContent's `AuthStep.SUCCESS`, ordinal 3).
 */
enum class ResetStep { PHONE, CODE, NEW_PWD, SUCCESS }
