package app.task

import A1.A_2
import R1.B_2
import app.task.d_2
import e1.w_2
import home.MainTab
import i0.E0_2
import i0.X_2
import java.util.Objects
import java.util.concurrent.TimeUnit
import network.HostVerifier
import network.NetworkModule
import network.ResponseInterceptor
import network.SimpleInterceptor
import p6.m_2
import p6.x_2
import p6.y_2
import p6.z
import support.ClientHolder
import support.RequestInterceptor
import ui.MomentVisibility

/** Creates one of several shared values, selected by [kind]. */
class ClientFactory(
    @JvmField val kind: Int
) : O5.a_2 {
    /**
     * Kinds 1 to 3 return null; 7, 23, 27 and unknown kinds return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return d_2(LinkedHashMap())
            }
            1 -> {
                return null
            }
            2 -> {
                return null
            }
            3 -> {
                return null
            }
            4 -> {
                val observer = w_2(B_2(19))
                // e() runs before the observer is handed out.
                observer.e()
                return observer
            }
            5 -> {
                return X_2.a
            }
            6 -> {
                return E0_2()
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
                val builder = o5.b_2(3)
                builder.l("https://api.example/")
                val client = NetworkModule.mainClient.value as y_2?
                Objects.requireNonNull(client, "client == null")
                builder.a = client
                val factory = NetworkModule.converterFactory
                val factories = builder.c as ArrayList<Any?>
                Objects.requireNonNull(factory, "factory == null")
                factories.add(factory)
                return builder.n()
            }
            10 -> {
                val builder = o5.b_2(3)
                builder.l("https://api.example/")
                val client = NetworkModule.lightClient.value as y_2?
                Objects.requireNonNull(client, "client == null")
                builder.a = client
                val factory = NetworkModule.converterFactory
                val factories = builder.c as ArrayList<Any?>
                Objects.requireNonNull(factory, "factory == null")
                factories.add(factory)
                return builder.n()
            }
            11 -> {
                // This client has 4 and 6 second limits and nothing else configured.
                val builder = x_2()
                val timeUnit = TimeUnit.SECONDS
                builder.c(4L, timeUnit)
                builder.e(6L, timeUnit)
                return y_2(builder)
            }
            12 -> {
                val firstInterceptor = SimpleInterceptor(0)
                val secondInterceptor = SimpleInterceptor(1)
                val dispatcher = m_2()
                dispatcher.f()
                dispatcher.g()
                val pool = A_2(16, TimeUnit.MINUTES)
                val builder = x_2()
                builder.a = dispatcher
                builder.b = pool
                builder.f = true
                // Interceptors are registered in call order. Logging is added only when
                // configured, between the auth and error interceptors.
                builder.a(firstInterceptor)
                builder.a(secondInterceptor)
                builder.a(NetworkModule.headerInterceptor)
                builder.a(NetworkModule.authInterceptor)
                val loggingInterceptor = NetworkModule.loggingInterceptor
                if (loggingInterceptor != null) {
                    builder.a(loggingInterceptor)
                }
                builder.a(NetworkModule.errorInterceptor)
                builder.a(ResponseInterceptor())
                val timeUnit = TimeUnit.SECONDS
                // Limits are 6, 45 and 45 seconds, and 60 seconds for b.
                builder.c(6L, timeUnit)
                builder.e(45L, timeUnit)
                builder.f(45L, timeUnit)
                builder.b(60L, timeUnit)
                return y_2(builder)
            }
            13 -> {
                // This starts from mainClient's settings, so the cast throws if it is null.
                // Everything it has is kept except what is overridden here.
                val builder = (NetworkModule.mainClient.value as y_2).a()
                builder.c(30L, TimeUnit.SECONDS)
                val timeUnit = TimeUnit.MINUTES
                builder.e(10L, timeUnit)
                builder.f(10L, timeUnit)
                builder.b(15L, timeUnit)
                // Only HTTP/1.1 is offered.
                builder.d(listOf(z.HTTP_1_1))
                val verifier = HostVerifier()
                // builder.A is reset whenever n is replaced by an unequal verifier.
                if (verifier != builder.n) {
                    builder.A = null
                }
                builder.n = verifier
                // The progress interceptor is appended after the inherited ones and only on this
                // client.
                builder.d.add(NetworkModule.progressInterceptor)
                return y_2(builder)
            }
            14 -> {
                val builder = x_2()
                // HTTP/1.1 only, with 6, 75 and 20 second limits.
                builder.d(listOf(z.HTTP_1_1))
                val timeUnit = TimeUnit.SECONDS
                builder.c(6L, timeUnit)
                builder.e(75L, timeUnit)
                builder.f(20L, timeUnit)
                return y_2(builder)
            }
            15 -> {
                return m6.B_2.b
            }
            16 -> {
                return m6.u_2.b
            }
            17 -> {
                return m6.r_2.b
            }
            18 -> {
                return m6.y_2.b
            }
            19 -> {
                return m6.g_2.b
            }
            20 -> {
                val builder = x_2()
                val timeUnit = TimeUnit.SECONDS
                builder.c(15L, timeUnit)
                builder.e(30L, timeUnit)
                builder.f = true
                builder.a(RequestInterceptor.instance)
                return y_2(builder)
            }
            21 -> {
                // This starts from ClientHolder's client, so the cast throws if it is null, then
                // overrides its limits to 6, 8 and 10 seconds.
                val builder = (ClientHolder.client.value as y_2).a()
                val timeUnit = TimeUnit.SECONDS
                builder.c(6L, timeUnit)
                builder.e(8L, timeUnit)
                builder.b(10L, timeUnit)
                return y_2(builder)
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
                builder.c(8L, timeUnit)
                builder.e(12L, timeUnit)
                return y_2(builder)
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
