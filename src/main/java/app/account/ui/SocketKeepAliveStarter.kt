/*
 * Starts SocketKeepAliveService from the application context, but only while SessionManager holds
 * a token. On API 26 and later the start goes through ServiceStarter's foreground start, and
 * earlier versions use startService. Any Exception from either start is swallowed, so callers get
 * no signal that the service did not start.
 */
package app.account.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import app.api.SessionManager
import app.media.ServiceStarter
import com.belleno.app.services.SocketKeepAliveService

/**
 * Socket Keep Alive Service 启动器
 */
object SocketKeepAliveStarter {

    /**
     * 启动 Socket Keep-Alive Service
     * 
     * @param context 上下文（会自动转换为 ApplicationContext）
     */
    fun startSocketKeepAlive(context: Context) {
        // 检查用户是否已登录
        if (SessionManager.getToken() == null) {
            return
        }

        val applicationContext = context.applicationContext
        val intent = Intent(
            applicationContext,
            SocketKeepAliveService::class.java
        )

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceStarter.startForegroundService(applicationContext, intent)
            } else {
                applicationContext.startService(intent)
            }
        } catch (e: Exception) {
            // 启动失败时忽略
        }
    }
}
