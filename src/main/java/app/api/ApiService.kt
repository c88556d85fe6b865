package app.api

/** The app's Retrofit API under the name some screens use for it. */
typealias ApiService = BellenoApi
