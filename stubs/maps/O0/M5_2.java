package O0;

import remap.Real;

/** Name map: androidx.compose.material3.SnackbarData (the data a SnackbarHost's snackbar lambda receives). */
@Real("androidx.compose.material3.SnackbarData")
public interface M5_2 extends androidx.compose.material3.SnackbarData {
}
