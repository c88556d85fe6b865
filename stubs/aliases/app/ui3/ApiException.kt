package app.ui3

/** Made-up name of retrofit2.HttpException (updateBellenoId hands it to IdentityScreens.parseErrorBody). */
typealias ApiException = retrofit2.HttpException
