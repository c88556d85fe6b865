package app.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The loading spinner of [size] dp. */
@Composable
fun LoadingAnimation(size: Int) {
    CircularProgressIndicator(Modifier.size(size.dp))
}
