package app.api

/** Made-up name of retrofit2.HttpException (the callers hand it to AuthViewModel.extractErrorMessage). */
typealias ApiException = retrofit2.HttpException
