/*
 * Carries one of several unrelated roles, chosen by the constructor that built the instance, and
 * keeps every role's inputs in the same seven untyped fields that later methods cast back. With
 * the y_2/k/J_2/I_2 constructor it runs one HTTP/1.1 exchange. The order is writeRequest, then h
 * for a request body, then e for the status line and headers, then c for the response body, and
 * state is a phase counter that each step checks and advances. With the address constructor, sink
 * holds the candidate proxy list and state indexes it for hasNext. The video constructor feeds
 * get, and the seven-string constructor feeds buildConnectionConfig.
 */
package net.jalvovia.codec

import android.os.Build
import android.text.TextUtils
import android.util.Range
import android.util.Size
import B.u0_2
import B.x_2
import E6.I_2
import E6.J_2
import E6.N_2
import E6.P_2
import E6.o_2
import G.n_2
import R.g_2
import W.b_2
import com.xiaomi.push.service.I0_2
import com.xiaomi.push.service.N0_2
import com.xiaomi.push.service.W_2
import com.xiaomi.push.service.XMPushService
import com.xiaomi.push.service.X_2
import com.xiaomi.push.service.c1_2
import com.xiaomi.push.service.m0_2
import app.ui.t4_2
import java.io.EOFException
import java.io.IOException
import java.net.Proxy
import java.net.URI
import java.util.Locale
import p6.A_2
import p6.D_2
import p6.E_2
import p6.f_2
import p6.q_2
import p6.s_2
import p6.y_2
import p6.z
import t6.k
import u6.e_2
import app.push3.M1_2
import app.push3.b1_2
import app.push3.i0_2
import app.push3.m3_2
import app.push3.p_2
import app.push3.q0_2

/**
 * HTTP/1.1 exchange codec that also serves as a proxy route selector, a video encoder
 * configuration resolver and a push connection configuration builder. Each constructor
 * fills the shared fields for one of these roles.
 */
class Http1Codec : u2.c_2<Any?>, u6.d_2 {

    /**
     * Shared by every role, so its type depends on the constructor: the address, a config string,
     * the y_2, or the mime type; each method casts it to the type its own role stored.
     */
    @JvmField
    val client: Any?

    @JvmField
    val connection: Any?

    @JvmField
    val source: Any?

    @JvmField
    var sink: Any? = null

    /**
     * Holds N3.e_2 in the HTTP role, the dynamic range in the video role and a plain string in the
     * config role; the address constructor points it at the initial empty proxy list.
     */
    @JvmField
    var reader: Any? = null

    @JvmField
    var postponed: Any? = null

    /**
     * In the HTTP role it is the phase (0 before the request line, 1 after headers, 2 body sink
     * open, 3 after an informational response, 4 headers read, 5 body source open); in the address
     * role it is the next proxy index; in the video role it is the input timebase.
     */
    @JvmField
    var state: Int = 0

    /**
     * Builds the proxy candidate list for address.h: a URI without a host gets only NO_PROXY, and
     * so does an empty or null result from address.g.select. Otherwise the selector's list is
     * passed through q6.b_2.y.
     */
    constructor(address: p6.a_2, routeDatabase: b1_2, call: f_2) {
        client = address
        connection = routeDatabase
        source = call
        sink = emptyList<Proxy>()
        reader = sink
        postponed = ArrayList<Any?>()
        val url: s_2 = address.h
        val uri: URI = url.j()
        val proxies: List<Proxy>
        if (uri.host == null) {
            proxies = q6.b_2.m(*arrayOf(Proxy.NO_PROXY))
        } else {
            val proxiesOrNull: List<Proxy>? = address.g.select(uri)
            proxies = if (!proxiesOrNull.isNullOrEmpty()) {
                q6.b_2.y(proxiesOrNull)
            } else {
                q6.b_2.m(*arrayOf(Proxy.NO_PROXY))
            }
        }
        sink = proxies
        state = 0
    }

    /**
     * Stores plain strings that buildConnectionConfig reads back: client goes to config.b,
     * connection to config.c, source to config.i, and sink becomes the appid for any other
     * package.
     */
    constructor(
        state: Int,
        client: String?,
        connection: String?,
        source: String?,
        sink: String?,
        reader: String?,
        postponed: String?
    ) {
        this.client = client
        this.connection = connection
        this.source = source
        this.sink = sink
        this.reader = reader
        this.postponed = postponed
        this.state = state
    }

    /**
     * Wraps source in N3.e_2 so that e can read the status line and headers through reader; state
     * starts at 0, which writeRequest requires.
     */
    constructor(client: y_2?, connection: k, source: J_2, sink: I_2) {
        this.client = client
        this.connection = connection
        this.source = source
        this.sink = sink
        reader = N3.e_2(source)
    }

    /**
     * Stores the inputs that get combines; inputTimebase goes into state, so a value of 0 makes
     * get throw.
     */
    constructor(
        mimeType: String?,
        inputTimebase: Int,
        videoSpec: g_2?,
        surfaceSize: Size?,
        videoProfile: D.f_2?,
        dynamicRange: x_2?,
        expectedFrameRateRange: Range<Int>?
    ) {
        client = mimeType
        state = inputTimebase
        connection = videoSpec
        source = surfaceSize
        sink = videoProfile
        reader = dynamicRange
        postponed = expectedFrameRateRange
    }

    companion object {

        @JvmStatic
        fun setSystemProperty(property: String?) {
            // The property name is fixed, so only the value varies; any reflection failure is
            // logged and swallowed rather than thrown.
            if (!TextUtils.isEmpty("persist.sys.mipush.utag")) {
                try {
                    m3_2.b(null, "android.os.SystemProperties")
                        .getMethod("set", String::class.java, String::class.java)
                        .invoke(null, "persist.sys.mipush.utag", property)
                } catch (e: Exception) {
                    r5.a_2.e("SystemProperties.set: $e")
                }
            }
        }
    }

    override fun a(request: A_2) {
        // The route's proxy type is read before the line is built because it decides between the
        // absolute-URL and path-only forms.
        val type = (connection as k).b.b.type()
        val builder = StringBuilder()
        builder.append(request.b)
        builder.append(' ')
        val url = request.a
        // Plain HTTP through an HTTP proxy sends the absolute URL, otherwise only path and query.
        if (!url.j && type == Proxy.Type.HTTP) {
            builder.append(url)
        } else {
            val path = url.b()
            val query = url.d()
            // For example, path "/a" with query "x=1" yields "/a?x=1", giving a line such as "GET
            // /a?x=1 HTTP/1.1".
            builder.append(if (query != null) "$path?$query" else path)
        }
        val requestLine = builder.append(" HTTP/1.1").toString()
        writeRequest(request.c, requestLine)
    }

    override fun b() {
        (sink as I_2).flush()
    }

    override fun c(response: E_2): P_2 {
        val bodySource: v6.a_2
        // Picks one body source in priority order: no body per e_2.a gives a zero-length source, a
        // chunked Transfer-Encoding gives v6.c_2, a known length gives a fixed-length source, and
        // otherwise v6.e_2 reads until the stream ends.
        if (!e_2.a(response)) {
            bodySource = newFixedLengthSource(0L)
        } else if ("chunked".equals(E_2.b("Transfer-Encoding", response), ignoreCase = true)) {
            val url = response.a.a
            // Every branch demands phase 4 (headers read) and moves to 5, so a second call for the
            // same response fails this check.
            check(state == 4) { "state: $state" }
            state = 5
            bodySource = v6.c_2(this, url)
        } else {
            val contentLength = q6.b_2.l(response)
            if (contentLength != -1L) {
                bodySource = newFixedLengthSource(contentLength)
            } else {
                // This branch is taken when q6.b_2.l returns -1, meaning there is neither a
                // chunked encoding nor a usable length; k.k() runs before the open-ended source is
                // created.
                check(state == 4) { "state: $state" }
                state = 5
                (connection as k).k()
                bodySource = v6.e_2(this)
            }
        }
        return bodySource
    }

    override fun cancel() {
        // Only acts when the k has a socket; with none, cancel does nothing.
        val socket = (connection as k).c
        if (socket != null) {
            q6.b_2.e(socket)
        }
    }

    override fun d(response: E_2): Long {
        // Mirrors the branch order of c: 0 for no body, -1 for chunked, else q6.b_2.l, which can
        // itself return -1.
        return if (!e_2.a(response)) {
            0L
        } else if ("chunked".equals(E_2.b("Transfer-Encoding", response), ignoreCase = true)) {
            -1L
        } else {
            q6.b_2.l(response)
        }
    }

    @Throws(IOException::class)
    override fun e(expectContinue: Boolean): D_2? {
        val headersReader = reader as N3.e_2
        val current = state
        // Valid after the headers are written (1), after a body sink opens (2), or after an
        // earlier informational response (3), so repeated 1xx responses can be read in a loop.
        check(current == 1 || current == 2 || current == 3) { "state: $state" }
        try {
            val line = (headersReader.c as J_2).D(headersReader.b)
            // The line's length is subtracted from headersReader.b, the value passed to D, so each
            // line shrinks what later reads are given.
            headersReader.b -= line.length.toLong()
            val statusLine: p_2 = t4_2.b(line)
            val code = statusLine.b
            val builder = D_2()
            builder.b = statusLine.c as z?
            builder.c = code
            builder.d = statusLine.d as String?
            builder.c(headersReader.i())
            // With expectContinue, a 100 returns null and leaves state unchanged so the caller can
            // send the body. Without it, 100 and 102 through 199 set state 3 to await the final
            // response. Every other code, 101 included, sets 4.
            if (expectContinue && code == 100) {
                return null
            } else if (code == 100) {
                state = 3
            } else if (code in 102 until 200) {
                state = 3
            } else {
                state = 4
            }
            return builder
        } catch (e: EOFException) {
            // An EOF while reading the status line is rethrown as an IOException that names the
            // route address.
            val address = (connection as k).b.a.h.i()
            throw IOException("unexpected end of stream on $address", e)
        }
    }

    override fun f(): k {
        return connection as k
    }

    override fun g() {
        (sink as I_2).flush()
    }

    override fun get(): Any? {
        val videoProfile = sink as D.f_2
        val profileFrameRate = videoProfile.d
        // If postponed differs from u0_2.o, the profile rate is clamped into it: range [15, 30]
        // with a profile rate of 60 resolves to 30, and a rate of 24 stays 24.
        val unspecified: Range<*>? = u0_2.o
        @Suppress("UNCHECKED_CAST")
        val expectedRange = postponed as Range<Int>?
        val frameRange: Any? = expectedRange
        val resolvedFrameRate: Int = if (frameRange != unspecified) {
            expectedRange!!.clamp(profileFrameRate)
        } else {
            profileFrameRate
        }
        String.format(
            "Resolved frame rate %dfps [Video profile frame rate: %dfps, Expected operating range: %s]",
            resolvedFrameRate,
            profileFrameRate,
            if (frameRange != unspecified) "<UNSPECIFIED>" else frameRange
        )
        n_2.c("VidEncVdPrflRslvr")
        n_2.c("VidEncVdPrflRslvr")
        val bitrateRange = (connection as g_2).c
        n_2.c("VidEncVdPrflRslvr")
        val bitDepth = (reader as x_2).b
        val surfaceSize = source as Size
        val width = surfaceSize.width
        val height = surfaceSize.height
        val profileWidth = videoProfile.e
        val profileHeight = videoProfile.f
        // The bitrate comes from b_2.c, which is given the profile's own size, frame rate and
        // bitrate alongside the surface size, the resolved frame rate, the bit depth and the
        // spec's bitrate range.
        val bitrate = b_2.c(
            videoProfile.c,
            bitDepth,
            videoProfile.h,
            resolvedFrameRate,
            videoProfile.d,
            width,
            profileWidth,
            height,
            profileHeight,
            bitrateRange
        )
        val mimeType = client as String
        val profile = videoProfile.g
        val dataSpace = b_2.a(profile, mimeType)
        val builder: i0_2 = X.c_2.a()
        builder.b = mimeType
        val inputTimebase = state
        // A timebase of 0 is treated as unset and rejected before it reaches the builder.
        if (inputTimebase == 0) {
            throw NullPointerException("Null inputTimebase")
        }
        builder.a = inputTimebase
        builder.d = surfaceSize
        builder.i = bitrate
        builder.g = resolvedFrameRate
        builder.c = profile
        builder.f = dataSpace
        return builder.i()
    }

    override fun h(request: A_2, contentLength: Long): N_2 {
        val requestSink: N_2
        if ("chunked".equals(request.c.d("Transfer-Encoding"), ignoreCase = true)) {
            check(state == 1) { "state: $state" }
            state = 2
            requestSink = v6.b_2(this)
        } else {
            if (contentLength == -1L) {
                throw IllegalStateException("Cannot stream a request body without chunked encoding or a known content length!")
            }
            check(state == 1) { "state: $state" }
            state = 2
            requestSink = o_2(this)
        }
        return requestSink
    }

    fun buildConnectionConfig(service: XMPushService): m0_2 {
        val config = m0_2(service)
        val channel: N0_2 = service.b_6()
        config.a = service.packageName
        config.b = client as String?
        config.i = source as String?
        config.c = connection as String?
        config.h = "5"
        config.d = "XMPUSH-PASS"
        var alphaBuild = 0
        config.e = false
        // Parameters are collected through f(value, key) into the StringBuilder held in b, which
        // is later stored in config.f.
        val clientParams = Z1.l_2(25)
        clientParams.f(W_2.B(), "sdk_ver")
        clientParams.f("7_9_2-C", "cpvn")
        clientParams.f(70092, "cpvc")
        val regionInfo = I0_2.a(service)
        // The country code is looked up lazily and cached in regionInfo.d, so later calls reuse
        // the stored value.
        if (TextUtils.isEmpty(regionInfo.d)) {
            regionInfo.d = I0_2.c(regionInfo.e, "mipush_country_code", "mipush_country_code.lock", regionInfo.b)
        }
        clientParams.f(regionInfo.d, "country_code")
        clientParams.f(I0_2.a(service).b(), "region")
        clientParams.f(q0_2.g("ro.miui.ui.version.name"), "miui_vn")
        clientParams.f(q0_2.r(), "miui_vc")
        clientParams.f(Build.VERSION.SDK_INT, "android_ver")
        X_2.l(service)
        clientParams.f(X_2.o(), "n_belong_to_app")
        clientParams.f(M1_2.b(service), "systemui_vc")
        clientParams.f(q0_2.x(service), "xmsf_vc")
        clientParams.f(0, "push_bundle_vc")
        r5.a_2.e("listener is null when handle checking LBS push support")
        val unsupported: Boolean = false
        clientParams.f(unsupported, "lbs_support")
        r5.a_2.e("listener is null when check callkit support")
        clientParams.f(unsupported, "callkit_support")
        val osVersionCode = q0_2.g("ro.mi.os.version.code")
        // The os_* keys are added only when the version-code property is all digits and at least
        // 1.
        if (!TextUtils.isEmpty(osVersionCode) && TextUtils.isDigitsOnly(osVersionCode) && Integer.parseInt(osVersionCode) >= 1) {
            clientParams.f(q0_2.g("ro.mi.os.version.name"), "os_vm")
            val code = q0_2.g("ro.mi.os.version.code")
            clientParams.f(
                if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) Integer.parseInt(code) else 0,
                "os_vc"
            )
            clientParams.f(q0_2.g("ro.mi.os.version.incremental"), "os_vi")
        }
        var latestCountryCode: String?
        if ("com.xiaomi.xmsf".equals(service.packageName)) {
            if (TextUtils.isEmpty(null)) {
                latestCountryCode = q0_2.g("ro.miui.region")
                if (TextUtils.isEmpty(latestCountryCode)) {
                    latestCountryCode = q0_2.g("ro.product.locale.region")
                }
            } else {
                latestCountryCode = null
            }
        } else {
            latestCountryCode = q0_2.u()
        }
        if (!TextUtils.isEmpty(latestCountryCode)) {
            clientParams.f(latestCountryCode, "latest_country_code")
        }
        val characteristics = q0_2.g("ro.build.characteristics")
        if (!TextUtils.isEmpty(characteristics)) {
            clientParams.f(characteristics, "device_ch")
        }
        val manufacturer = q0_2.g("ro.product.manufacturer")
        if (!TextUtils.isEmpty(manufacturer)) {
            clientParams.f(manufacturer, "device_mfr")
        }
        config.f = (clientParams.b as StringBuilder).toString()
        // For the hard-coded system package the appid is c1_2.a; every other package uses the
        // string stored in sink.
        val appId = if (service.packageName.equals("com.xiaomi.xmsf")) c1_2.a else sink as String?
        val extraParams = Z1.l_2(25)
        extraParams.f(appId, "appid")
        extraParams.f(Locale.getDefault().toString(), "locale")
        extraParams.f(1, "sync")
        if ("com.xiaomi.xmsf".equals(service.packageName)) {
            var isAlphaBuild = false
            try {
                // Reads a static boolean by reflection; if the class or field is absent, the
                // exception leaves the flag false, so "ab" is not sent.
                isAlphaBuild = m3_2.b(null, "miui.os.Build").getField("IS_ALPHA_BUILD").getBoolean(null)
            } catch (e: Exception) {
                // Not a MIUI build: treated as a non-alpha build.
            }
            if (isAlphaBuild) {
                alphaBuild = 1
            }
        }
        if (alphaBuild != 0) {
            extraParams.f("c", "ab")
        }
        config.g = (extraParams.b as StringBuilder).toString()
        config.k = channel
        return config
    }

    fun hasNext(): Boolean {
        // True while state still indexes into the proxy list or postponed routes remain; with the
        // list [NO_PROXY] and state 0 it is true.
        return state < (sink as List<*>).size || !(postponed as ArrayList<*>).isEmpty()
    }

    fun newFixedLengthSource(length: Long): v6.d_2 {
        // Guarded the same way as every other response-body source, so it can only follow a
        // successful e.
        check(state == 4) { "state: $state" }
        state = 5
        return v6.d_2(this, length)
    }

    /**
     * Emits the request line and each header as "name: value" with CRLF endings, then a blank
     * line; it must run first (state 0) and leaves state at 1.
     */
    fun writeRequest(headers: q_2, requestLine: String) {
        check(state == 0) { "state: $state" }
        val out = sink as I_2
        out.n(requestLine)
        out.n("\r\n")
        val size = headers.size()
        for (i in 0 until size) {
            out.n(headers.l(i))
            out.n(": ")
            out.n(headers.p(i))
            out.n("\r\n")
        }
        out.n("\r\n")
        state = 1
    }
}
