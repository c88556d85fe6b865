package app.net

/** Made-up name of retrofit2.HttpException (IdAvailabilityCheck hands it to IdentityScreens.parseErrorBody). */
typealias ApiException = retrofit2.HttpException
