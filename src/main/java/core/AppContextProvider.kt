package core

/** The payment-notification cache's name for the application context provider. */
typealias AppContextProvider = app.handlers.AppContextProvider
