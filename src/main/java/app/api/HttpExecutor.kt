package app.api

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The plain HTTP client of the calls that don't go through the API service (no bridge, no signing). */
object HttpExecutor {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(8, TimeUnit.SECONDS).readTimeout(12, TimeUnit.SECONDS).build()
    }
}
