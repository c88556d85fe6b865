/*
 * Builds two Compose screens for used-car listings: a searchable, filterable car list and a form
 * for publishing a car. CarListScreen keeps every search and filter value in remembered
 * MutableState objects. It hands all of them to loadCars, which launches on the screen's scope,
 * shows any CarCache entry stored under the buildCacheKey key, and then starts CarListLoader for
 * the server's list. CarSearchContent is a stateless dialog that edits those states through
 * callbacks; of its buttons, only Apply starts a reload. PublishCarScreen collects its form into a
 * map and passes it, together with the picked photo Uris and its loading flag, to
 * ImageUploadPublishTask, while copyUriToCache copies a content Uri into a file in the app cache
 * directory.
 */
@file:JvmName("CarScreens")

package app.car.ui

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cache.CarCache
import com.belleno.app.data.model.Car
import components.SearchField
import images.ImageUrls
import app.ui3.CarListLoader
import app.ui3.ImageUploadPublishTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.components.PullRefreshBox
import theme.DisabledButton
import theme.FilterFocusedBorder
import theme.FilterUnfocusedBorder
import theme.IconTint
import theme.InputBorder
import theme.InputFocusedBorder
import theme.SecondaryText
import theme.TitleText
import theme.cardBackground
import theme.cornerShape
import theme.pageBackground
import java.io.File
import java.io.FileOutputStream

/**
 * A stateless filter dialog: every value comes from the caller and every edit goes straight back
 * out through the matching callback, so the fields show a change only after the caller writes it
 * into its state and recomposes. Each field passes on raw text with no parsing or range checks, so
 * a price such as "abc" or a minimum above the maximum reaches the caller unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarSearchContent(
    brand: String,
    minPrice: String,
    maxPrice: String,
    minYear: String,
    maxYear: String,
    mileage: String,
    sortBy: String,
    sortOrder: String,
    onBrandChange: (String) -> Unit,
    onMinPriceChange: (String) -> Unit,
    onMaxPriceChange: (String) -> Unit,
    onMinYearChange: (String) -> Unit,
    onMaxYearChange: (String) -> Unit,
    onMileageChange: (String) -> Unit,
    onSortByChange: (String) -> Unit,
    onSortOrderChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onReset: () -> Unit,
    onApply: () -> Unit
) {
    // The colors are rebuilt on every recomposition and shared by all six text fields.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = FilterFocusedBorder,
        unfocusedBorderColor = FilterUnfocusedBorder
    )
    // The first string of each pair is what gets stored and compared; the second is the visible
    // label. Pressing the price chip sends "price" to onSortByChange.
    val sortOptions = listOf("createdAt" to "最新发布", "price" to "价格")
    val orderOptions = listOf("DESC" to "从高到低", "ASC" to "从低到高")
    // onDismiss runs on back press or a tap outside the dialog. It is the only exit this
    // composable triggers by itself.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each row splits its width equally between two fields through weight(1f).
                    OutlinedTextField(value = brand, onValueChange = onBrandChange, label = { Text("品牌") }, singleLine = true, colors = fieldColors, modifier = Modifier.weight(1f))
                    OutlinedTextField(value = mileage, onValueChange = onMileageChange, label = { Text("里程") }, singleLine = true, colors = fieldColors, modifier = Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = minPrice, onValueChange = onMinPriceChange, label = { Text("最低价") }, singleLine = true, colors = fieldColors, modifier = Modifier.weight(1f))
                    OutlinedTextField(value = maxPrice, onValueChange = onMaxPriceChange, label = { Text("最高价") }, singleLine = true, colors = fieldColors, modifier = Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = minYear, onValueChange = onMinYearChange, label = { Text("最早年份") }, singleLine = true, colors = fieldColors, modifier = Modifier.weight(1f))
                    OutlinedTextField(value = maxYear, onValueChange = onMaxYearChange, label = { Text("最晚年份") }, singleLine = true, colors = fieldColors, modifier = Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip is selected when the stored value equals its key. If sortBy holds any
                    // other string, no chip in this row is selected.
                    sortOptions.forEach { (value, label) ->
                        FilterChip(selected = sortBy == value, onClick = { onSortByChange(value) }, label = { Text(label) })
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    orderOptions.forEach { (value, label) ->
                        FilterChip(selected = sortOrder == value, onClick = { onSortOrderChange(value) }, label = { Text(label) })
                    }
                }
                // Neither button closes the dialog on its own. Whether Reset or Apply hides it
                // depends entirely on what the caller does in onReset and onApply.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onReset) { Text("重置") }
                    Button(onClick = onApply) { Text("确定") }
                }
            }
        }
    }
}

/**
 * Shows one car with its image text, title, a like count and a collect toggle. The whole card and
 * the like button report to the caller, while the collect state lives only inside this composable.
 */
@Composable
fun CarItem(car: Car, onClick: () -> Unit, onLike: () -> Unit) {
    // Seeded once from car.isCollected. Because remember has no key, later changes to the car's
    // isCollected value are not picked up while this item stays in composition.
    val collected = remember { mutableStateOf(car.isCollected) }
    // Seeded once from car.likeCount. Nothing in this composable changes it afterwards, so the
    // number updates only if the item is composed again from scratch.
    val likeCount = remember { mutableIntStateOf(car.likeCount) }
    // Cover image first, otherwise the first non-blank gallery image
    val image = (car.coverImage?.takeIf { it.isNotBlank() }?.let { ImageUrls.resolve(it) }
        ?: car.images?.firstOrNull()?.takeIf { it.isNotBlank() }?.let { ImageUrls.resolve(it) })
        ?.takeIf { it.isNotBlank() }
    Card(
        modifier = Modifier.clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            // The cover image is used when it is non-blank. Failing that, only the first gallery
            // entry is tried, so a blank first entry gives no image even if later entries are set.
            // The final takeIf turns a blank resolved string into null, and null prints as "".
            Text(image ?: "")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(car.title ?: "")
                // The button shows the remembered count, and pressing it only calls onLike.
                Button(onClick = onLike) { Text(likeCount.intValue.toString()) }
                // Tapping flips the local flag between "已收藏" and "收藏". This lambda does nothing
                // else.
                Button(onClick = { collected.value = !collected.value }) { Text(if (collected.value) "已收藏" else "收藏") }
            }
        }
    }
}

/**
 * Owns all list, search and filter state and starts loads from four places: category or keyword
 * changes, each return to RESUMED, pull-to-refresh and the filter dialog's Apply. Brand, price,
 * year, mileage and sort edits alone start no load. They are read by whichever load runs next.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarListScreen(onBack: () -> Unit, onCarClick: (Car) -> Unit, onPublish: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Read once per composition lifetime under the plain key "all". buildCacheKey produces a
    // different string for the default filters, "all____||||||createdAt|DESC", so this read and
    // the reads in loadCars look up different entries.
    val cachedCars = remember { CarCache.load(context, "all") }
    val cars = remember { mutableStateOf<List<Car>>(cachedCars ?: emptyList()) }
    // The spinner starts only when the cache gave nothing. A null or empty cached list sets this
    // to true, while a non-empty one shows the cached cars immediately.
    val loading = remember { mutableStateOf(cachedCars.isNullOrEmpty()) }
    val refreshing = remember { mutableStateOf(false) }
    val keyword = remember { mutableStateOf("") }
    val category = remember { mutableStateOf("all") }
    val showFilter = remember { mutableStateOf(false) }
    val brand = remember { mutableStateOf("") }
    val minPrice = remember { mutableStateOf("") }
    val maxPrice = remember { mutableStateOf("") }
    val minYear = remember { mutableStateOf("") }
    val maxYear = remember { mutableStateOf("") }
    val mileage = remember { mutableStateOf("") }
    val sortBy = remember { mutableStateOf("createdAt") }
    val sortOrder = remember { mutableStateOf("DESC") }
    // These pairs are label-to-value, the reverse of the value-to-label order used by the option
    // lists in CarSearchContent.
    val categories = listOf("全部" to "all", "轿车" to "sedan", "SUV" to "suv", "新能源" to "electric")
    // True when any text filter is non-blank or the sort differs from the default createdAt/DESC.
    // For example, leaving every field empty and choosing ASC alone still marks the filter chip as
    // selected.
    val hasActiveFilter = listOf(
        brand.value, minPrice.value, maxPrice.value, minYear.value, maxYear.value, mileage.value
    ).any { it.isNotBlank() } || !(sortBy.value == "createdAt" && sortOrder.value == "DESC")

    // Keyed on category and keyword, so it runs on first composition and again after each change.
    // Typing in the search field changes keyword on every keystroke, which cancels this effect and
    // starts a fresh load for each character.
    LaunchedEffect(category.value, keyword.value) {
        loadCars(scope, context, cars, loading, keyword, category, brand, minPrice, maxPrice, minYear, maxYear, mileage, sortBy, sortOrder)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs loadCars every time the lifecycle reaches RESUMED, including the first time. On first
    // display, this block and the effect above both start a load.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            loadCars(scope, context, cars, loading, keyword, category, brand, minPrice, maxPrice, minYear, maxYear, mileage, sortBy, sortOrder)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(pageBackground())) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(cardBackground())
                    .padding(horizontal = 16.dp, vertical = 6.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(cornerShape(32.dp))
                            .background(Color(0xFFF3F4F6))
                            .clickable(onClick = onBack),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFF14B8A6))
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    // The lambda writes each edit straight into keyword, which drives both the
                    // field's text and the effect keyed on it.
                    SearchField(
                        keyword.value,
                        { keyword.value = it },
                        Modifier.weight(1f),
                        "搜索心仪座驾...",
                        40.dp,
                        12.dp,
                        Color(0xFFF3F4F6)
                    )
                }
            }
            HorizontalDivider(color = Color(0xFFF3F4F6))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Selecting a chip writes its value, for example "suv", into category, and that
                // change restarts the load effect.
                items(categories) { (label, value) ->
                    FilterChip(
                        selected = category.value == value,
                        onClick = { category.value = value },
                        label = { Text(label) }
                    )
                }
                item {
                    // This chip only opens the dialog. Its highlight reflects hasActiveFilter, not
                    // whether the dialog is open.
                    FilterChip(
                        selected = hasActiveFilter,
                        onClick = { showFilter.value = true },
                        label = { Text("筛选") }
                    )
                }
            }
            // Pull-to-refresh reruns loadCars with whatever search and filter values are current.
            PullRefreshBox(
                refreshing.value,
                {
                    refreshing.value = true
                    loadCars(scope, context, cars, loading, keyword, category, brand, minPrice, maxPrice, minYear, maxYear, mileage, sortBy, sortOrder)
                    refreshing.value = false
                },
                Modifier.fillMaxSize()
            ) {
                // The spinner replaces the list only while nothing is shown. During a reload that
                // already has cars, the old list stays visible.
                if (loading.value && cars.value.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color(0xFF14B8A6))
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Tapping a card passes the whole Car object to onCarClick.
                        items(cars.value) { car ->
                            CarItem(car = car, onClick = { onCarClick(car) }, onLike = { })
                        }
                    }
                }
            }
        }
        // Declared after the list Column inside the same Box, so the button is drawn above the
        // list.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
            FloatingActionButton(
                onClick = onPublish,
                modifier = Modifier.padding(24.dp),
                shape = RoundedCornerShape(50),
                containerColor = Color(0xFF06B6D4),
                contentColor = Color.White
            ) {
                Icon(Icons.Filled.Add, contentDescription = "发布")
            }
        }
        // Reset clears the fields back to the same defaults that hasActiveFilter tests, but it
        // neither closes the dialog nor reloads. Dismiss closes the dialog and keeps the edited
        // values for the next load. Apply closes it and loads with the values as they are.
        if (showFilter.value) {
            CarSearchContent(
                brand = brand.value,
                minPrice = minPrice.value,
                maxPrice = maxPrice.value,
                minYear = minYear.value,
                maxYear = maxYear.value,
                mileage = mileage.value,
                sortBy = sortBy.value,
                sortOrder = sortOrder.value,
                onBrandChange = { brand.value = it },
                onMinPriceChange = { minPrice.value = it },
                onMaxPriceChange = { maxPrice.value = it },
                onMinYearChange = { minYear.value = it },
                onMaxYearChange = { maxYear.value = it },
                onMileageChange = { mileage.value = it },
                onSortByChange = { sortBy.value = it },
                onSortOrderChange = { sortOrder.value = it },
                onDismiss = { showFilter.value = false },
                onReset = {
                    brand.value = ""
                    minPrice.value = ""
                    maxPrice.value = ""
                    minYear.value = ""
                    maxYear.value = ""
                    mileage.value = ""
                    sortBy.value = "createdAt"
                    sortOrder.value = "DESC"
                },
                onApply = {
                    showFilter.value = false
                    loadCars(scope, context, cars, loading, keyword, category, brand, minPrice, maxPrice, minYear, maxYear, mileage, sortBy, sortOrder)
                }
            )
        }
    }
}

/**
 * Launches on the caller's scope and returns at once, so callers go on before any list is set. All
 * filter states are read when the coroutine runs, not when it is launched. CarCache is read first.
 * When there is no entry for the key, cars keeps its earlier list, so a new filter with no cached
 * entry still shows the previous results until the server's answer (CarListLoader) replaces them.
 */
fun loadCars(
    scope: CoroutineScope,
    context: Context,
    cars: MutableState<List<Car>>,
    loading: MutableState<Boolean>,
    keyword: MutableState<String>,
    category: MutableState<String>,
    brand: MutableState<String>,
    minPrice: MutableState<String>,
    maxPrice: MutableState<String>,
    minYear: MutableState<String>,
    maxYear: MutableState<String>,
    mileage: MutableState<String>,
    sortBy: MutableState<String>,
    sortOrder: MutableState<String>
) {
    // Uses the screen's scope, so the load is cancelled when CarListScreen leaves composition.
    scope.launch {
        // Set before the cache read so that, with an empty list, the spinner shows while
        // CarCache.load runs.
        loading.value = true
        val cached = CarCache.load(
            context,
            buildCacheKey(brand, minPrice, maxPrice, minYear, maxYear, mileage, sortBy, sortOrder, category, keyword)
        )
        // A null cache result leaves the current list in place. A non-null result, even an empty
        // list, replaces it.
        if (cached != null) {
            cars.value = cached
        }
        // Cleared before CarListLoader starts, which also receives loading and cars and may set
        // them again.
        loading.value = false
        // The server's list (the API's order of filters; this screen has no city, and its brand no server filter)
        CarListLoader(context, cars, loading, keyword, category, minPrice, maxPrice, minYear, maxYear, mileage, mutableStateOf(""), sortBy, sortOrder).load()
    }
}

/**
 * Collects a car listing into separate remembered states and publishes it when the title and price
 * are filled and no publish is running. The fuel and car type selectors hold a stored key, such as
 * "diesel", that goes into the map unchanged. Photos are kept as picked Uris and passed as state
 * to the publish task.
 */
@Composable
fun PublishCarScreen(onBack: () -> Unit, onPublishSuccess: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val brand = remember { mutableStateOf("") }
    val model = remember { mutableStateOf("") }
    val year = remember { mutableStateOf("") }
    val mileage = remember { mutableStateOf("") }
    val price = remember { mutableStateOf("") }
    val location = remember { mutableStateOf("") }
    val fuelType = remember { mutableStateOf("gasoline") }
    val carType = remember { mutableStateOf("sedan") }
    val phone = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // Drives both the spinner inside the button and canPublish. While true, the button ignores
    // taps.
    val loadingState = remember { mutableStateOf(false) }
    // Grows with each pick and is never trimmed on this screen, so picking the same image twice
    // stores it twice.
    val photos = remember { mutableStateOf<List<Uri>>(emptyList()) }
    // The picker result is appended to the existing list. An empty result, such as a cancelled
    // pick, leaves the list unchanged.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        photos.value = photos.value + uris
    }
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = InputFocusedBorder,
        unfocusedBorderColor = InputBorder
    )
    val fuelTypes = listOf("gasoline" to "汽油", "diesel" to "柴油", "electric" to "新能源")
    val carTypes = listOf("sedan" to "轿车", "suv" to "SUV")
    // Selected tiles and an enabled publish button share this teal-to-cyan gradient.
    val selectedBrush = Brush.horizontalGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))
    val plainColor = cardBackground()
    // A gradient of two equal stops paints one flat color. This lets background() take a Brush in
    // both branches of the selection check.
    val unselectedBrush = Brush.horizontalGradient(listOf(plainColor, plainColor))
    // Recomputed on every recomposition. A blank title or price, or a publish in progress,
    // disables the button, and whitespace-only text counts as blank.
    val canPublish = title.value.isNotBlank() && price.value.isNotBlank() && !loadingState.value

    Column(modifier = Modifier.fillMaxSize().background(cardBackground())) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF3F4F6))
                    .clickable { onBack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFF14B8A6))
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text("发布车辆", color = TitleText, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        HorizontalDivider(color = Color(0xFFF3F4F6))
        // weight(1f) gives the scroll area all the height left under the header, so the header
        // stays fixed while the form scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 32.dp)
        ) {
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = { Text("标题", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Two equal-weight fields share this row.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = brand.value,
                    onValueChange = { brand.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = { Text("品牌", fontSize = 14.sp) },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = fieldColors
                )
                OutlinedTextField(
                    value = model.value,
                    onValueChange = { model.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = { Text("型号", fontSize = 14.sp) },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = fieldColors
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Three equal-weight fields share this row, so year, mileage and price each take a
            // third of the width.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = year.value,
                    onValueChange = { year.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = { Text("年份", fontSize = 14.sp) },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = fieldColors
                )
                OutlinedTextField(
                    value = mileage.value,
                    onValueChange = { mileage.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = { Text("里程", fontSize = 14.sp) },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = fieldColors
                )
                OutlinedTextField(
                    value = price.value,
                    onValueChange = { price.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = { Text("价格", fontSize = 14.sp) },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = fieldColors
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = location.value,
                onValueChange = { location.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = { Text("所在地", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text("燃油类型", color = SecondaryText, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One tile per option. The selected tile gets the gradient with white content, and
                // unselected tiles get the flat color, a 1dp border and tinted content. Tapping
                // stores the option's key, for example "electric".
                fuelTypes.forEach { (value, label) ->
                    val selected = fuelType.value == value
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (selected) selectedBrush else unselectedBrush)
                            .then(if (!selected) Modifier.border(1.dp, InputBorder, RoundedCornerShape(10.dp)) else Modifier)
                            .clickable { fuelType.value = value }
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                Icons.Filled.LocalGasStation,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = if (selected) Color.White else IconTint
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                label,
                                color = if (selected) Color.White else SecondaryText,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text("车型", color = SecondaryText, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Works the same way as the fuel tiles but writes carType, with "sedan" or "suv"
                // as the key.
                carTypes.forEach { (value, label) ->
                    val selected = carType.value == value
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (selected) selectedBrush else unselectedBrush)
                            .then(if (!selected) Modifier.border(1.dp, InputBorder, RoundedCornerShape(10.dp)) else Modifier)
                            .clickable { carType.value = value }
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                Icons.Filled.DirectionsCar,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = if (selected) Color.White else IconTint
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                label,
                                color = if (selected) Color.White else SecondaryText,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text("车辆照片", color = SecondaryText, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(6.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each picked Uri appears as a generic image icon; the picked image itself is not
                // drawn here.
                items(photos.value) {
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0xFFF3F4F6)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Filled.Image, contentDescription = null, tint = IconTint)
                    }
                }
                // Always the last tile. It opens the system picker filtered to any image MIME
                // type.
                item {
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .border(1.dp, InputBorder, RoundedCornerShape(10.dp))
                            .clickable { photoPicker.launch("image/*") },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Filled.Add, contentDescription = null, tint = IconTint)
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text("柚子号", color = SecondaryText, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(6.dp))
            // Stored as "phone" in the publish map. The field accepts any text, with no format
            // check.
            OutlinedTextField(
                value = phone.value,
                onValueChange = { phone.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = { Text("柚子号", fontSize = 14.sp) },
                leadingIcon = { Icon(Icons.Filled.Person, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Not singleLine, so line breaks are allowed; the fixed 90dp height makes longer text
            // scroll inside the field.
            OutlinedTextField(
                value = description.value,
                onValueChange = { description.value = it },
                modifier = Modifier.fillMaxWidth().height(90.dp),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = { Text("描述", fontSize = 14.sp) },
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The whole box is the button. Its background and clickability both follow canPublish,
            // which is read at the time of the tap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(
                        if (canPublish) selectedBrush
                        else Brush.horizontalGradient(listOf(DisabledButton, DisabledButton))
                    )
                    .clickable {
                        if (canPublish) {
                            // Set before launching so the next recomposition disables the button
                            // and shows the spinner, which blocks a second publish from a repeated
                            // tap.
                            loadingState.value = true
                            scope.launch {
                                // The publish (app.ui3.ImageUploadPublishTask): each photo copied
                                // and uploaded, then the car created from the form under Car's field names.
                                val carData = linkedMapOf<String, Any>("title" to title.value, "brand" to brand.value,
                                    "model" to model.value, "year" to year.value, "mileage" to mileage.value, "price" to price.value,
                                    "location" to location.value, "fuelType" to fuelType.value, "carType" to carType.value,
                                    "phone" to phone.value, "description" to description.value)
                                // Every form value goes into the map as the raw string the user
                                // typed, so year "2019" and price "12.5" stay Strings. The task
                                // receives the photos and loadingState states themselves, not
                                // copies of their values.
                                ImageUploadPublishTask(context, carData, onPublishSuccess, photos, loadingState)
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The spinner replaces the label whenever loadingState is true, whatever
                // canPublish says.
                if (loadingState.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("发布", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

// Key format: "category__keyword__brand|minPrice|...|sortOrder"
fun buildCacheKey(
    brand: MutableState<String>,
    minPrice: MutableState<String>,
    maxPrice: MutableState<String>,
    minYear: MutableState<String>,
    maxYear: MutableState<String>,
    mileage: MutableState<String>,
    sortBy: MutableState<String>,
    sortOrder: MutableState<String>,
    category: MutableState<String>,
    keyword: MutableState<String>
): String {
    // The eight filter values are joined with "|", so empty values still hold their places. For
    // example, minPrice "10" with everything else empty and the default sort gives
    // "|10|||||createdAt|DESC".
    val filters = listOf(
        brand.value, minPrice.value, maxPrice.value, minYear.value,
        maxYear.value, mileage.value, sortBy.value, sortOrder.value
    ).joinToString("|")
    // Category and keyword come first even though they are the last parameters. With category
    // "sedan", keyword "bmw" and the filters above, the key is "sedan__bmw__|10|||||
    // createdAt|DESC" written without the space, that is "sedan__bmw__|10|||||createdAt|DESC".
    return category.value + "__" + keyword.value + "__" + filters
}

/**
 * Copies the content behind uri into a new file under cacheDir and returns that file. It returns
 * null when no input stream is available or when any exception is thrown along the way.
 */
fun copyUriToCache(context: Context, uri: Uri): File? {
    return try {
        // A null stream from the resolver ends the copy before any file is created.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // The extension comes from the resolver's MIME type through MimeTypeMap. If no type is
        // reported or no extension maps to it, "jpg" is used.
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        // The name joins the current milliseconds with a random number from 0 to 9999 inclusive,
        // so two copies made in the same millisecond most likely get different names.
        val file = File(
            context.cacheDir,
            "car_img_" + System.currentTimeMillis() + "_" + (0..9999).random() + "." + extension
        )
        // use closes both streams even if copyTo throws.
        input.use { FileOutputStream(file).use { output -> input.copyTo(output) } }
        // The returned file holds the full copy, because both streams are closed before this line.
        file
    } catch (e: Exception) {
        // Any failure while opening, naming or copying turns into a null result, with no error
        // passed on to the caller.
        null
    }
}
