/*
 * Builds the wallet area's Compose screens (a service hub, a phone top-up flow, a support page and
 * a payment QR page) and the cards and tiles they share. walletScreen loads the account once
 * through IWalletService and passes it to accountCard and verificationCard. Their taps are
 * reported as NavRoutes strings through onNavigate, and the caller does the navigating.
 * phoneRechargeScreen chains three steps: an account load, a quote fetched again on each change of
 * number, face value or region, and a charge that runs only from PaymentPasswordDialog's password
 * callback. paymentCodeScreen turns the session user into a JSON payload and renders it with
 * WalletQr. Screen state lives in remember, so it resets whenever a screen leaves composition.
 */
package app.ui

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AcUnit
import androidx.compose.material.icons.filled.SatelliteAlt
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.PhoneRechargeQuote
import com.belleno.app.data.model.User
import com.belleno.app.data.model.WalletAccount
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.api.IWalletService
import app.api.SessionManager
import app.qr.WalletQr
import app.ui.theme.ErrorColor
import app.ui.theme.GradientEnd
import app.ui.theme.GradientStart
import app.ui.theme.GradientTextMuted
import app.ui.theme.PaymentGradientEnd
import app.ui.theme.PendingColor
import app.ui.theme.RechargeGradientEnd
import app.ui.theme.RejectedColor
import app.ui.theme.SecondaryAccent
import app.ui.theme.SuccessColor
import app.ui.theme.TileSubtitleColor
import app.ui.theme.UnverifiedColor
import app.ui.theme.VerifyGradientStart
import app.ui.theme.accentColor
import app.ui.theme.cardBackground
import app.ui.theme.dividerColor
import app.ui.theme.iconButtonBackground
import app.ui.theme.screenBackground
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary
import app.ui.theme.textTertiary
import app.ui.I5_2
import app.ui.K5_2
import app.ui.N6
import app.dispatch2.S4_2
import app.dispatch2.V0_2
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ArrowBackIosNew

/**
 * Hub screen: a fixed header with a back button, then a scrolling column of the balance card, the
 * four service tiles and the menu card. The balance card and tiles report a NavRoutes constant
 * through onNavigate, so this screen keeps no navigation state of its own.
 */
@Composable
fun walletScreen(
    onBack: () -> Unit,
    onNavigate: (String) -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // account stays null when the fetch throws. The balance card then shows a placeholder and the
    // verification tile treats it as unverified.
    var account by remember { mutableStateOf<WalletAccount?>(null) }
    // Starts true so the first frame already shows the loading label and placeholder, instead of
    // flashing an unverified badge before the fetch begins.
    var loading by remember { mutableStateOf(true) }

    // Load data on first composition
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs this body once per entry into composition, not on
        // recomposition, so leaving and returning to the screen fetches the account again.
        loading = true
        // Failures are reported with a toast. loading is set to false either way, so the card never
        // spins forever.
        try {
            account = IWalletService.getAccount()
        } catch (e: Exception) {
            // The fallback text is used when the exception carries no message. The Context was
            // captured during composition because LocalContext cannot be read inside the
            // coroutine.
            Toast.makeText(context, e.message ?: "加载失败", Toast.LENGTH_SHORT).show()
        }
        loading = false
    }

    // Both values are recomputed on every recomposition, so they follow the account as soon as the
    // fetch assigns it. The balance card's badge reads isVerified while the tile reads
    // verifyStatus, and these are independent fields of WalletAccount.
    val isVerified = account?.isVerified == true
    val verifyStatus = account?.verifyStatus ?: "unverified"

    Column(modifier = Modifier.fillMaxSize().background(screenBackground())) {
        Box(
            modifier = Modifier.fillMaxWidth().background(cardBackground()).statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // clip comes before background and clickable, so the fill and the press ripple both
            // follow the circle rather than the square bounds.
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(iconButtonBackground())
                    .clickable(onClick = onBack).align(Alignment.CenterStart),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.ArrowBackIosNew, contentDescription = null, modifier = Modifier.size(16.dp), tint = GradientStart)
            }
            Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("服务中心", color = textPrimary(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Text("金融 · 认证 · 帮助", color = textTertiary(), fontSize = 11.sp)
            }
            Spacer(Modifier.size(36.dp).align(Alignment.CenterEnd))
        }
        // verticalScroll is applied before padding, so the 16 dp inset is part of the scrolled
        // content and moves with it instead of framing a fixed viewport.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The whole balance card opens the recharge route, including while loading is still
            // true.
            accountCard(
                account = account,
                loading = loading,
                isVerified = isVerified,
                onClick = { onNavigate(NavRoutes.WALLET_RECHARGE) }
            )
            verificationCard(
                status = verifyStatus,
                onVerify = { onNavigate(NavRoutes.WALLET_VERIFY) },
                onPaymentCode = { onNavigate(NavRoutes.WALLET_PAYMENT_CODE) },
                onBill = { onNavigate(NavRoutes.WALLET_BILL) },
                onPhoneRecharge = { onNavigate(NavRoutes.WALLET_PHONE_RECHARGE) }
            )
            serviceMenuCard(onNavigate)
            // Extra space after the last card so it can scroll clear of the bottom edge.
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Stateless balance card of fixed 105 dp height. The caller supplies loading, the verification
 * flag and the account, and the card only picks texts from them. The badge checks loading first,
 * so the verified or unverified text appears only once loading is false.
 */
@Composable
fun accountCard(
    account: WalletAccount?,
    loading: Boolean,
    isVerified: Boolean,
    onClick: () -> Unit
) {
    val shadowColor = Color(0xFF158471).copy(alpha = 0.35f)
    // The shadow uses the same 20 dp corner as the Card shape, so its outline matches the card.
    // Both shadow colours are the same 35% alpha value.
    Card(
        modifier = Modifier.fillMaxWidth().height(105.dp)
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(20.dp),
                ambientColor = shadowColor,
                spotColor = Color(0xFF158471).copy(alpha = 0.35f)
            )
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp)
    ) {
        // The gradient is painted by this inner Box rather than the Card container colour. Because
        // padding follows background, the gradient fills the whole card while the text is inset 20
        // dp.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Brush.linearGradient(listOf(GradientStart, GradientEnd)))
                .padding(20.dp)
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("我的余额", fontSize = 13.sp, color = Color.White.copy(alpha = 0.85f))
                    Text(
                        if (loading) "加载中" else if (isVerified) "已认证" else "未认证",
                        fontSize = 12.sp, fontWeight = FontWeight.Medium, color = Color.White
                    )
                }
                Spacer(Modifier.height(8.dp))
                // A missing account keeps the placeholder after loading ends.
                Text(
                    if (loading || account == null) "¥--" else "¥ ${"%.2f".format(account.balance ?: 0.0)}",
                    fontSize = 32.sp, fontWeight = FontWeight.Bold, color = Color.White
                )
            }
        }
    }
}

/**
 * Tile with a 36 dp gradient icon badge above a title and a coloured description. modifier has no
 * default because callers pass the row weight. clickable is chained onto it so the whole card is
 * the touch area. colors feeds Brush.linearGradient, which needs at least two colours when no
 * stops are given, and every call here passes exactly two.
 */
@Composable
fun qrAction(
    modifier: Modifier,
    icon: ImageVector,
    title: String,
    desc: String,
    descColor: Color,
    colors: List<Color>,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground()),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Box(
                modifier = Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(Brush.linearGradient(colors)),
                contentAlignment = Alignment.Center
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
            }
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(title, color = textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text(desc, color = descColor, fontSize = 11.sp)
            }
        }
    }
}

/**
 * Puts walletMenuItems inside the same rounded, lightly elevated card style the tiles use. The
 * rows and their routes come from walletMenuItems, which receives onNavigate unchanged.
 */
@Composable
fun serviceMenuCard(onNavigate: (String) -> Unit) {
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground()),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        walletMenuItems(onNavigate)
    }
}

/**
 * Top-up screen. The user types a number and picks a face value. Each change fetches a new quote,
 * the submit button opens PaymentPasswordDialog, and only its password callback calls
 * rechargePhone. The price shown and charged is the quote's sellPrice when a quote exists, and the
 * face value otherwise.
 */
@Composable
fun phoneRechargeScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Raw text from the field with no filtering, so every length check in this screen counts
    // characters exactly as typed.
    var phone by remember { mutableStateOf("") }
    // 0.0 means nothing is chosen yet. The first effect replaces it with the first entry of
    // amounts, which in turn re-keys the quote effect.
    var selectedAmount by remember { mutableDoubleStateOf(0.0) }
    var wallet by remember { mutableStateOf<WalletAccount?>(null) }
    var showConfirm by remember { mutableStateOf(false) }
    var submitting by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var quote by remember { mutableStateOf<PhoneRechargeQuote?>(null) }
    var querying by remember { mutableStateOf(false) }
    var quoteError by remember { mutableStateOf<String?>(null) }
    var isGuangdong by remember { mutableStateOf(false) }
    // The list never changes. Of 200, 300 and 500, only 200 appears here, so the region switch can
    // show only for the 200 face value.
    val amounts by remember { mutableStateOf(listOf(10.0, 20.0, 30.0, 50.0, 100.0, 200.0)) }

    LaunchedEffect(Unit) {
        // A failed load is ignored. wallet stays null and the balance line further down is simply
        // not drawn.
        try {
            wallet = IWalletService.getAccount()
        } catch (_: Exception) {}
        // The default is applied only if still 0.0, so an amount tapped before the fetch returns
        // is not overwritten.
        if (selectedAmount == 0.0) selectedAmount = amounts.first()
    }

    // Re-quote whenever the number, the face value or the region changes
    LaunchedEffect(phone, selectedAmount, isGuangdong) {
        // Clearing both first hides the old result and disables the submit button at once, so a
        // price from the previous number or amount cannot be confirmed while the new one loads.
        quote = null
        quoteError = null
        // Only 11-character input is quoted. For any other length the effect just leaves both
        // fields cleared, and the quote panel below is not composed.
        if (phone.length == 11) {
            querying = true
            try {
                // The face value is sent as an Int, so 50.0 becomes 50. isGuangdong keeps its last
                // value even when the switch is hidden, and it is sent as it stands.
                quote = IWalletService.quotePhoneRecharge(phone, selectedAmount.toInt(), isGuangdong)
            } catch (e: Exception) {
                quoteError = e.message
            }
            querying = false
        }
    }

    // China Mobile prices 200/300/500 differently inside and outside Guangdong
    val showGuangdongOption = quote?.carrier == "mobile" && listOf(200, 300, 500).contains(selectedAmount.toInt())

    Column(modifier = Modifier.fillMaxSize().background(screenBackground())) {
        Box(
            modifier = Modifier.fillMaxWidth().background(cardBackground()).statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(iconButtonBackground())
                    .clickable(onClick = onBack).align(Alignment.CenterStart),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.ArrowBackIosNew, contentDescription = null, modifier = Modifier.size(16.dp), tint = SuccessColor)
            }
            Text(
                "手机充值", modifier = Modifier.align(Alignment.Center), color = textPrimary(),
                fontSize = 17.sp, fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.size(36.dp).align(Alignment.CenterEnd))
        }
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 14.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("充值号码", modifier = Modifier.padding(start = 4.dp), color = textTertiary(), fontSize = 12.sp)
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(cardBackground())
                        .padding(horizontal = 14.dp).height(46.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("🇨🇳 +86", color = textSecondary(), fontSize = 14.sp)
                    Box(Modifier.width(1.dp).height(16.dp).background(dividerColor()))
                    // BasicTextField has no placeholder of its own, so decorationBox draws the
                    // hint behind innerTextField while phone is empty. innerTextField must be
                    // called exactly once for the field to show. KeyboardType.Phone only picks the
                    // keyboard and does not restrict the characters entered.
                    BasicTextField(
                        value = phone,
                        onValueChange = { phone = it },
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        textStyle = TextStyle(color = textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.Medium),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        cursorBrush = SolidColor(SuccessColor),
                        decorationBox = { innerTextField ->
                            Box(contentAlignment = Alignment.CenterStart) {
                                if (phone.isEmpty()) {
                                    Text("请输入手机号", color = textTertiary(), fontSize = 16.sp)
                                }
                                innerTextField()
                            }
                        }
                    )
                    // Clearing sets phone to "", which also re-keys the quote effect and drops any
                    // quote or error.
                    if (phone.isNotEmpty()) {
                        Box(
                            modifier = Modifier.size(20.dp).clip(CircleShape).background(iconButtonBackground())
                                .clickable { phone = "" },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(K5_2.a(), contentDescription = null, modifier = Modifier.size(12.dp), tint = textTertiary())
                        }
                    }
                }
            }
            Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("选择面值", modifier = Modifier.padding(start = 4.dp), color = textTertiary(), fontSize = 12.sp)
                amountOptions(amounts, selectedAmount, { selectedAmount = it })
            }
            // The panel shows querying first, then a quote, then an error. Only one of the three
            // appears, and the region switch can follow any of them.
            if (phone.length == 11) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().clip(RoundedCornerShape(10.dp))
                        .background(cardBackground()).padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    if (querying) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(14.dp), color = SuccessColor, strokeWidth = 2.dp
                            )
                            Spacer(Modifier.width(8.dp))
                            Text("正在查询号码归属和价格…", color = textSecondary(), fontSize = 13.sp)
                        }
                    } else if (quote != null) {
                        // quote is a delegated var, so Kotlin cannot smart-cast it. It is read
                        // once into a val for the rest of this branch.
                        val currentQuote = quote!!
                        // Carrier strings other than the three listed fall to the default colour.
                        val carrierColor = when (currentQuote.carrier) {
                            "unicom" -> Color(0xFFE53E3E)
                            "mobile" -> Color(0xFFE53935)
                            "telecom" -> Color(0xFF1E88E5)
                            else -> Color(0xFF6B7280)
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                currentQuote.carrierLabel ?: "运营商",
                                modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(carrierColor)
                                    .padding(horizontal = 7.dp, vertical = 2.dp),
                                color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold
                            )
                            Spacer(Modifier.width(8.dp))
                            Text("面值 ¥${currentQuote.faceValue}", color = textSecondary(), fontSize = 13.sp)
                            Spacer(Modifier.weight(1f))
                            Column(horizontalAlignment = Alignment.End) {
                                Text("实付", color = textTertiary(), fontSize = 10.sp)
                                Text(
                                    "¥${"%.2f".format(currentQuote.sellPrice)}", color = SuccessColor,
                                    fontSize = 18.sp, fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    } else if (quoteError != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.ErrorOutline, contentDescription = null, modifier = Modifier.size(14.dp), tint = ErrorColor)
                            Spacer(Modifier.width(6.dp))
                            // If the exception had no message, quoteError stays null and this row
                            // is not drawn. The button still stays disabled because quote is null.
                            Text(quoteError!!, color = ErrorColor, fontSize = 13.sp)
                        }
                    }
                    // Toggling the switch re-keys the quote effect, which clears quote.
                    // showGuangdongOption then turns false, so the switch row disappears while the
                    // new quote loads and comes back when the carrier is again "mobile".
                    if (showGuangdongOption) {
                        HorizontalDivider(color = dividerColor())
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text("广东号码", color = textPrimary(), fontSize = 13.sp, fontWeight = FontWeight.Medium)
                                Text("移动 200/300/500 广东与非广东价格不同", color = textTertiary(), fontSize = 11.sp)
                            }
                            Switch(
                                checked = isGuangdong,
                                onCheckedChange = { isGuangdong = it },
                                colors = SwitchDefaults.colors(checkedThumbColor = SuccessColor)
                            )
                        }
                    }
                }
            }
            val balance = wallet?.balance
            // Shown only when the account load succeeded with a non-null balance. It is refreshed
            // after a successful recharge.
            if (balance != null) {
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.AccountBalanceWallet, contentDescription = null, modifier = Modifier.size(13.dp), tint = textTertiary())
                    Spacer(Modifier.width(4.dp))
                    Text("零钱余额 ¥${"%.2f".format(balance)}", color = textTertiary(), fontSize = 12.sp)
                }
            }
            // Copied into a local val so it can be smart-cast. The same errorMessage is also
            // handed to the dialog.
            val error = errorMessage
            if (error != null) {
                Text(error, modifier = Modifier.padding(horizontal = 16.dp), color = ErrorColor, fontSize = 13.sp)
            }
            // The onClick below also requires quoteError == null. The quote effect clears both
            // fields and then sets at most one of them, so in that flow a non-null quote comes
            // with a null error.
            val canSubmit = phone.length == 11 && quote != null && !querying
            // Before a quote arrives the button shows the face value, so 50.0 reads "¥50.00". A
            // quote with sellPrice 49.8 changes it to "¥49.80".
            val payAmount = quote?.sellPrice ?: selectedAmount
            // The container is transparent and contentPadding is zero, so the inner Box can paint
            // the gradient, or the divider colour when disabled, edge to edge inside the button's
            // 24 dp shape.
            Button(
                onClick = {
                    errorMessage = null
                    if (phone.length == 11 && quote != null && quoteError == null) showConfirm = true
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(48.dp),
                enabled = canSubmit,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize().background(
                        if (canSubmit) Brush.linearGradient(listOf(GradientStart, GradientEnd))
                        else SolidColor(dividerColor())
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "确认充值 ¥${"%.2f".format(payAmount)}", color = Color.White,
                        fontSize = 16.sp, fontWeight = FontWeight.Bold
                    )
                }
            }
            Spacer(Modifier.height(32.dp))
        }
    }

    // The same amount rule as the button. The detail line starts with an empty label when there is
    // no quote and ends with the face value as an Int, for example "（面值¥50）".
    val dialogAmount = quote?.sellPrice ?: selectedAmount
    val detail = (quote?.carrierLabel ?: "") + " +86 " + phone + "（面值¥" + selectedAmount.toInt() + "）"
    // The dialog is composed outside the Column so it stays in composition, with showConfirm
    // deciding its visibility. Arguments are positional: the flag, the title, the amount text, the
    // detail, submitting, errorMessage, then the password and dismiss callbacks.
    PaymentPasswordDialog(
        showConfirm,
        "确认充值",
        "¥ ${"%.2f".format(dialogAmount)}",
        detail,
        submitting,
        errorMessage,
        { password: String ->
            scope.launch {
                submitting = true
                errorMessage = null
                // The charge reads phone, selectedAmount and isGuangdong as they are when the
                // password is confirmed. On failure showConfirm stays true, so the dialog remains
                // open for another attempt.
                try {
                    IWalletService.rechargePhone(phone, selectedAmount.toInt(), isGuangdong, password)
                    showConfirm = false
                    // The refresh sits in the same try, so if it throws after a completed charge,
                    // its message goes to errorMessage and the success toast is skipped.
                    wallet = IWalletService.getAccount()
                    Toast.makeText(context, "充值成功", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    errorMessage = e.message
                }
                // Reset on both paths, so the dialog's busy state ends whether the charge
                // succeeded or failed.
                submitting = false
            }
        },
        { showConfirm = false }
    )
}

/**
 * Lays amounts out in rows of three. rowStart walks 0, 3, 6 and so on, and a slot past the end
 * becomes a weighted Spacer so a short last row keeps equal cell widths. Six amounts give two full
 * rows. Seven would give a third row of one cell and two spacers.
 */
@Composable
fun amountOptions(amounts: List<Double>, selected: Double, onSelect: (Double) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (rowStart in amounts.indices step 3) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (column in 0 until 3) {
                    val index = rowStart + column
                    if (index < amounts.size) {
                        val amount = amounts[index]
                        // Exact Double equality works here because onSelect hands back the very
                        // values taken from this list.
                        val isSelected = selected == amount
                        Box(
                            modifier = Modifier.weight(1f).height(54.dp).clip(RoundedCornerShape(10.dp))
                                .then(
                                    if (isSelected) {
                                        Modifier.background(Brush.linearGradient(listOf(GradientStart, GradientEnd)))
                                    } else {
                                        Modifier.background(cardBackground())
                                    }
                                )
                                .clickable { onSelect(amount) },
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(1.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // toInt truncates, so a value such as 9.5 would be labelled ¥9
                                // while the full Double is still what gets selected.
                                Text(
                                    "¥${amount.toInt()}", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                    color = if (isSelected) Color.White else textPrimary()
                                )
                                Text(
                                    "话费${amount.toInt()}元", fontSize = 9.sp,
                                    color = if (isSelected) GradientTextMuted else textTertiary()
                                )
                            }
                        }
                    } else {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Clickable list row with a tinted icon square, a title and subtitle, and a trailing icon. Turning
 * off includeFontPadding removes the extra platform font padding, so the two text lines sit
 * tighter within the 10 dp vertical padding.
 */
@Composable
fun infoRow(icon: ImageVector, title: String, subtitle: String, tint: Color, onClick: () -> Unit) {
    val textStyle = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(28.dp).clip(RoundedCornerShape(6.dp)).background(tint.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(13.dp), tint = tint)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Medium, style = textStyle)
            Text(subtitle, color = textTertiary(), fontSize = 12.sp, style = textStyle)
        }
        Icon(I5_2.a(), contentDescription = null, modifier = Modifier.size(12.dp), tint = dividerColor())
    }
}

/**
 * Static contact page that loads nothing. Its actions are onBack and onContact, and onContact is
 * bound to the whole contact card. Unlike the other headers in this file, this header Box has no
 * background, so the screen colour shows through behind it.
 */
@Composable
fun supportScreen(onBack: () -> Unit, onContact: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(screenBackground())) {
        Box(modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 16.dp, vertical = 10.dp)) {
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(iconButtonBackground())
                    .clickable(onClick = onBack).align(Alignment.CenterStart),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.ArrowBackIosNew, contentDescription = null, modifier = Modifier.size(18.dp), tint = textPrimary())
            }
            Text(
                "联系我们", modifier = Modifier.align(Alignment.Center), color = textPrimary(),
                fontSize = 16.sp, fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.size(36.dp).align(Alignment.CenterEnd))
        }
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            FeatureBanner("客服通信站", "人工会话从这里发起", Icons.Filled.SatelliteAlt)
            Spacer(Modifier.height(24.dp))
            Box(
                modifier = Modifier.size(80.dp).clip(CircleShape).background(accentColor()),
                contentAlignment = Alignment.Center
            ) {
                Icon(N6.a(), contentDescription = null, modifier = Modifier.size(38.dp), tint = Color.White)
            }
            Spacer(Modifier.height(14.dp))
            Text("联系青禾", color = textPrimary(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(
                "人工客服在线时间 9:00 - 21:00",
                modifier = Modifier.padding(horizontal = 24.dp),
                color = textSecondary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            Spacer(Modifier.height(20.dp))
            // clickable follows padding, so the touch area is the card itself and excludes the 16
            // dp side margins.
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onContact),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = supportCardColor()),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                border = BorderStroke(1.dp, accentColor().copy(alpha = 0.18f))
            ) {
                supportContactContent()
            }
            Spacer(Modifier.height(20.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(S4_2.a(), contentDescription = null, modifier = Modifier.size(13.dp), tint = textSecondary())
                Text("工作时间：周一至周五 9:00 - 18:00", color = textSecondary(), fontSize = 13.sp)
            }
            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Shows a QR code for the signed-in user. The payload is a JSON object with type "payment", the
 * user id and a display name, such as {"type":"payment","userId":7,"username":"abc"}.
 * WalletQr.generate turns it into a bitmap.
 */
@Composable
fun paymentCodeScreen(onBack: () -> Unit) {
    // Read once per entry into composition. A session change while this screen stays shown is not
    // picked up.
    val user: User? = remember { SessionManager.currentUser() }
    // With no user, userId is 0 and the name is empty. A code is still generated for that payload,
    // and only the title switches to the logged-out text.
    val userId = user?.id ?: 0
    val nickname = user?.nickname ?: user?.username ?: ""
    // Keyed on id and name, so the JSON is rebuilt only when those change. The bitmap below is
    // likewise regenerated only when this string changes, not on every recomposition.
    val contentStr = remember(userId, nickname) {
        JSONObject().apply {
            put("type", "payment")
            put("userId", userId)
            put("username", nickname)
        }.toString()
    }
    val qrBitmap = remember(contentStr) {
        // A failed generation gives null, and the image is left out while the name and hint text
        // still show.
        try {
            WalletQr.generate(contentStr)
        } catch (_: Exception) { null }
    }
    // The gradient follows the system dark-mode setting through isSystemInDarkTheme, with three
    // stops in each variant.
    val backgroundBrush = if (isSystemInDarkTheme()) {
        Brush.linearGradient(listOf(Color(0xFF08221D), Color(0xFF1C1C2E), Color(0xFF1C1C1E)))
    } else {
        Brush.linearGradient(listOf(Color(0xFFD9F2EC), Color(0xFFF0FBF8), Color(0xFFFAFAFA)))
    }

    Column(modifier = Modifier.fillMaxSize().background(backgroundBrush)) {
        Box(
            modifier = Modifier.fillMaxWidth().background(cardBackground()).statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(cardBackground().copy(alpha = 0.9f))
                    .clickable(onClick = onBack).align(Alignment.CenterStart),
                contentAlignment = Alignment.Center
            ) {
                Icon(K5_2.a(), contentDescription = null, modifier = Modifier.size(16.dp), tint = textSecondary())
            }
            Text(
                "我的收款码", modifier = Modifier.align(Alignment.Center), color = textPrimary(),
                fontSize = 17.sp, fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.size(36.dp).align(Alignment.CenterEnd))
        }
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(32.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(containerColor = cardBackground()),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        if (user == null) "未登录" else nickname,
                        fontSize = 16.sp, fontWeight = FontWeight.Bold, color = textPrimary()
                    )
                    if (qrBitmap != null) {
                        // asImageBitmap adapts the Android Bitmap from WalletQr for Compose's
                        // Image.
                        Image(
                            bitmap = qrBitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.size(232.dp)
                        )
                    }
                    Text(
                        "打开 青禾支付 → 扫一扫，扫描上方二维码付款或收款。",
                        fontSize = 11.sp, color = textTertiary(), textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Filled.AcUnit, contentDescription = null, modifier = Modifier.size(12.dp),
                    tint = Color(0xFF14B8A6)
                )
                Text("由 青禾支付 提供安全保障", color = textTertiary(), fontSize = 12.sp)
            }
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Two rows of two qrAction tiles, each weighted 1f so a pair splits its row evenly. Only the first
 * tile depends on status. The other three show fixed descriptions and just forward their
 * callbacks.
 */
@Composable
fun verificationCard(
    status: String,
    onVerify: () -> Unit,
    onPaymentCode: () -> Unit,
    onBill: () -> Unit,
    onPhoneRecharge: () -> Unit
) {
    // approved, rejected and pending get their own text. Every other string, including
    // walletScreen's "unverified" fallback, gets the default. The colour mapping below must list
    // the same cases to stay in step.
    val label = when (status) {
        "approved" -> "已认证"
        "rejected" -> "未通过"
        "pending" -> "审核中"
        else -> "未认证"
    }
    val statusColor = when (status) {
        "approved" -> SuccessColor
        "rejected" -> RejectedColor
        "pending" -> PendingColor
        else -> UnverifiedColor
    }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            qrAction(
                modifier = Modifier.weight(1f),
                icon = Icons.Filled.VerifiedUser,
                title = "实名认证",
                desc = label,
                descColor = statusColor,
                colors = listOf(VerifyGradientStart, Color(0xFF14B8A6)),
                onClick = onVerify
            )
            qrAction(
                modifier = Modifier.weight(1f),
                icon = Icons.Filled.QrCode,
                title = "收款码",
                desc = "生成专属收款码",
                descColor = TileSubtitleColor,
                colors = listOf(PendingColor, PaymentGradientEnd),
                onClick = onPaymentCode
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            qrAction(
                modifier = Modifier.weight(1f),
                icon = Icons.Filled.Receipt,
                title = "账单明细",
                desc = "查看所有流水",
                descColor = TileSubtitleColor,
                colors = listOf(ErrorColor, SecondaryAccent),
                onClick = onBill
            )
            qrAction(
                modifier = Modifier.weight(1f),
                icon = V0_2.a(),
                title = "手机充值",
                desc = "话费极速到账",
                descColor = TileSubtitleColor,
                colors = listOf(SecondaryAccent, RechargeGradientEnd),
                onClick = onPhoneRecharge
            )
        }
    }
}
