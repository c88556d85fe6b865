package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the face-liveness check of the real-name form. The liveness service (a vendor SDK
 * and its camera flow) is not rebuilt, so the check can't be passed here: the overlay says so,
 * leaves verifySuccess as it is (the real-name gate stays closed) and closes on its button.
 */
@Composable
fun FaceVerifyOverlay(
    verifyStep: MutableIntState,
    isSubmitting: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    verifyToken: MutableState<String?>,
    realName: MutableState<String>,
    idNumber: MutableState<String>,
    showFaceVerify: MutableState<Boolean>,
    verifySuccess: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
) {
    Column(
        Modifier.fillMaxSize().background(Color(0xF0101418)).padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("人脸核验服务不可用", color = Color.White)
        Button(onClick = {
            showFaceVerify.value = false
            errorMessage.value = "人脸核验服务不可用"
        }) { Text("关闭") }
    }
}
