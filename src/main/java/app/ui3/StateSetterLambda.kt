/*
 * Provides a single-argument callback whose fixed kind decides what happens to the argument. Most
 * kinds cast it to one type and store it in target. Some kinds store only conditionally, and kind
 * 26 ignores the argument. Kind 24 instead reads target as a list of strings and emits one
 * LazyColumn item per entry.
 */
package app.ui3

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.Moment

/**
 * 按 kind 分派的回调：多数 kind 把参数写入 target 状态；
 * kind 24 在 LazyColumn 中为 target 列表的每一项生成条目。
 */
class StateSetterLambda(
        private val kind: Int,
        private val target: MutableState<Any?>,
) : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
                val value = p1
                // An argument of the wrong type for its kind throws ClassCastException. Kinds not
                // listed fall through to the String branch.
                when (kind) {
                        9 -> target.value = value as WebView
                        24 -> {
                                val list1 = target.value as List<String>
                                (value as LazyListScope).items(
                                    list1.size,
                                    null,
                                    ListIndexLambda(list1, 12),
                                    a1.e_2(802480018, ListItemLambda(list1, 5), true),
                                )
                            }
                        11 -> target.value = value as BridgeAlert
                        21 -> target.value = value as Moment
                        // Kind 12 skips a null argument. Kind 8 skips an empty string, but a null
                        // argument throws on its cast.
                        12 -> if (value != null) target.value = value as Uri
                        8 -> if ((value as String).isNotEmpty()) target.value = value
                        26 -> target.value = true
                        // 这两种 kind 允许写入 null
                        19, 20 -> target.value = value as String?
                        22 -> target.value = value as String
                        16, 17, 18 -> target.value = value as String
                        else -> target.value = value as String
                    }
            }
    }
