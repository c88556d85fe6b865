package app.store

/** The local store that SessionManager can hold; nothing in the app reads it. */
class LocalStore
