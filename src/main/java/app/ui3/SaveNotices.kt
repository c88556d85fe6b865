package app.ui3

import android.content.Context
import android.widget.Toast
import com.belleno.app.R
import kotlinx.coroutines.CoroutineScope

/** ImageSaver's notice, on the main thread, once the image is in the gallery (its failure's is SaveFailureToast). */
class SaveSucceededNotice(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(context, context.getString(R.string.save_success), Toast.LENGTH_SHORT).show()
    }
}
