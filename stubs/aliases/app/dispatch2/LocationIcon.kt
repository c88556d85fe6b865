package app.dispatch2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn

/** Made-up name of material's location-pin icon (Icons.Filled.LocationOn), as CityPickerContent's "current location" row shows it. */
val LocationIcon get() = Icons.Filled.LocationOn
