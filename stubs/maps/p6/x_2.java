package p6;

import java.util.concurrent.TimeUnit;
import remap.Real;

/**
 * Name map: okhttp3.OkHttpClient.Builder (R8 named the kept methods in alphabetical order). Its
 * fields a, b and f (dispatcher, connection pool, retry flag) are written by the callers, while the
 * real class only has setters for them: those writes cannot be renamed and are not mapped.
 */
@Real("okhttp3.OkHttpClient$Builder")
public final class x_2 {
    public x_2() { throw null; }

    @Real("addInterceptor") public x_2 a(okhttp3.Interceptor interceptor) { throw null; }

    @Real("callTimeout") public x_2 b(long timeout, TimeUnit unit) { throw null; }

    @Real("connectTimeout") public x_2 c(long timeout, TimeUnit unit) { throw null; }

    @Real("readTimeout") public x_2 e(long timeout, TimeUnit unit) { throw null; }

    @Real("writeTimeout") public x_2 f(long timeout, TimeUnit unit) { throw null; }
}
