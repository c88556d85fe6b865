/*
 * Shows a long toast on appContext. When errorFlag is set it shows a timeout message. Otherwise it
 * shows the response message, or a generic failure text when that message is null or blank.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import com.belleno.app.R
import com.belleno.app.data.model.ApiResponse
import kotlin.jvm.internal.Ref

fun showErrorToast(errorFlag: Ref.BooleanRef, context: Context, response: ApiResponse<*>, appContext: Context) {
    val msg = if (errorFlag.element) { context.getString(R.string.error_network_timeout) } else { response.message?.takeIf { !it.isBlank() } ?: context.getString(R.string.error_request_failed) }
    Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show()
}
