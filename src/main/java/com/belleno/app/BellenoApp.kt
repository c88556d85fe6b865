package com.belleno.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.asr.NotificationHelper
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.SessionManager
import app.api.SigningInterceptor
import app.handlers.AppForegroundObserver
import app.handlers.CrashFilterHandler
import app.handlers.ImageCacheFactory
import app.handlers.StartupJob
import app.handlers.safeInitCoroutine
import app.ui3.SuspendCallCoroutine
import app.push2.PushManager
import app.push2.pollRegId
import app.account.ui.SocketKeepAliveStarter
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import k3.ApiBridgeInterceptor

/**
 * The Application. What collects or sends data starts in initialize(), which runs only after the
 * privacy policy (version 3) is accepted: here at start, or from the consent screen.
 */
class BellenoApp : Application(), ImageLoaderFactory {
    companion object {
        lateinit var instance: BellenoApp
    }

    private var initialized = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The API client's state: session prefs, the signing interceptor and the bridge's context.
        SessionManager.appContext = this
        SessionManager.prefs = getSharedPreferences("belleno_session", MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(this, packageManager.getPackageInfo(packageName, 0).versionName ?: "1.0")
        ApiBridgeInterceptor.appContext = this
        // NotificationHelper.isAppResumed (read by StartPermissionCheck and MiPushReceiver; set by no file)
        // follows MainActivity's resume and pause.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { if (activity is MainActivity) NotificationHelper.isAppResumed = true }
            override fun onActivityPaused(activity: Activity) { if (activity is MainActivity) NotificationHelper.isAppResumed = false }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val privacy = getSharedPreferences("belleno_privacy", MODE_PRIVATE)
        if (privacy.getBoolean("privacy_accepted", false) && privacy.getInt("privacy_accepted_version", 0) >= 3) {
            initialize()
        }
    }

    fun initialize() {
        if (initialized) return
        initialized = true
        Thread.setDefaultUncaughtExceptionHandler(CrashFilterHandler(this, Thread.getDefaultUncaughtExceptionHandler()))
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch(block = StartupJob(this, null) as suspend CoroutineScope.() -> Unit)
        // The backend reachability check; a failure only leaves a note.
        scope.launch { safeInitCoroutine() }
        // The remote app config (GET /api/app/config); a failure leaves the app as it is.
        scope.launch { runCatching { SuspendCallCoroutine() } }
        // Push and the socket's keep-alive service only for a logged-in user (the consent text:
        // push starts after consent and login); a login later starts push from AuthViewModel.
        if (SessionManager.getToken() != null) {
            PushManager.register(this)
            scope.launch { pollRegId(this@BellenoApp) }
            SocketKeepAliveStarter.startSocketKeepAlive(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .memoryCache(ImageCacheFactory(this, 0) as () -> MemoryCache?)
        .diskCache(ImageCacheFactory(this, 1) as () -> DiskCache?)
        .okHttpClient { okhttp3.OkHttpClient.Builder().addInterceptor(chat.media.MediaUrlInterceptor).build() }
        .components { add(chat.media.MediaUrlInterceptor) }
        .build()
}
