package app.asr

/** The encrypted store and ROM checks of [BellenoHelper], under the name that its callers use. */
typealias SecurePreferences = BellenoHelper
