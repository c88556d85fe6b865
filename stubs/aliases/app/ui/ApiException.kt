package app.ui

/** Made-up name of retrofit2.HttpException (PasswordLoginTask hands it to IdentityScreens.parseErrorBody). */
typealias ApiException = retrofit2.HttpException
