/*
 * Shows a progress spinner centred in a full-width column padded by 24 dp, with an optional
 * message below it; the default null message gives the spinner alone.
 */
package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A centred spinner, with the given text under it when there is one. */
@Composable
fun LoadingView(message: String? = null) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CircularProgressIndicator()
        // With a null message the column has one child, so spacedBy adds no 8 dp gap under the
        // spinner.
        if (message != null) Text(message)
    }
}
