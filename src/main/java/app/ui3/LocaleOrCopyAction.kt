/*
 * Provides one no-argument callback whose behaviour depends on which constructor built it. The
 * (context, value, state) form copies value to the clipboard and sets a notice. The (value,
 * context, state) form switches the app language. The private action field records that choice,
 * and every value other than 0 takes the copy branch.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 两种操作共用的回调：
 * - action 0：切换应用语言，保存到 SharedPreferences 并应用到 AppCompatDelegate
 * - action 1：把视频链接复制到剪贴板（label = "video_link"），并设置提示"链接已复制"
 *
 * 剪贴板服务不可用时跳过复制，提示文本仍然更新。
 *
 * @param value       action 0 时为语言代码，action 1 时为要复制的链接
 * @param statusState action 0 时为当前语言，action 1 时为提示文本
 * @param action      0 = 设语言, 1 = 复制链接
 */
class LocaleOrCopyAction private constructor (
        private val context: Context,
        private val action: Int,
        private val value: String,
        private val statusState: MutableState<String?>,
) : () -> Unit {

        /** 复制链接 */
        constructor(context: Context, value: String, statusState: MutableState<String?>) : this(context, 1, value, statusState)

        /** 切换语言 */
        constructor(value: String, context: Context, statusState: MutableState<String?>) : this(context, 0, value, statusState)

        override fun invoke() {
                when (action) {
                        0 -> {
                                val code = value
                                // Choosing the language already held in statusState returns early,
                                // so the preference is not rewritten and the locale is not
                                // reapplied.
                                if (statusState.value == code) return
                                statusState.value = code
                                context.getSharedPreferences("belleno_prefs", Context.MODE_PRIVATE).edit().putString("app_lang", code).apply()
                                // Only "en" maps to itself. Any other code, for example "ja", is
                                // stored as "ja" but applied as zh-CN.
                                val lang = if (code == "en") "en" else "zh-CN"
                                androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(
                                        androidx.core.os.LocaleListCompat.forLanguageTags(lang)
                                )
                            }
                        else -> {
                                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE)
                                // The as? cast yields null when the service is not a
                                // ClipboardManager. The copy is then skipped, but the notice below
                                // is still set.
                                val clip = cm as? android.content.ClipboardManager
                                clip?.setPrimaryClip(android.content.ClipData.newPlainText("video_link", value))
                                statusState.value = "链接已复制"
                            }
                    }
            }
}
