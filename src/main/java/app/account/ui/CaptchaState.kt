package app.account.ui

/** The states of the request gate's slider captcha (CaptchaUi.kt), as its screen draws them. */
sealed class CaptchaState {
    /** No puzzle yet: the spinner shows and the slider can't be dragged. */
    object CaptchaIdle : CaptchaState()

    /** A puzzle is on screen and the slider may be dragged. */
    object CaptchaReady : CaptchaState()

    /** The dropped offset is being checked. */
    object CaptchaVerifying : CaptchaState()

    /** The check passed; the gate lets the waiting request go on. */
    object CaptchaPassed : CaptchaState()

    /** The check failed; the same puzzle may be tried again. */
    class CaptchaFailure(val message: String) : CaptchaState()

    /** No puzzle could be loaded; the message is the retry target. */
    class CaptchaLoadError(val message: String) : CaptchaState()
}
