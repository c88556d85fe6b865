package app.task

import okhttp3.ConnectionPool as A_2
import home.MainTab
import java.util.Objects
import java.util.concurrent.TimeUnit
import app.api.ApiInterceptor
import app.api.ServerHost
import app.api.SessionManager
import k3.ApiBridgeInterceptor
import okhttp3.Dispatcher as m_2
import okhttp3.OkHttpClient.Builder as x_2
import okhttp3.OkHttpClient as y_2
import okhttp3.Protocol as z
import app.ui.compose.CircleType as MomentVisibility

/** Creates one of several shared values, selected by [kind]. */
class ClientFactory(
    @JvmField val kind: Int
) : () -> Any? {
    /**
     * Kinds 1 to 3 return null; 7, 23, 27 and unknown kinds return Unit.
     *
     * Kinds 0, 4-6 and 15-19 were library lambdas that R8 merged into this class (Compose and
     * kotlinx internals under obfuscated names, which the libraries keep themselves), and 20-21
     * built clients from classes that no file holds; no caller creates those kinds, so they are
     * left out here.
     */
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                return null
            }
            2 -> {
                return null
            }
            3 -> {
                return null
            }
            7 -> {
                return Unit
            }
            8 -> {
                return true
            }
            9 -> {
                // Kinds 9 and 10 differ only in the client: 9 uses mainClient, 10 uses
                // lightClient.
                val builder = retrofit2.Retrofit.Builder()
                builder.baseUrl(ServerHost.url("https://api.example/"))
                val client = SessionManager.apiClient.value as y_2?
                Objects.requireNonNull(client, "client == null")
                builder.client(client!!)
                val factory = SessionManager.converterFactory
                Objects.requireNonNull(factory, "factory == null")
                builder.addConverterFactory(factory)
                return builder.build()
            }
            10 -> {
                val builder = retrofit2.Retrofit.Builder()
                builder.baseUrl(ServerHost.url("https://api.example/"))
                val client = SessionManager.uploadClient.value as y_2?
                Objects.requireNonNull(client, "client == null")
                builder.client(client!!)
                val factory = SessionManager.converterFactory
                Objects.requireNonNull(factory, "factory == null")
                builder.addConverterFactory(factory)
                return builder.build()
            }
            11 -> {
                // This client has 4 and 6 second limits and nothing else configured.
                val builder = x_2()
                val timeUnit = TimeUnit.SECONDS
                builder.connectTimeout(4L, timeUnit)
                builder.readTimeout(6L, timeUnit)
                return builder.build()
            }
            12 -> {
                val firstInterceptor = ApiInterceptor(0)
                val secondInterceptor = ApiInterceptor(1)
                // R8 folded the dispatcher's two limits into calls whose values are lost; its
                // defaults stay.
                val dispatcher = m_2()
                val pool = A_2(16, 5, TimeUnit.MINUTES)
                val builder = x_2()
                builder.dispatcher(dispatcher)
                builder.connectionPool(pool)
                builder.retryOnConnectionFailure(true)
                // Interceptors are registered in call order. Logging is added only when
                // configured, between the auth and error interceptors.
                builder.addInterceptor(firstInterceptor)
                builder.addInterceptor(secondInterceptor)
                // NetworkModule's header interceptor is the one that adds the token
                // (SessionManager.authInterceptor) and its auth interceptor the one that answers
                // a 401 (SessionManager.headerInterceptor): the two files name them the other way.
                builder.addInterceptor(SessionManager.authInterceptor)
                builder.addInterceptor(SessionManager.headerInterceptor)
                val loggingInterceptor = SessionManager.loggingInterceptor
                if (loggingInterceptor != null) {
                    builder.addInterceptor(loggingInterceptor)
                }
                // The signing interceptor stands where NetworkModule's error interceptor stood, and
                // the /v1 bridge, the one interceptor built here without arguments, where its
                // ResponseInterceptor() stood: last, so the uploads of kind 13 pass it too.
                SessionManager.signingInterceptor?.let { builder.addInterceptor(it) }
                builder.addInterceptor(ApiBridgeInterceptor())
                val timeUnit = TimeUnit.SECONDS
                // Limits are 6, 45 and 45 seconds, and 60 seconds for b.
                builder.connectTimeout(6L, timeUnit)
                builder.readTimeout(45L, timeUnit)
                builder.writeTimeout(45L, timeUnit)
                builder.callTimeout(60L, timeUnit)
                return builder.build()
            }
            13 -> {
                // This starts from mainClient's settings, so the cast throws if it is null.
                // Everything it has is kept except what is overridden here.
                val builder = (SessionManager.apiClient.value as y_2).newBuilder()
                builder.connectTimeout(30L, TimeUnit.SECONDS)
                val timeUnit = TimeUnit.MINUTES
                builder.readTimeout(10L, timeUnit)
                builder.writeTimeout(10L, timeUnit)
                builder.callTimeout(15L, timeUnit)
                // Only HTTP/1.1 is offered.
                builder.protocols(listOf(z.HTTP_1_1))
                // The upload hosts are verified by the platform's verifier.
                builder.hostnameVerifier(javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier())
                // The progress interceptor is appended after the inherited ones and only on this
                // client.
                builder.addNetworkInterceptor(SessionManager.uploadInterceptor)
                return builder.build()
            }
            14 -> {
                val builder = x_2()
                // HTTP/1.1 only, with 6, 75 and 20 second limits.
                builder.protocols(listOf(z.HTTP_1_1))
                val timeUnit = TimeUnit.SECONDS
                builder.connectTimeout(6L, timeUnit)
                builder.readTimeout(75L, timeUnit)
                builder.writeTimeout(20L, timeUnit)
                return builder.build()
            }
            22 -> {
                return S0.i_2.C(false)
            }
            23 -> {
                return Unit
            }
            24 -> {
                val builder = x_2()
                val timeUnit = TimeUnit.SECONDS
                builder.connectTimeout(8L, timeUnit)
                builder.readTimeout(12L, timeUnit)
                return builder.build()
            }
            25 -> {
                return S0.i_2.C(0)
            }
            26 -> {
                // The names are in MainTab declaration order.
                return S0.i_2.C(MainTab.entries.map { it.name })
            }
            27 -> {
                return Unit
            }
            28 -> {
                return S0.i_2.C(MomentVisibility.FRIENDS)
            }
            else -> {
                return Unit
            }
        }
    }
}
