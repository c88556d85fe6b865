/*
 * Shows a full-screen Compose overlay for choosing a place. On entry it either reads the device's
 * last known location or asks for location permission, and the permission callback then does the
 * same read. A set of remembered state holders drives the UI: the location with its name and code,
 * the permission flag, the search query, the results, and two loading flags. They decide which
 * message the top area shows and which branch the results area shows. A chosen place goes out
 * through onPick, either via LocationShareAction for the current location or as a raw Address from
 * a result row. System back and the header button both go to onDismiss.
 */
package app.ui2

import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import app.task.ClientFactory
import app.ui.theme.AppColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

val lazyValue = lazy(ClientFactory(24))

@Composable
fun LocationPicker(
    onDismiss: () -> Unit,
    onPick: (Any?) -> Unit,
) {
    // Captured once and used later inside IO work to get the LocationManager, so the fetch can run
    // after this composition pass.
    val context = LocalContext.current
    // The scope is tied to this composable, so launched fetches and search jobs are cancelled when
    // the picker leaves composition.
    val scope = rememberCoroutineScope()
    // The current fix. It stays null until a fetch returns one; null keeps the
    // use-current-location button disabled and leads the top area to its fallback message.
    val location = remember { mutableStateOf<Location?>(null) }
    // The name and code are cleared to null before every fetch and are handed to
    // LocationShareAction with the location. While the name is null, the top area shows a fixed
    // fallback label.
    val locationName = remember { mutableStateOf<String?>(null) }
    val locationCode = remember { mutableStateOf<String?>(null) }
    // The flag starts true if either fine or coarse access is already held; a checkSelfPermission
    // result of 0 is PERMISSION_GRANTED. Both permissions are checked because either one is enough
    // for the providers queried below.
    val permissionGranted = remember { mutableStateOf(
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0)
    }
    val searchQuery = remember { mutableStateOf("") }
    val results = remember { mutableStateOf<List<Address>>(emptyList()) }
    val isLoading = remember { mutableStateOf(false) }
    // isFetching covers the last-known-location read. isLoading covers the results area only, so
    // the two spinners and messages are independent.
    val isFetching = remember { mutableStateOf(false) }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        val granted = grants.values.any { it }
        permissionGranted.value = granted
        if (granted) {
            // The callback runs outside composition, so the read is launched on the remembered
            // scope. It repeats the LaunchedEffect read so that a first-time grant also fills the
            // location.
            scope.launch {
                isFetching.value = true
                locationName.value = null
                locationCode.value = null
                // The blocking LocationManager calls run on the IO dispatcher, and the result is
                // assigned back on the caller's context, where the state is updated.
                location.value = withContext(Dispatchers.IO) {
                    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    try {
                        // getProviders(true) lists only enabled providers. The first non-null
                        // cached fix, in that list's order, wins. If no provider has a cached fix,
                        // the result is null.
                        manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
                    } catch (e: SecurityException) {
                        // If the permission is revoked between the check and the call, the read
                        // throws SecurityException. It is then treated like having no fix.
                        null
                    }
                }
                // The flag is cleared after the assignment, so the top area switches straight from
                // the fetching message to the location or the failure message.
                isFetching.value = false
            }
        }
    }

    // Read the current location, or ask for the permission first
    LaunchedEffect(Unit) {
        // The Unit key makes this run once per entry into composition. The flag is read as it
        // stands then; later grants are handled by the launcher callback instead.
        if (permissionGranted.value) {
            isFetching.value = true
            locationName.value = null
            locationCode.value = null
            location.value = withContext(Dispatchers.IO) {
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                try {
                    manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
                } catch (e: SecurityException) {
                    null
                }
            }
            isFetching.value = false
        } else {
            // Both permissions are requested together, and the callback above decides the outcome.
            permissionLauncher.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
        }
    }

    // This intercepts system back while the picker is composed, so it closes the overlay instead
    // of the host screen.
    BackHandler {
        onDismiss()
    }

    // zIndex raises this Box above its siblings in the same parent, and the full-size opaque
    // background hides what lies beneath.
    Box(modifier = Modifier.fillMaxSize().zIndex(10f).background(AppColors.background())) {
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // Header with back button
            Row(
                modifier = Modifier.fillMaxWidth().background(AppColors.surface()).padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = onDismiss) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColors.textPrimary())
                }
                // The two equal-weight spacers share the free width. The fixed 56 dp spacer on the
                // right roughly balances the back button on the left, which keeps the title near
                // the centre.
                Spacer(modifier = Modifier.weight(1f))
                Text("\u4f4d\u7f6e", color = AppColors.textPrimary(), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(56.dp))
            }
            HorizontalDivider(thickness = 0.5.dp, color = AppColors.divider())

            Box(
                modifier = Modifier.fillMaxWidth().height(160.dp).background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFF60A5FA).copy(alpha = 0.15f),
                            Color(0xFF158471).copy(alpha = 0.25f)
                        )
                    )
                )
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(Icons.Filled.LocationOn, contentDescription = null, modifier = Modifier.size(44.dp), tint = Color(0xFFEF4444))
                    Spacer(modifier = Modifier.height(8.dp))
                    // The checks run in priority order: no permission, then fetching, then a known
                    // location, then the failure message. For example, a granted permission with a
                    // finished fetch that returned null falls to the last branch.
                    if (!permissionGranted.value) {
                        // Permission request hint
                        Text("\u672a\u6388\u4e88\u5b9a\u4f4d\u6743\u9650", color = AppColors.textSecondary(), fontSize = 13.sp)
                        Spacer(modifier = Modifier.height(4.dp))
                        // This lets the user ask again after a denial. The same launcher and
                        // callback are reused, so a grant here also starts the fetch.
                        TextButton(onClick = {
                            permissionLauncher.launch(
                                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                            )
                        }) {
                            Text("\u8bf7\u6c42\u5b9a\u4f4d", fontSize = 13.sp)
                        }
                    } else if (isFetching.value) {
                        // Loading indicator
                        Text("\u6b63\u5728\u83b7\u53d6\u5f53\u524d\u4f4d\u7f6e...", color = AppColors.textSecondary(), fontSize = 13.sp)
                    } else if (location.value != null) {
                        // Current location display
                        Text(
                            text = locationName.value ?: "\u6211\u7684\u4f4d\u7f6e",
                            modifier = Modifier.padding(horizontal = 24.dp),
                            color = AppColors.textPrimary(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The code line appears only when it has visible text, so a blank code
                        // leaves no empty gap. The check also ensures the !! below never sees
                        // null.
                        if (!locationCode.value.isNullOrBlank()) {
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                text = locationCode.value!!,
                                modifier = Modifier.padding(horizontal = 24.dp),
                                color = AppColors.textSecondary(),
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    } else {
                        Text("\u65e0\u6cd5\u83b7\u53d6\u5f53\u524d\u4f4d\u7f6e", color = AppColors.textSecondary(), fontSize = 13.sp)
                    }
                }
            }

            // Search field
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.inputBackground())
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.textHint())
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder is drawn first in the same Box, so the text field overlays
                    // it. It shows only while the query is exactly empty.
                    if (searchQuery.value.isEmpty()) {
                        Text(text = "\u641c\u7d22\u5730\u70b9", color = AppColors.textHint(), fontSize = 15.sp)
                    }
                    BasicTextField(
                        value = searchQuery.value,
                        onValueChange = { searchQuery.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppColors.textPrimary(), fontSize = 15.sp),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            scope.launch {
                                isLoading.value = true
                                results.value = emptyList()
                                isLoading.value = false
                            }
                        }),
                        singleLine = true,
                        cursorBrush = SolidColor(Color(0xFF158471))
                    )
                }
                // The clear icon appears for any non-empty query, including one made only of
                // spaces.
                if (searchQuery.value.isNotEmpty()) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "\u6e05\u9664",
                        modifier = Modifier.size(18.dp).clickable {
                            // Clearing the query and results together returns the results area to
                            // its prompt branch.
                            searchQuery.value = ""
                            results.value = emptyList()
                        },
                        tint = AppColors.textSecondary()
                    )
                }
            }

            // onPick gets the place as a LocationItem (LocationShareAction kind 0) here but an Address
            // from a result row, so callers must handle both types behind Any?.
            Button(
                onClick = { LocationShareAction(onPick, location, locationName, locationCode, 0).invoke() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(44.dp),
                enabled = location.value != null,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF158471),
                    disabledContainerColor = Color(0xFF9CA3AF)
                )
            ) {
                Text("\u4f7f\u7528\u5f53\u524d\u4f4d\u7f6e")
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Results list
            Box(modifier = Modifier.fillMaxSize().background(AppColors.surface())) {
                // The branches are checked in order: loading, then no results with a non-blank
                // query, then no results at all, then the list. For example, a query of "  " has
                // no results and is blank, so the prompt shows rather than the not-found text.
                if (isLoading.value) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else if (results.value.isEmpty() && searchQuery.value.isNotBlank()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("\u672a\u627e\u5230\u5730\u70b9", color = AppColors.textSecondary(), fontSize = 14.sp)
                    }
                } else if (results.value.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("\u8f93\u5165\u5730\u70b9\u540d\u79f0\u641c\u7d22", color = AppColors.textHint(), fontSize = 13.sp)
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // getAddressLine(0) can be null, and orEmpty turns that into an empty row
                        // label. Tapping a row passes the Address object itself to onPick without
                        // closing the picker here.
                        items(results.value) { address ->
                            Text(
                                text = address.getAddressLine(0).orEmpty(),
                                modifier = Modifier.fillMaxWidth().clickable { onPick(address) }.padding(16.dp),
                                color = AppColors.textPrimary(),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
