package app.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/*
 * Pages of RouteComposable's cases 4, 8 and 9, in no file (written from those calls, on the legal hub's EntryPage).
 */

/** Account deletion's page: back, and its entries (SettingsClickAction 27, 28 and 29: the agreement, the policy, the licences). */
@Composable
fun DeleteAccountScreen(onBack: () -> Unit, onNavigateToLogin: () -> Unit, onNavigateToPrivacy: () -> Unit, onNavigateToInstructions: () -> Unit) =
    EntryPage("注销账号", onBack, "用户服务协议" to onNavigateToLogin, "隐私政策" to onNavigateToPrivacy, "开源许可" to onNavigateToInstructions)

/** A file's preview: its name, and an entry that hands its url to the app that views it. */
@Composable
fun FilePreviewScreen(fileUrl: String, fileName: String, onBack: () -> Unit) {
    val context = LocalContext.current
    EntryPage(fileName, onBack, "打开文件" to {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        Unit
    })
}

/** The network's state: connected (Wi-Fi, mobile) or not. */
@Composable
fun NetworkStatusScreen(onBack: () -> Unit) {
    val manager = LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = manager.getNetworkCapabilities(manager.activeNetwork)
    val state = when {
        caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> "未连接"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "已连接 (Wi-Fi)"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "已连接 (移动网络)"
        else -> "已连接"
    }
    EntryPage("网络状态", onBack, state to {})
}
