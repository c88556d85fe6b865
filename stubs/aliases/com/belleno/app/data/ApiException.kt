package com.belleno.app.data

/** Made-up name of retrofit2.HttpException (RegisterCoroutine hands it to AuthViewModel.extractErrorMessage). */
typealias ApiException = retrofit2.HttpException
