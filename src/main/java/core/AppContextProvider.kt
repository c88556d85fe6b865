package core

/** The payment-notification cache's name for the application context provider. */
typealias AppContextProvider = k4.AppContextProvider
