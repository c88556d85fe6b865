package app.media

/** The call ring launcher's name for ServiceStarter. */
typealias ForegroundServiceStarter = ServiceStarter
