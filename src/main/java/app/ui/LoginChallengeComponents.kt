/*
 * Builds the Compose screens for finishing a login challenge and for browsing merchants.
 * LoginChallengeScreen holds the chosen method and the shared busy and error state, and passes
 * setters for them to PasswordLogin, SmsLogin or ScanLogin. Each of those calls ApiClient with the
 * challenge id and hands any token it gets to onSuccess. MerchantListScreen loads the merchant
 * list once when it enters composition, filters it locally by the search query, and draws each row
 * with MerchantItem. themedColor supplies the card background that the challenge views share.
 */
package app.ui

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Laptop
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tablet
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.data.api.ApiClient
import com.belleno.app.data.model.LoginChallenge
import com.belleno.app.data.model.LoginChallengeScanInfo
import app.model.Merchant
import app.ui3.LoginMethod
import app.ui.theme.AppColors
import app.ui.theme.themedScreen
import app.ui.toast.ToastHost
import app.ui.toast.rememberToastState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All state here lives in remember, so it survives recomposition but is lost when the screen
 * leaves composition. The challenge is only read, never changed, and its challengeId is what every
 * child view sends to the API.
 */
@Composable
fun LoginChallengeScreen(
    challenge: LoginChallenge,
    onSuccess: (token: String?) -> Unit,
    onCancel: () -> Unit,
) {
    // The first advertised method is preselected; anything unknown falls back to scan.
    val initialMethod = remember {
        // remember has no key, so the preselection is worked out once. A different challenge
        // passed in later does not change it. Example: allowedMethods ["sms_code", "password"]
        // preselects Sms, and an empty list gives firstOrNull null, which lands on Scan.
        when (challenge.allowedMethods.firstOrNull()) {
            "password" -> LoginMethod.Password
            "sms_code" -> LoginMethod.Sms
            else -> LoginMethod.Scan
        }
    }
    // Only a tab click changes this value. Because the when block below shows one child view per
    // value, changing it swaps which view is composed.
    var method by remember { mutableStateOf(initialMethod) }
    // Child views write this through onError and a tab click clears it. It is drawn once, below
    // whichever method view is active.
    var error by remember { mutableStateOf<String?>(null) }
    // Kept here rather than in each child so PasswordLogin and SmsLogin can read it to disable
    // their buttons and show a spinner. ScanLogin only writes it.
    var busy by remember { mutableStateOf(false) }
    // Only SmsLogin uses this, through onCodeSent. The host that draws it is placed after the
    // Column.
    val toastState = rememberToastState()

    // The Box stacks the scrolling content and the toast host, so toasts draw over the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) Color.Black else Color(0xFFEDEDED))
            .themedScreen(),
    ) {
        // imePadding comes before verticalScroll, so the scrollable area shrinks above the
        // on-screen keyboard and the lower fields stay reachable. The inner padding sits inside
        // the scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Header row holding only the back control, aligned to the start.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // This circular back control calls onCancel and nothing else. It does not clear
                // busy or error, and it does not wait for a running request.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(
                            if (isSystemInDarkTheme()) Color.White.copy(alpha = 0.1f)
                            else Color.Black.copy(alpha = 0.06f)
                        )
                        .clickable { onCancel() },
                    contentAlignment = Alignment.Center,
                ) {
                    // contentDescription is null, so accessibility services get no label for this
                    // control.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.textColor,
                    )
                }
                // The weighted spacer fills the rest of the row, which keeps the back control at
                // the start edge.
                Spacer(Modifier.weight(1f))
            }

            // Title block with the heading and an explanation of why verification is needed on
            // this device.
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The shield icon takes the accent color, which marks the heading.
                    Icon(
                        imageVector = Icons.Filled.Security,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = AppColors.accentColor,
                    )
                    // The heading uses a fixed 22sp bold size rather than a theme typography
                    // style.
                    Text("安全验证", color = AppColors.textColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                }
                // The explanation text is static and does not depend on the challenge.
                Text(
                    "检测到您正在新设备上登录。为了账号安全，需要您完成一项验证。",
                    color = AppColors.hintColor, fontSize = 13.sp,
                )
            }

            // Device card
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(themedColor())
                    .padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Anything other than "phone" or "tablet" gets the laptop icon, and that includes
                // a null deviceInfo and a null deviceType.
                val deviceIcon = when (challenge.deviceInfo?.deviceType) {
                    "phone" -> Icons.Filled.PhoneIphone
                    "tablet" -> Icons.Filled.Tablet
                    else -> Icons.Filled.Laptop
                }
                // A 40dp rounded tile behind the device icon, using the glass color.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.glassColor),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon that was chosen above is drawn at 22dp inside the tile.
                    Icon(
                        imageVector = deviceIcon,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = AppColors.textColor,
                    )
                }
                // weight(1f) lets the name and location column take all the width left beside the
                // icon tile.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // A null deviceInfo or deviceName shows the local-device fallback label.
                    val deviceName = challenge.deviceInfo?.deviceName ?: "本机"
                    Text(deviceName, color = AppColors.textColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    // takeIf turns a blank city such as "  " into null, so it gets the same
                    // unknown-location fallback as a missing one.
                    val subtitle = challenge.deviceInfo?.ipCity?.takeIf { it.isNotBlank() } ?: "位置未知"
                    Text(subtitle, color = AppColors.hintColor, fontSize = 12.sp)
                }
            }

            // Method tabs, in the order the challenge advertises them; unknown methods are skipped.
            val options = challenge.allowedMethods.mapNotNull {
                // Example: ["scan", "face", "sms_code"] gives two tabs, Scan then Sms, because
                // "face" maps to null and mapNotNull drops it. A repeated entry produces a
                // repeated tab.
                when (it) {
                    "password" -> LoginMethod.Password to "输入密码"
                    "scan" -> LoginMethod.Scan to "原设备扫码"
                    "sms_code" -> LoginMethod.Sms to "短信验证码"
                    else -> null
                }
            }
            // Every tab has weight 1f, so the tabs split the row evenly. A single tab fills the
            // whole width.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                options.forEach { (option, label) ->
                    val selected = method == option
                    // A tab counts as selected when its LoginMethod equals the current method.
                    // Repeated tabs for one method are therefore highlighted together.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (selected) AppColors.accentColor else themedColor())
                            .clickable {
                                // Setting method recomposes the when block below, which removes
                                // the old method view from composition.
                                method = option
                                // Clears the old message so an error from one method is not shown
                                // under another.
                                error = null
                            }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Selected tabs get white text on the accent color, and the others get
                        // hint-colored text.
                        Text(
                            label,
                            color = if (selected) Color.White else AppColors.hintColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }

            // Only one view is composed at a time. Switching removes the previous one, so its
            // remembered input, countdown and QR data are dropped, and its coroutine scope and
            // LaunchedEffects are cancelled. This also stops the scan polling.
            when (method) {
                // ScanLogin gets no busy value because it shows its own loading indicator inside
                // the QR area.
                LoginMethod.Scan -> ScanLogin(
                    challenge = challenge,
                    onBusyChange = { busy = it },
                    onError = { error = it },
                    onSuccess = onSuccess,
                )
                // onCodeSent sends the confirmation message to the toast instead of the error
                // line.
                LoginMethod.Sms -> SmsLogin(
                    challenge = challenge,
                    busy = busy,
                    onBusyChange = { busy = it },
                    onError = { error = it },
                    onSuccess = onSuccess,
                    onCodeSent = { message -> toastState.show(message) },
                )
                // PasswordLogin gets the same busy, error and success wiring as SmsLogin.
                LoginMethod.Password -> PasswordLogin(
                    challenge = challenge,
                    busy = busy,
                    onBusyChange = { busy = it },
                    onError = { error = it },
                    onSuccess = onSuccess,
                )
            }

            // Shown only while error is non-null. A child passing null through onError hides it.
            error?.let { msg ->
                Text(
                    text = msg,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFF87171),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // Leaves space at the end of the scroll so the last content can scroll clear of the
            // bottom edge.
            Spacer(Modifier.height(40.dp))
        }
        // Composed after the Column inside the Box, so toasts draw on top of the form.
        ToastHost(toastState)
    }
}

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MerchantListScreen(
    onMerchantClick: (id: Long, name: String) -> Unit,
    onOrdersClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Used only by the retry button. The first load runs in the LaunchedEffect's own coroutine.
    val scope = rememberCoroutineScope()
    // Starts empty and is replaced as a whole on each successful load.
    var merchants by remember { mutableStateOf<List<Merchant>>(emptyList()) }
    // Starts true, so the spinner shows on the first frame before the effect has run.
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    // The search text is kept only in memory and never sent to the server.
    var query by remember { mutableStateOf("") }

    // Worked out again on every recomposition from merchants and query. Example: query "tea"
    // matches a merchant named "Bubble Tea" because ignoreCase is true. A query of only spaces
    // counts as blank and shows every merchant.
    val filtered = if (query.isBlank()) {
        merchants
    } else {
        merchants.filter { it.name.contains(query, ignoreCase = true) }
    }

    // The Unit key makes this run once, when the screen enters composition, and not on later
    // recompositions. It is cancelled if the screen leaves first.
    LaunchedEffect(Unit) {
        // Reset before the request so a retry starts from the loading state.
        loading = true
        error = null
        // A successful response with null data becomes an empty list. A failure stores the
        // exception message.
        ApiClient.getInstance().getMerchants()
            .onSuccess { merchants = it.data ?: emptyList() }
            .onFailure { error = it.message }
        // Runs after either branch, which hands the screen over to the error view or the list
        // view.
        loading = false
    }

    // The Scaffold's padding is applied to the content column so it starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("商家") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The back icon and the orders icon both have null contentDescription.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onOrdersClick) {
                        Icon(Icons.Filled.Receipt, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Each keystroke updates query, and that recomputes filtered at once. There is no
            // debounce and no network call.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { Text("搜索商家") },
                singleLine = true,
            )
            // Copying error into a local val gives the smart cast to a non-null String inside the
            // when.
            val message = error
            // Branch order sets priority: loading beats error, and error beats the list. So a
            // retry shows the spinner even while a message is still stored.
            when {
                loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                message != null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The retry repeats the initial load step by step in the remembered scope.
                    // Edits to the loading sequence need to be made in both places.
                    TextButton(onClick = {
                        scope.launch {
                            loading = true
                            error = null
                            ApiClient.getInstance().getMerchants()
                                .onSuccess { merchants = it.data ?: emptyList() }
                                .onFailure { error = it.message }
                            loading = false
                        }
                    }) {
                        // The error message itself is the button label, so tapping the message
                        // starts the retry.
                        Text(message)
                    }
                }
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Iterates filtered, not merchants, so the search applies. A click reports the
                    // merchant's id and name.
                    items(filtered) { merchant ->
                        MerchantItem(merchant) { onMerchantClick(merchant.id, merchant.name) }
                    }
                }
            }
        }
    }
}

@Composable
fun MerchantItem(merchant: Merchant, onClick: () -> Unit) {
    // A full-width clickable row holding the logo and a column of text. Padding comes after
    // clickable, so the whole padded area responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Coil loads logoUrl asynchronously. Crop fills the 72dp square, and the square is clipped
        // to the theme's medium shape.
        AsyncImage(
            model = merchant.logoUrl,
            contentDescription = merchant.name,
            modifier = Modifier.size(72.dp).clip(MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the name take the free width, which pushes the closed badge to
                // the end of the row.
                Text(merchant.name, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                // The badge appears only when isOpen is false.
                if (!merchant.isOpen) {
                    Surface(
                        shape = MaterialTheme.shapes.small,
                        color = MaterialTheme.colorScheme.surfaceVariant,
                    ) {
                        Text(
                            "休息中",
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The star and the rating share one fixed tint.
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color(0xFFFFA000),
                )
                // Formats to one decimal place with the default locale. Example: 4.56 shows as
                // "4.6", and some locales use a comma as the separator.
                Text(
                    String.format("%.1f", merchant.rating),
                    color = Color(0xFFFFA000),
                    style = MaterialTheme.typography.bodySmall,
                )
                // A middle dot separates the meta fields.
                Text(
                    "·",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // deliveryMinutes is shown as-is, followed by the minutes unit.
                Text(
                    "${merchant.deliveryMinutes}分钟",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // A second separator sits between the delivery time and the fee.
                Text(
                    "·",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Delivery fee is kept in cents.
                val fee = merchant.deliveryFee
                // The fee is an Int in cents. Whole yuan show without decimals, anything else with
                // two, so 350 shows as "配送费¥3.50". A fee of exactly 0 gets the free-delivery
                // label instead.
                Text(
                    if (fee == 0) "免配送费"
                    else if (fee % 100 == 0) "配送费¥${fee / 100}"
                    else "配送费¥${fee / 100}.${(fee % 100).toString().padStart(2, '0')}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The description row is skipped when it is null. maxLines = 1 cuts longer text to one
            // line.
            merchant.description?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

// ========= Shared sub-views =========

@Composable
fun PasswordLogin(
    challenge: LoginChallenge,
    busy: Boolean,
    onBusyChange: (Boolean) -> Unit,
    onError: (String?) -> Unit,
    onSuccess: (token: String?) -> Unit,
) {
    // The scope ties the verify request to this view. Leaving composition, such as switching tabs,
    // cancels it.
    val scope = rememberCoroutineScope()
    // The typed password is held only in this remembered state and is dropped when the view leaves
    // composition.
    var password by remember { mutableStateOf("") }
    // Toggling this changes only the visual transformation. The stored password text stays the
    // same.
    var passwordVisible by remember { mutableStateOf(false) }

    // Vertical stack of the hint, the password field and the confirm button.
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Text("请输入该账号的登录密码以完成验证",
            color = AppColors.hintColor, fontSize = 13.sp)
        // The keyboard type asks for a password keyboard. The field accepts any text.
        OutlinedTextField(
            value = password, onValueChange = { password = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("密码", color = AppColors.hintColor) },
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    // The icon shows the current visibility and flips passwordVisible on tap.
                    Icon(
                        if (passwordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = null,
                    )
                }
            },
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.textColor,
                unfocusedTextColor = AppColors.textColor,
                focusedContainerColor = AppColors.glassColor,
                unfocusedContainerColor = AppColors.glassColor,
                cursorColor = AppColors.accentColor,
                focusedBorderColor = AppColors.accentColor,
                unfocusedBorderColor = Color.Transparent,
            ),
        )
        // A Box used as the confirm button. It is tappable only when no request is running and the
        // password is non-empty, which blocks empty submits and repeat taps while busy is true.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.accentColor)
                .clickable(enabled = !busy && password.isNotEmpty()) {
                    // Each tap launches its own coroutine in the view's scope.
                    scope.launch {
                        // Clears any earlier message before the new attempt.
                        onError(null)
                        // Sets the shared busy flag, which disables this button and shows its
                        // spinner.
                        onBusyChange(true)
                        // finally clears busy even if the call throws or the coroutine is
                        // cancelled.
                        try {
                            // Sends the challenge id together with the typed password.
                            val r = ApiClient.getInstance().verifyPassword(
                                challengeId = challenge.challengeId, password = password,
                            )
                            // A success with null data passes a null token to onSuccess. A failure
                            // with no message falls back to a generic verification-failed text.
                            r.onSuccess { onSuccess(it.data?.token) }
                                .onFailure { onError(it.message ?: "验证失败") }
                        } finally { onBusyChange(false) }
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // The spinner replaces the label while the shared busy flag is true.
            if (busy) CircularProgressIndicator(Modifier.size(20.dp), Color.White, strokeWidth = 2.dp)
            else Text("确认登录", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

@Composable
fun SmsLogin(
    challenge: LoginChallenge,
    busy: Boolean,
    onBusyChange: (Boolean) -> Unit,
    onError: (String?) -> Unit,
    onSuccess: (token: String?) -> Unit,
    onCodeSent: (String) -> Unit,
) {
    // The scope ties the send and verify requests to this view, so they are cancelled when the
    // view leaves composition.
    val scope = rememberCoroutineScope()
    // The typed code is lost when the view leaves composition.
    var smsCode by remember { mutableStateOf("") }
    // SMS send countdown; 0 lets the user request a code.
    var resendSeconds by remember { mutableIntStateOf(0) }
    // Becomes true only after a successful send. From then on the idle label reads as a resend
    // prompt instead of the first request.
    var codeSent by remember { mutableStateOf(false) }

    // Tick the resend cooldown down to 0, one second per recomposition key change.
    LaunchedEffect(resendSeconds) {
        // Each decrement changes the key, which restarts the effect for the next tick. Example:
        // setting 60 gives 60, 59, … 0 over about a minute, and at 0 the body does nothing, so the
        // chain stops.
        if (resendSeconds > 0) {
            delay(1000L)
            resendSeconds -= 1
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // A null phoneMasked leaves an empty gap where the number would appear.
        Text("将向账号绑定的手机号 ${challenge.phoneMasked ?: ""} 发送 6 位验证码",
            color = AppColors.hintColor, fontSize = 13.sp)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // weight(1f) lets the field take the width beside the send button. The numeric
            // keyboard is only a hint, and onValueChange accepts any text.
            OutlinedTextField(
                value = smsCode, onValueChange = { smsCode = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("验证码", color = AppColors.hintColor) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textColor,
                    unfocusedTextColor = AppColors.textColor,
                    focusedContainerColor = AppColors.glassColor,
                    unfocusedContainerColor = AppColors.glassColor,
                    cursorColor = AppColors.accentColor,
                    focusedBorderColor = AppColors.accentColor,
                    unfocusedBorderColor = Color.Transparent,
                ),
            )
            // Send button is disabled while the countdown runs or a request is in flight.
            val cooldownActive = resendSeconds > 0
            // The countdown starts only after a successful send. A failed send leaves
            // resendSeconds at 0, so the user can try again at once.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.accentColor)
                    .clickable(enabled = resendSeconds == 0 && !busy) {
                        // The send runs in the view's scope with the same error, busy and finally
                        // pattern as verify.
                        scope.launch {
                            onError(null)
                            onBusyChange(true)
                            try {
                                // Only the challenge id is sent. The code goes to the phone number
                                // linked to the account.
                                val r = ApiClient.getInstance().sendLoginChallengeSms(
                                    challengeId = challenge.challengeId,
                                )
                                // Runs only on success. It records that a code went out.
                                r.onSuccess {
                                    codeSent = true
                                    // Setting 60 changes the LaunchedEffect key and starts the
                                    // countdown.
                                    resendSeconds = 60
                                    // The toast shows the confirmation, and the error line stays
                                    // clear.
                                    onCodeSent("验证码已发送")
                                }.onFailure { onError(it.message ?: "发送失败") }
                            } finally { onBusyChange(false) }
                        }
                    }
                    .padding(horizontal = 14.dp, vertical = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The countdown has priority over the resend label, and the resend label over the
                // first-request label. Example: resendSeconds 42 shows "42s".
                Text(
                    if (cooldownActive) "${resendSeconds}s" else if (codeSent) "重新发送" else "获取验证码",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // Enabled when not busy and the code has at least 4 characters. It does not check that a
        // code was sent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.accentColor)
                .clickable(enabled = !busy && smsCode.length >= 4) {
                    scope.launch {
                        onError(null)
                        onBusyChange(true)
                        try {
                            // Sends the challenge id and the typed code as entered.
                            val r = ApiClient.getInstance().verifySms(
                                challengeId = challenge.challengeId, code = smsCode,
                            )
                            // Same result handling as the password path: a null data gives a null
                            // token, and a missing message uses the fallback text.
                            r.onSuccess { onSuccess(it.data?.token) }
                                .onFailure { onError(it.message ?: "验证失败") }
                        } finally { onBusyChange(false) }
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // Because busy is shared, this spinner also shows while the send request is running.
            if (busy) CircularProgressIndicator(Modifier.size(20.dp), Color.White, strokeWidth = 2.dp)
            else Text("确认登录", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Scan-to-login view: shows a QR code that another logged-in device scans,
 * and polls the scan status until it reaches a terminal state.
 */
@Composable
fun ScanLogin(
    challenge: LoginChallenge,
    onBusyChange: (Boolean) -> Unit,
    onError: (String?) -> Unit,
    onSuccess: (token: String?) -> Unit,
) {
    // Used only by the refresh control. The init and polling run in LaunchedEffects.
    val scope = rememberCoroutineScope()
    // Null means the QR code is loading or init failed. Both effects and the QR area key off this
    // value.
    var scanInfo by remember { mutableStateOf<LoginChallengeScanInfo?>(null) }
    // Only the poll results change this, apart from the reset to "pending" on refresh.
    var scanStatus by remember { mutableStateOf("pending") }
    // Bumped by the refresh button to request a new QR code.
    var refreshKey by remember { mutableIntStateOf(0) }

    // Runs on first composition and again each time refreshKey changes. A failed init leaves
    // scanInfo null, so the spinner stays up while the error line shows the message.
    LaunchedEffect(refreshKey) {
        onBusyChange(true)
        try {
            // Requests new scan data for this challenge, which includes the QR image and scanId.
            val r = ApiClient.getInstance().initScanLogin(challenge.challengeId)
            // The arriving data changes scanId and so starts the polling effect.
            r.onSuccess { scanInfo = it.data }
                .onFailure { onError(it.message ?: "扫码初始化失败") }
        } finally { onBusyChange(false) }
    }

    // Keyed on scanId. A new scanId after a refresh restarts polling. When refresh sets scanInfo
    // to null, the key changes, the running loop is cancelled, and the restarted effect returns
    // early.
    LaunchedEffect(scanInfo?.scanId) {
        if (scanInfo?.scanId == null) return@LaunchedEffect
        // Poll until the status goes terminal.
        val terminal = setOf("confirmed", "expired", "rejected")
        // The status is checked again after every poll. A failed poll reports its message and the
        // loop keeps going.
        while (scanStatus !in terminal) {
            // The delay comes before the request, so the first poll happens about 2 seconds after
            // the QR code arrives.
            delay(2_000)
            // Polls by challenge id, not by scanId.
            val r = ApiClient.getInstance().pollScanStatus(challenge.challengeId)
            r.onSuccess {
                val status = it.data
                scanStatus = status.status
                // onSuccess is called whenever the response carries a token, separately from the
                // status check.
                if (status.token != null) {
                    onSuccess(status.token)
                }
            }.onFailure { onError(it.message) }
        }
    }

    // Centered column with instructions, the QR area, the status hint and the refresh control.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed instruction to scan the code from another device that is already logged in.
        Text("请用您其他已登录的设备打开「扫一扫」扫描下方二维码",
            color = AppColors.hintColor, fontSize = 13.sp, textAlign = TextAlign.Center)

        // A white 240dp tile keeps the QR readable in either theme.
        Box(
            modifier = Modifier
                .size(240.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // The QR image arrives as a base64 string, optionally a data URL.
            val bitmap = remember(scanInfo?.qrImage) {
                // The remember key is qrImage, so decoding runs only when the image string
                // changes. Example: "data:image/png;base64,<payload>" keeps only <payload>, and a
                // plain base64 string has no comma and is used whole.
                val uri = scanInfo?.qrImage
                if (uri.isNullOrBlank()) null
                else {
                    val commaIdx = uri.indexOf(',')
                    val b64 = if (commaIdx >= 0) uri.substring(commaIdx + 1) else uri
                    // Bad base64 makes Base64.decode throw, and the catch turns that into null.
                    // BitmapFactory returns null for bytes it cannot decode.
                    try {
                        val bytes = Base64.decode(b64, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } catch (_: Exception) { null }
                }
            }
            // Three states: the decoded QR, a spinner while scanInfo is null, and a failure text
            // when the info arrived but its image is missing or cannot be decoded.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(220.dp),
                )
            } else if (scanInfo == null) {
                // This branch also shows after a failed init, because scanInfo stays null.
                CircularProgressIndicator(Modifier.size(22.dp), color = AppColors.accentColor, strokeWidth = 2.dp)
            } else {
                // Shown when scanInfo exists but no bitmap could be made from it.
                Text("无法生成二维码", color = AppColors.hintColor, fontSize = 13.sp)
            }
        }
        // Each known status maps to a hint and a color. Any other status gives an empty,
        // transparent hint.
        val (hint, color) = when (scanStatus) {
            "pending" -> "等待原设备扫码..." to AppColors.hintColor
            "scanned" -> "原设备已扫描，等待确认..." to Color(0xFFD97706)
            "confirmed" -> "授权成功，正在登录..." to AppColors.accentColor
            "rejected" -> "已被原设备拒绝" to Color(0xFFF87171)
            "expired" -> "二维码已过期，请刷新" to Color(0xFFFB923C)
            else -> "" to Color.Transparent
        }
        // The hint is always composed, even when its text is empty.
        Text(hint, color = color, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        // The refresh control can be tapped at any time, including while init or polling is
        // running.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(themedColor())
                .clickable {
                    scope.launch {
                        // Clearing scanInfo shows the spinner and changes the polling key to null,
                        // which cancels the old loop.
                        scanInfo = null
                        // Resetting to "pending" is what lets the next poll loop run. A leftover
                        // terminal status such as "expired" would make the while condition false
                        // at once.
                        scanStatus = "pending"
                        // Changing the key re-runs the init effect for a new QR code.
                        refreshKey += 1
                    }
                }
                .padding(horizontal = 16.dp, vertical = 10.dp),
        ) {
            // The refresh label is hint-colored on the themed card background.
            Text("刷新二维码", color = AppColors.hintColor, fontSize = 13.sp)
        }
    }
}

/** Card background: near-black in dark theme, white in light theme. */
@Composable
fun themedColor(): Color =
    if (isSystemInDarkTheme()) Color(0xFF1C1C1E) else Color.White
