/*
 * Builds the Compose screens for real-name identity checks: a status page, an entry form that
 * leads into face verification, and a payment-password step shown after verification succeeds. The
 * status page starts a fetch into two state holders and draws a card chosen by the status string.
 * For rejected or approved records it also offers onRescan. The form checks the name and ID number
 * locally, gets camera permission, then passes its state holders to FaceVerifyOverlay. When
 * verifySuccess turns true, the form replaces itself with the password screen, whose two callbacks
 * both end in onSubmit. Shared row, field, button and dialog composables build these screens, and
 * formatDateTime turns server timestamps into local display text.
 */
package app.ui3

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.ui.theme.AppColors
import app.widgets.LoadingView
import com.belleno.app.data.model.RealNameVerifyStatus
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

const val zeroInt = 0

// ============================================================
// 实名认证状态页 + 认证表单页 + 支付密码设置页 | RealNameScreens.kt
// ============================================================

private val colorPrimary = Color(0xFF14B8A6)
private val colorSecondary = Color(0xFF158471)
/**
 * Green used for the approved status icon, the completed-password tick and its 12% alpha circle,
 * and the small lock beside the encryption hint.
 */
private val colorAccent = Color(0xFF22C55E)

/**
 * Stacks a bold 15sp title above a smaller body in the secondary colour, 8dp apart; the 20sp line
 * height keeps wrapped body text readable.
 */
@Composable
fun showInfoRow(title: String, value: String) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = AppColors.onSurfaceColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(value, color = AppColors.secondaryColor, fontSize = 13.sp, lineHeight = 20.sp)
    }
}

@Composable
fun showResubmitButton(onClick: () -> Unit) {
    // The container is transparent and the content padding zero so the gradient Box fills the
    // whole button. RoundedCornerShape(50) is a percentage, which gives fully round ends at the
    // 50dp height.
    Button(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().height(50.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues()
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(colorPrimary, colorSecondary))),
            contentAlignment = Alignment.Center
        ) {
            Text("重新提交认证", color = Color.White)
        }
    }
}

@Composable
fun showLabelValue(label: String, value: String) {
    // Label on the left in the hint colour; the weighted spacer pushes the value to the right
    // edge.
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(label, color = AppColors.hintColor, fontSize = 14.sp)
        Spacer(Modifier.weight(1f))
        Text(value, color = AppColors.onSurfaceColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

// isPassword: 为 true 时仅显示文本，不可编辑
@Composable
fun showInputField(label: String, placeholder: String, value: String, onValueChange: (String) -> Unit, isPassword: Boolean = false) {
    // The fixed 72dp label width keeps the three form rows lined up; the value text or field fills
    // the rest of the width and is right-aligned.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, modifier = Modifier.width(72.dp), color = AppColors.onSurfaceColor, fontSize = 16.sp)
        if (isPassword) {
            Text(value, modifier = Modifier.weight(1f), color = AppColors.onSurfaceColor, fontSize = 16.sp, textAlign = TextAlign.End)
        } else {
            // All container and indicator colours are transparent so the field blends into the
            // card row; singleLine keeps Enter from adding line breaks to names or numbers.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(fontSize = 16.sp, textAlign = TextAlign.End),
                placeholder = { Text(placeholder, color = AppColors.hintColor) },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}

@Composable
fun showPasswordField(label: String, value: String, onValueChange: (String) -> Unit) {
    // The label serves only as placeholder text, so it vanishes once typing starts. Input is
    // masked and the numeric password keyboard is requested, but the field does not limit length
    // or characters; the six-digit rule is left to the caller's canSubmit check.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(label, color = AppColors.hintColor) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = AppColors.cardColor,
            unfocusedContainerColor = AppColors.cardColor,
            focusedBorderColor = colorPrimary,
            unfocusedBorderColor = AppColors.dividerColor
        )
    )
}

@Composable
fun showAgreementDialog(onDismiss: () -> Unit) {
    // Both the confirm button and a dismiss outside the dialog call onDismiss, so the caller owns
    // the visibility flag and must clear it there.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("我知道了", color = colorPrimary)
            }
        },
        title = { Text("实名认证服务协议", fontWeight = FontWeight.Bold) },
        text = {
            Text("您提交的身份信息仅用于实名认证核验，我们将严格保护您的个人信息。", color = AppColors.secondaryColor, fontSize = 14.sp)
        },
        containerColor = AppColors.cardColor
    )
}

// ============================================================
// 实名认证页面
// ============================================================

@Composable
fun showRealNameVerifyScreen(onBack: () -> Unit, onRescan: () -> Unit) {
    // Null until a status arrives; isLoading starts true so the first frame shows the loader
    // rather than an empty page.
    val verifyStatus = remember { mutableStateOf<RealNameVerifyStatus?>(null) }
    val isLoading = remember { mutableStateOf(true) }

    // Keyed on Unit, so the fetch runs once each time the screen enters composition, not on every
    // recomposition. RealNameStatusFetcher receives both holders, and no other code in this screen
    // writes them.
    LaunchedEffect(Unit) {
        RealNameStatusFetcher(verifyStatus, isLoading).fetch()
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor)) {
        Row(
            modifier = Modifier.fillMaxWidth().background(AppColors.cardColor).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(AppColors.iconBackgroundColor).clickable { onBack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.ArrowBackIosNew, contentDescription = null, modifier = Modifier.size(16.dp), tint = colorPrimary)
            }
            Spacer(Modifier.weight(1f))
            Text("实名认证", color = AppColors.onSurfaceColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            // Same size as the 36dp back button on the left, so the two weighted spacers centre
            // the title.
            Spacer(Modifier.size(36.dp))
        }

        // Three outcomes: the loader while isLoading is true, the status content once a status
        // exists, and nothing below the header if loading ends with the status still null.
        if (isLoading.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingView(null)
            }
        } else if (verifyStatus.value != null) {
            // The null check in the branch condition guarantees a value; reading it once into
            // status keeps the branches below consistent within one composition.
            val status = verifyStatus.value!!
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                showVerifyStatus(status)

                // Only a rejected record gets the resubmit button and only an approved one gets
                // the change-info card below. Pending or any other status shows the card with no
                // action.
                if (status.status == "rejected") {
                    showResubmitButton(onRescan)
                }

                if (status.status == "approved") {
                    // The whole card is clickable and leads to the same onRescan as resubmission.
                    // The hint below is indented 28dp, the 18dp icon plus the 10dp gap, so it
                    // lines up under the label text.
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().clip(RoundedCornerShape(14.dp))
                            .background(AppColors.cardColor).clickable { onRescan() }
                            .padding(horizontal = 20.dp, vertical = 16.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(18.dp), tint = colorPrimary)
                            Spacer(Modifier.width(10.dp))
                            Text("更换实名信息", color = AppColors.onSurfaceColor, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                            Spacer(Modifier.weight(1f))
                            Icon(Icons.Filled.ChevronRight, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.hintColor)
                        }
                        Spacer(Modifier.height(4.dp))
                        Text("更换后需重新扫脸核验", modifier = Modifier.padding(start = 28.dp), color = AppColors.hintColor, fontSize = 12.sp)
                    }
                }
                Spacer(Modifier.height(40.dp))
            }
        }
    }
}

// ============================================================
// 认证表单页面
// ============================================================

@Composable
fun showRealNameFormScreen(onBack: () -> Unit, onSubmit: () -> Unit) {
    // realName and idNumber hold the raw typed text. Trimming happens only inside the validation,
    // so FaceVerifyOverlay receives the untrimmed holders.
    val realName = remember { mutableStateOf("") }
    val idNumber = remember { mutableStateOf("") }
    val verifyToken = remember { mutableStateOf<String?>(null) }
    val showFaceVerify = remember { mutableStateOf(false) }
    // verifyStep, verifyToken and isSubmitting are only passed on or read here. They live at this
    // level so they outlast the overlay's hide and show animation, and so the form can disable its
    // button while isSubmitting is true.
    val verifyStep = remember { mutableIntStateOf(0) }
    val isSubmitting = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val showAgreement = remember { mutableStateOf(false) }
    val verifySuccess = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // An 18-character pattern: a six-digit region code not starting with 0, a year from 18xx to
    // 20xx, month 01–12, day 01–31, three digits, and a final digit, X or x. Example:
    // 123456200001011234 reads as 123456, 2000, 01, 01, 123, 4 and matches. Day 31 is accepted for
    // any month, and the last character is matched only by its class.
    val idCardPattern = remember { Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$") }
    // Remembered so the permission callback and the direct granted path share one lambda that only
    // raises showFaceVerify.
    val openFaceVerify = remember { { showFaceVerify.value = true } }
    // 人脸核验前申请相机权限
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openFaceVerify() else errorMessage.value = "需要相机权限才能进行人脸核验"
    }

    // Once verifySuccess is true, the password setup replaces this whole form. Skipping and
    // finishing are treated the same: both clear the flag and call onSubmit.
    if (verifySuccess.value) {
        showPayPasswordSetupScreen(
            onBack = {
                verifySuccess.value = false
                onSubmit()
            },
            onDone = {
                verifySuccess.value = false
                onSubmit()
            }
        )
        // Returning here skips the form, the overlay and the agreement dialog. The remember calls
        // above still run on every recomposition, so the typed name and number are kept while the
        // password screen is shown.
        return
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor)) {
            Row(
                modifier = Modifier.fillMaxWidth().background(AppColors.cardColor).padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.size(36.dp).clickable { onBack() }, contentAlignment = Alignment.Center) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(22.dp), tint = AppColors.onSurfaceColor)
                }
                Spacer(Modifier.weight(1f))
                Text("实名认证", color = AppColors.onSurfaceColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.size(36.dp))
            }

            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Column(modifier = Modifier.padding(top = 12.dp).fillMaxWidth().background(AppColors.cardColor)) {
                    // Fixed read-only row: isPassword true renders the value as plain text, so the
                    // empty lambda is never called.
                    showInputField("证件类型", "", "身份证", {}, true)
                    HorizontalDivider(Modifier.padding(start = 16.dp), color = AppColors.dividerColor)
                    showInputField("真实姓名", "请输入真实姓名", realName.value, { realName.value = it })
                    HorizontalDivider(Modifier.padding(start = 16.dp), color = AppColors.dividerColor)
                    showInputField("证件号码", "请输入证件号码", idNumber.value, { idNumber.value = it })
                }

                // This one line shows errors from three places: the validation below, a camera
                // permission denial, and anything FaceVerifyOverlay writes into the shared holder.
                if (errorMessage.value != null) {
                    Text(
                        errorMessage.value!!,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                        color = AppColors.errorColor,
                        fontSize = 13.sp
                    )
                }

                // Checks run in order and stop at the first failure: an empty trimmed name, then
                // the trimmed number against idCardPattern. Only when both pass is the error
                // cleared and the camera path taken. Example: " 123456200001011234 " trims to 18
                // characters and matches. The overlay opens at once if CAMERA is already granted;
                // otherwise the system prompt is shown and its result decides.
                Button(
                    onClick = {
                        val name = realName.value.trim()
                        val id = idNumber.value.trim()
                        if (name.isEmpty()) {
                            errorMessage.value = "请输入真实姓名"
                        } else if (!idCardPattern.matches(id)) {
                            errorMessage.value = "请输入正确的证件号码"
                        } else {
                            errorMessage.value = null
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                openFaceVerify()
                            } else {
                                permissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                        }
                    },
                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 32.dp).fillMaxWidth().height(48.dp),
                    enabled = !isSubmitting.value,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, disabledContainerColor = Color.Transparent),
                    contentPadding = PaddingValues()
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(colorPrimary, colorSecondary))),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("下一步", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    }
                }

                // The whole centred line is the tap target for the agreement dialog. Tapping Next
                // is not gated on opening it.
                Text(
                    "点击下一步即表示同意《实名认证服务协议》",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 14.dp).clickable { showAgreement.value = true },
                    color = AppColors.secondaryColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(40.dp))
            }
        }

        // The slide offset lambda returns the full height, so the overlay rises from below the
        // screen and leaves downward, covering the form while visible.
        AnimatedVisibility(
            visible = showFaceVerify.value,
            modifier = Modifier.fillMaxSize(),
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut()
        ) {
            // Receives the shared holders plus this screen's coroutine scope and context. The form
            // reacts to what it writes through verifySuccess, errorMessage and showFaceVerify: the
            // password step, the error line, or hiding this overlay.
            FaceVerifyOverlay(
                verifyStep, isSubmitting, errorMessage, verifyToken, realName, idNumber,
                showFaceVerify, verifySuccess, scope, context
            )
        }
    }

    // Drawn outside the Box as a dialog window; its dismiss callback is the only code that clears
    // showAgreement.
    if (showAgreement.value) {
        showAgreementDialog { showAgreement.value = false }
    }
}

// ============================================================
// 支付密码页面
// ============================================================

@Composable
fun showPayPasswordSetupScreen(onBack: () -> Unit, onDone: () -> Unit) {
    val password = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    // An empty string, not null, means no error; the error row below checks isNotEmpty.
    val errorMessage = remember { mutableStateOf("") }
    val isSubmitting = remember { mutableStateOf(false) }
    // When true, the body switches to the completion view and the Skip action is removed from the
    // header.
    val passwordSet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor)) {
        Row(
            modifier = Modifier.fillMaxWidth().background(AppColors.cardColor).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Skip calls onBack, which the form treats like finishing. After success a 36dp spacer
            // takes its place, so the only way on is the Done button.
            if (!passwordSet.value) {
                Text("跳过", modifier = Modifier.clickable { onBack() }, color = AppColors.hintColor, fontSize = 15.sp)
            } else {
                Spacer(Modifier.width(36.dp))
            }
            Spacer(Modifier.weight(1f))
            Text(
                if (passwordSet.value) "设置完成" else "设置支付密码",
                color = AppColors.onSurfaceColor, fontSize = 17.sp, fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.width(36.dp))
        }

        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The completion view has a single action, onDone; the inputs are no longer composed,
            // so their values only survive in the remembered holders above.
            if (passwordSet.value) {
                Spacer(Modifier.height(60.dp))
                Box(
                    modifier = Modifier.size(90.dp).clip(CircleShape).background(colorAccent.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(48.dp), tint = colorAccent)
                }
                Spacer(Modifier.height(20.dp))
                Text("支付密码已设置", color = AppColors.onSurfaceColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Text("实名认证已通过，可以使用零钱功能", color = AppColors.secondaryColor, fontSize = 14.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(32.dp))
                Button(
                    onClick = onDone,
                    modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues()
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(colorPrimary, colorSecondary))),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("完成", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    }
                }
            } else {
                Spacer(Modifier.height(32.dp))
                Box(
                    modifier = Modifier.size(72.dp).clip(CircleShape).background(colorPrimary.copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(34.dp), tint = colorPrimary)
                }
                Spacer(Modifier.height(8.dp))
                Text("设置支付密码", color = AppColors.onSurfaceColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                Text(
                    "支付密码用于转账、提现等操作的身份验证\n请勿将密码告知他人",
                    color = AppColors.secondaryColor, fontSize = 13.sp, textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(24.dp))

                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    showPasswordField("请输入 6 位数字密码", password.value, { password.value = it })
                    showPasswordField("再次输入确认密码", confirmPassword.value, { confirmPassword.value = it })
                    if (errorMessage.value.isNotEmpty()) {
                        Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(12.dp), tint = AppColors.errorColor)
                            Text(errorMessage.value, color = AppColors.errorColor, fontSize = 12.sp)
                        }
                    }
                }
                Spacer(Modifier.height(12.dp))

                Row(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(12.dp), tint = colorAccent)
                    Text("密码采用加密存储，星河无法获取您的密码", color = AppColors.secondaryColor, fontSize = 12.sp)
                }
                Spacer(Modifier.height(24.dp))

                // Both entries must be exactly six characters and no request may be in flight.
                // Example: 123456 and 12345 give lengths 6 and 5, so the button stays disabled.
                // Input is not cut off, so seven characters disable it too. Equality is checked
                // only on click.
                val canSubmit = password.value.length == 6 && confirmPassword.value.length == 6 && !isSubmitting.value
                Button(
                    onClick = {
                        if (password.value != confirmPassword.value) {
                            errorMessage.value = "两次输入的密码不一致"
                        } else {
                            errorMessage.value = ""
                            // isSubmitting is raised inside the coroutine before the call and
                            // lowered after either result, which disables the button and shows the
                            // in-progress label meanwhile. A false result leaves passwordSet false
                            // and shows a retry message, with both typed passwords kept.
                            scope.launch {
                                isSubmitting.value = true
                                if (setPayPassword(password.value)) {
                                    passwordSet.value = true
                                } else {
                                    errorMessage.value = "设置失败，请稍后重试"
                                }
                                isSubmitting.value = false
                            }
                        }
                    },
                    modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(52.dp),
                    enabled = canSubmit,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, disabledContainerColor = Color.Transparent),
                    contentPadding = PaddingValues()
                ) {
                    // Because the disabled container is transparent, the dimmed state comes only
                    // from drawing the gradient at 0.5 alpha whenever canSubmit is false.
                    Box(
                        modifier = Modifier.fillMaxSize().background(
                            Brush.horizontalGradient(listOf(colorPrimary, colorSecondary)),
                            alpha = if (canSubmit) 1f else 0.5f
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            if (isSubmitting.value) "提交中..." else "确认设置",
                            color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            Spacer(Modifier.height(40.dp))
        }
    }
}

// ============================================================
// 认证状态卡片 + 工具函数
// ============================================================

@Composable
fun showVerifyStatus(status: RealNameVerifyStatus) {
    // Maps the status string to icon, colour, title and subtitle. Any value other than approved,
    // rejected or pending falls to the not-verified entry. A rejected record without
    // rejectedReason shows the default materials message.
    val statusInfo = when (status.status) {
        "approved" -> StatusInfo(Icons.Outlined.VerifiedUser, colorAccent, "认证已通过", "您的实名认证已完成")
        "rejected" -> StatusInfo(Icons.Filled.Cancel, AppColors.errorColor, "认证未通过", status.rejectedReason ?: "材料不符合要求，请重新提交")
        "pending" -> StatusInfo(Icons.Outlined.Schedule, AppColors.warningColor, "核验处理中", "正在与公安库比对，请稍候")
        else -> StatusInfo(Icons.Filled.HelpOutline, AppColors.mutedColor, "未认证", "请完成实名认证")
    }

    Column(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(AppColors.cardColor).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(statusInfo.icon, contentDescription = null, modifier = Modifier.size(52.dp), tint = statusInfo.color)
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(statusInfo.title, color = AppColors.onSurfaceColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(statusInfo.subtitle, color = AppColors.secondaryColor, fontSize = 14.sp, textAlign = TextAlign.Center)
        }

        // The approved details always show the ID type line. Name, number and time appear only
        // when present and not blank, so a sparse record shows fewer rows.
        if (status.status == "approved") {
            HorizontalDivider(color = AppColors.dividerColor)
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                showLabelValue("证件类型", "居民身份证")
                status.realName?.takeIf { it.isNotBlank() }?.let { showLabelValue("姓名", it) }
                // 证件号码只显示前 6 位和后 4 位
                status.idCard?.takeIf { it.isNotBlank() }?.let {
                    // Masking needs at least 8 characters, so some digits stay hidden between the
                    // kept ends. Example: 123456200001011234 becomes 123456****1234, while a
                    // 7-character value is shown as is.
                    showLabelValue("证件号码", if (it.length >= 8) it.take(6) + "****" + it.takeLast(4) else it)
                }
                status.verifiedAt?.takeIf { it.isNotBlank() }?.let { showLabelValue("认证时间", formatDateTime(it)) }
            }
        }
        // A pending record shows only the name and submission time, each skipped when missing or
        // blank.
        if (status.status == "pending") {
            HorizontalDivider(color = AppColors.dividerColor)
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                status.realName?.takeIf { it.isNotBlank() }?.let { showLabelValue("姓名", it) }
                status.submittedAt?.takeIf { it.isNotBlank() }?.let { showLabelValue("提交时间", formatDateTime(it)) }
            }
        }
    }
}

/**
 * Returns the input unchanged when it cannot be parsed, so callers can pass any server string
 * without extra checks.
 */
fun formatDateTime(s: String): String {
    return try {
        // The pattern has no fraction or zone fields; the input is read as UTC. parse(String)
        // reads from the start and may leave trailing text, such as an offset, unread.
        val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        // 去掉毫秒和时区后缀，按 UTC 解析
        val d = fmt.parse(s.substringBefore(".").substringBefore("Z")) ?: return s
        // Formats in the device time zone, so the 08:30 UTC example shows 16:30 on a UTC+8 device.
        // M and d print without leading zeros, and HH is a 24-hour clock.
        val out = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA)
        out.timeZone = TimeZone.getDefault()
        out.format(d)
    } catch (e: Exception) { s }
}
