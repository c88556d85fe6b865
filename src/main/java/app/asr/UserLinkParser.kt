package app.asr

/** The scanner's name for the Youzi link parser (app/chat/SwitchLambda.kt reads a scanned code's lookup key through it). */
typealias UserLinkParser = YouziLinkParser
