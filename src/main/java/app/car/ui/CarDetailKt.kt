/*
 * Shows one car's detail page in Jetpack Compose, backed by CarCache. A cached snapshot is read
 * synchronously for the first frame. A LaunchedEffect keyed on carId then loads the full record
 * and overwrites the local state. Rendering takes one of three exits in order: a spinner while
 * loading, a not-found message when no car is held, or the detail layout with a scrolling body and
 * a bottom action bar laid over it. The favorite buttons in the image header and in the bottom bar
 * share one busy flag and one collected state, so they stay in step, and the listing's owner,
 * matched through SessionManager's current user, also gets a delete action behind a confirmation
 * dialog.
 */
package app.car.ui

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.cache.CarCache
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.belleno.app.data.model.Car
import com.belleno.app.data.model.User
import kotlinx.coroutines.launch

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun CarDetailScreen(carId: Int, onBack: () -> Unit, onCarClick: (Car) -> Unit) {
    // Scope tied to this composition; the delete and favorite coroutines launched from click
    // handlers run in it and are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Read once per carId; a cache hit lets the detail render on the first frame with no spinner.
    val initialCar = remember(carId) {
        CarCache.get(carId)
    }
    // These states are seeded from the snapshot for each carId. After that, only the LaunchedEffect
    // below and the click handlers change them.
    val car = remember(carId) {
        mutableStateOf(initialCar)
    }
    val loading = remember(carId) {
        // Spinner only when there is no snapshot; with a snapshot the page shows it at once while
        // the refresh below runs.
        mutableStateOf(initialCar == null)
    }
    val isCollected = remember(carId) {
        // False when there is no snapshot, so the heart starts empty until the loaded detail says
        // otherwise.
        mutableStateOf(initialCar != null && initialCar.isCollected)
    }
    // Not keyed on carId, unlike the states above. It acts as the busy flag for the favorite
    // toggles: while true, both toggle buttons are disabled and the image button shows a small
    // spinner in place of the heart.
    val error = remember {
        mutableStateOf(false)
    }
    val gradient = Brush.verticalGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))
    // Runs once per carId. A null result keeps whatever snapshot is already held, so a cached car
    // still shows instead of the not-found view. Loading is cleared whether or not the load
    // returned a car.
    LaunchedEffect(carId) {
        val detail = CarCache.load(carId)
        if (detail != null) {
            car.value = detail
            isCollected.value = detail.isCollected
        }
        loading.value = false
    }
    // Each branch returns early, so nothing after it is composed while loading or when no car is
    // held; the back button is repeated in each layout so the user can always leave.
    if (loading.value) {
        Column(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor)) {
            Surface(color = AppColors.surfaceColor, shadowElevation = 1.dp) {
                Row(modifier = Modifier.fillMaxWidth().padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回")
                    }
                }
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE5E7EB))
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        return
    }
    // Reached only after loading has ended with neither a cached snapshot nor a loaded detail.
    if (car.value == null) {
        Column(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor)) {
            Surface(color = AppColors.surfaceColor, shadowElevation = 1.dp) {
                Row(modifier = Modifier.fillMaxWidth().padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回")
                    }
                }
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE5E7EB))
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = "车辆不存在或已下架", color = Color(0xFF6B7280))
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(onClick = onBack, shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF14B8A6))) {
                        Text(text = "返回")
                    }
                }
            }
        }
        return
    }
    // The null case returned above, so car.value is non-null from here on and the rest of the
    // screen reads this local copy.
    val carData = car.value!!
    val context = LocalContext.current
    // Read again on each recomposition. With no signed-in user currentUserId is null and isMyCar
    // is false. Otherwise a match on either seller or publisher id counts as ownership, e.g. user
    // 7 with seller null and publisher 7 is an owner.
    val currentUser: User? = SessionManager.getCurrentUser()
    val currentUserId: Int? = currentUser?.id
    val isMyCar = currentUserId != null && (carData.seller?.id == currentUserId || (carData.publisher?.id == currentUserId))
    // Remembered after the early returns, so these two states exist only while the detail layout
    // is composed and start false each time it is entered.
    val showMenu = remember {
        mutableStateOf(false)
    }
    val deleting = remember {
        mutableStateOf(false)
    }
    // A null price shows the fixed negotiable label; any other value is printed as-is with the 万
    // suffix appended.
    val priceStr = if (carData.price != null) "${carData.price}万" else "面议"
    // From 10000 up, mileage is shown in units of ten thousand with one decimal: 12345 becomes
    // 1.2345 and formats as "1.2万公里", while 9999 stays "9999公里". A null mileage gives an empty
    // string, which hides the mileage chip below.
    val mileageStr = if (carData.mileage != null) {
        val m = carData.mileage!!
        if (m >= 10000) String.format("%.1f", m / 10000.0) + "万公里" else "${m}公里"
    } else ""
    // Cover image first, then the first gallery image, then a stock photo.
    val imageUrl = carData.coverImage?.takeIf { it.isNotBlank() }?.let { SessionManager.resolveUrl(it) }
        ?: carData.images?.firstOrNull()?.takeIf { it.isNotBlank() }.let { first ->
            if (first != null) SessionManager.resolveUrl(first) else "https://images.unsplash.com/photo-1560958089-b8a1929cea89?w=800"
        }
    // A Box lets the bottom action bar be aligned over the scrolling column instead of sitting
    // below it.
    Box(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor)) {
        Column(modifier = Modifier.fillMaxSize()) {
            Surface(color = AppColors.surfaceColor, shadowElevation = 1.dp) {
                Row(modifier = Modifier.fillMaxWidth().padding(4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回")
                    }
                    // The delete icon, and with it the confirmation dialog, is reachable only for
                    // the owner.
                    if (isMyCar) {
                        IconButton(onClick = { showMenu.value = true }) {
                            Icon(imageVector = Icons.Default.Delete, contentDescription = "下架")
                        }
                    }
                }
            }
            // The dialog is driven by showMenu; dismissing it or pressing cancel only clears the
            // flag.
            if (showMenu.value) {
                AlertDialog(onDismissRequest = { showMenu.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            scope.launch {
                                // All steps run in one coroutine: deleting disables the confirm
                                // button while CarCache.remove runs. After it returns, the dialog
                                // closes, a toast shows and onBack leaves the screen. The toast
                                // uses the context captured from LocalContext during composition.
                                deleting.value = true
                                CarCache.remove(carId)
                                deleting.value = false
                                showMenu.value = false
                                Toast.makeText(context, "已下架", Toast.LENGTH_SHORT).show()
                                onBack()
                            }
                        }, enabled = !deleting.value) {
                            Text("下架")
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showMenu.value = false }) {
                            Text("取消")
                        }
                    },
                    title = { Text("下架车辆") },
                    text = { Text("确定要下架该车辆吗？") })
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE5E7EB))
            // weight(1f) gives the scrolling body all the height left under the top bar; the
            // bottom bar overlays its lower part.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // The 1.6 width-to-height ratio fixes the header height before the image loads,
                // with a grey fill behind it; Crop fills the box without distortion.
                Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.6f).background(Color(0xFFE5E7EB))) {
                    AsyncImage(model = imageUrl, contentDescription = null,
                        contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                    Box(modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)) {
                        IconButton(onClick = {
                            scope.launch {
                                // The busy flag goes up before the cache call, and the new value
                                // comes from the current state. The visible state flips only after
                                // updateCollected returns, so the heart changes after the cache
                                // update rather than before it.
                                error.value = true
                                val newVal = !isCollected.value
                                CarCache.updateCollected(carId, newVal)
                                isCollected.value = newVal
                                error.value = false
                            }
                        }, modifier = Modifier.size(44.dp).clip(CircleShape).background(
                            if (isCollected.value) Color(0xFFEF4444) else Color.White.copy(alpha = 0.9f)), enabled = !error.value) {
                            if (error.value) {
                                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                            } else {
                                Icon(imageVector = if (isCollected.value) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                                    contentDescription = null,
                                    tint = if (isCollected.value) Color.White else Color(0xFFEF4444))
                            }
                        }
                    }
                }
                Column(modifier = Modifier.padding(20.dp)) {
                    // A null title falls back to a generic label rather than an empty line.
                    Text(text = carData.title ?: "车辆", color = Color(0xFF111827), fontSize = 20.sp,
                        fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(text = priceStr, color = Color(0xFFEF4444), fontSize = 24.sp,
                            fontWeight = FontWeight.Bold)
                        // The struck-through guide price appears only when originalPrice is
                        // present, with its own spacer so no gap is left otherwise.
                        if (carData.originalPrice != null) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(text = "新车指导价 ${carData.originalPrice}万", color = Color(0xFF9CA3AF),
                                fontSize = 14.sp, textDecoration = TextDecoration.LineThrough)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        if (carData.year != null) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(imageVector = Icons.Default.DateRange, contentDescription = null,
                                    modifier = Modifier.size(16.dp), tint = Color(0xFF14B8A6))
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(text = "${carData.year}年", color = Color(0xFF6B7280), fontSize = 14.sp)
                            }
                        }
                        // An empty mileageStr, from a null mileage, hides this chip entirely.
                        if (mileageStr.isNotEmpty()) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(imageVector = Icons.Default.Speed, contentDescription = null,
                                    modifier = Modifier.size(16.dp), tint = Color(0xFF14B8A6))
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(text = mileageStr, color = Color(0xFF6B7280), fontSize = 14.sp)
                            }
                        }
                        // Unlike year and mileage, the location chip is always shown, with fixed
                        // fallback text when location is null.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(imageVector = Icons.Default.LocationOn, contentDescription = null,
                                modifier = Modifier.size(16.dp), tint = Color(0xFF14B8A6))
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = carData.location ?: "柚子", color = Color(0xFF6B7280), fontSize =
                                14.sp)
                        }
                    }
                    // The null-or-empty check hides the whole tag row; the ?: emptyList() inside
                    // only satisfies the nullable type.
                    if (!carData.features.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            val list: List<String> = carData.features ?: emptyList()
                            for (f in list) {
                                Surface(shape = RoundedCornerShape(size = 4.dp),
                                    color = Color(red = 255, green = 87, blue = 34).copy(alpha = 0.1f)) {
                                    Text(text = f, fontSize = 12.sp, modifier = Modifier.padding(horizontal
                                        = 8.dp, vertical = 6.dp))
                                }
                            }
                        }
                    }
                    // isNullOrBlank also hides whitespace-only descriptions, and the !! below
                    // relies on this check.
                    if (!carData.description.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(text = "车辆描述", color = Color(0xFF111827), fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(text = carData.description!!, color = Color(0xFF6B7280), fontSize = 14.sp,
                            lineHeight = 22.sp)
                    }
                    // Tapping the seller card calls onCarClick with the whole car, the same
                    // callback the contact button uses.
                    if (carData.seller != null) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Card(modifier = Modifier.clickable { onCarClick(carData) },
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = AppColors.surfaceColor),
                            border = BorderStroke(1.dp, Color(0xFFF3F4F6))) {
                            Row(modifier = Modifier.fillMaxWidth().padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically) {
                                Text(text = carData.seller?.username ?: "", color = Color(0xFF111827),
                                    fontSize = 14.sp)
                            }
                        }
                    }
                    // This tall trailing spacer keeps the last content scrollable clear of the
                    // overlaid bottom bar.
                    Spacer(modifier = Modifier.height(100.dp))
                }
            }
        }
        Surface(modifier = Modifier.align(Alignment.BottomCenter),
            color = AppColors.surfaceColor.copy(alpha = 0.95f), shadowElevation = 8.dp) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // Same toggle logic as the image button. Both share the busy flag and isCollected,
                // so a toggle started from either disables the other until it finishes.
                OutlinedButton(onClick = {
                    scope.launch {
                        error.value = true
                        val newVal = !isCollected.value
                        CarCache.updateCollected(carId, newVal)
                        isCollected.value = newVal
                        error.value = false
                    }
                }, enabled = !error.value) {
                    Text(if (isCollected.value) "取消收藏" else "收藏")
                }
                // weight(1f) gives the contact button the width left beside the favorite button.
                Button(onClick = { onCarClick(carData) }, modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF14B8A6))) {
                    Text("联系卖家")
                }
            }
        }
    }
}
