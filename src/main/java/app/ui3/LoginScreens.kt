/*
 * Builds the phone login flow in Compose and sends the actual sign-in work to AuthViewModel.
 * LoginScreen keeps every form value in remembered local state. It passes those values down to
 * stateless field composables and gets edits back through callbacks. When the login button is
 * pressed, the chosen dial code is joined to the typed phone number and sent to the view model.
 * The view model's loading, error, loggedIn, captcha and challenge state then decides what is
 * drawn, including whether this screen leaves. The country picker, legal pages and captcha dialog
 * are shown by boolean flags. CountryCodes is shared by position, so the selected country is
 * stored as an index into it.
 */
package app.ui3

import android.app.Activity
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import app.chat2.AuthViewModel
import app.components.LoginChallengeScreen
import app.components.RegisterScreen
import app.components.ResetPasswordScreen
import app.ui.theme.AppColors
import app.widget.ToastHost
import app.widget.rememberToastState
import com.belleno.app.data.model.LoginChallenge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the login composables, the shared country table and the no-ripple click modifier, so they
 * can call each other directly.
 */
object LoginScreens {

    /**
     * Keeps all login form state here and gives child composables only values and callbacks.
     * Recomposition happens whenever this state or the view model's observable state changes.
     */
    @Composable
    fun LoginScreen(viewModel: AuthViewModel, onBack: () -> Unit) {
        // The mode decides whether the password field or the verification-code field is shown, and
        // which view model login call the button makes.
        var loginMode by remember { mutableStateOf(LoginMode.PhonePassword) }
        var phone by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var code by remember { mutableStateOf("") }
        // Holds the full number the last code was sent to, set only in onSendCode. Code login uses
        // this value, not the current phone field, so editing the phone after sending does not
        // change where the code is checked. Until a code is sent it stays an empty string.
        var codeTarget by remember { mutableStateOf("") }
        var passwordVisible by remember { mutableStateOf(false) }
        var agreed by remember { mutableStateOf(false) }
        // Seconds left before another code may be requested. Zero means sending is allowed.
        var countdown by remember { mutableIntStateOf(0) }
        // Starts false and is set true by an effect after the first composition, so the
        // AnimatedVisibility below plays its fade-in when the screen opens.
        var contentVisible by remember { mutableStateOf(false) }
        var showRegister by remember { mutableStateOf(false) }
        var showReset by remember { mutableStateOf(false) }
        var showUserAgreement by remember { mutableStateOf(false) }
        var showPrivacyPolicy by remember { mutableStateOf(false) }
        var showAgreeTip by remember { mutableStateOf(false) }
        // Index into CountryCodes. The default 0 selects the first entry, whose dial code is
        // "+86".
        var selectedCountryIndex by remember { mutableIntStateOf(0) }
        var showCountryPicker by remember { mutableStateOf(false) }
        var showCaptchaDialog by remember { mutableStateOf(false) }

        val toastState = rememberToastState()
        val focusManager = LocalFocusManager.current
        // Is null when the composition's context is not an Activity, and the close icon then does
        // nothing.
        val activity = LocalContext.current as? Activity
        val scope = rememberCoroutineScope()

        LaunchedEffect(Unit) {}

        // 验证码倒计时
        LaunchedEffect(countdown) {
            if (countdown > 0) {
                delay(1000)
                countdown -= 1
            }
        }

        LaunchedEffect(Unit) {
            contentVisible = true
        }

        // 监听登录状态，成功后返回
        LaunchedEffect(viewModel.isLoggedIn) {
            if (viewModel.isLoggedIn) {
                onBack()
            }
        }

        // Read once per composition and used as the effect key, so the dialog opens each time the
        // flag changes to true. If the flag stays true after the user dismisses the dialog, it
        // does not reopen until the flag goes false and then true again.
        val captchaRequired = viewModel.captchaRequired.value
        LaunchedEffect(captchaRequired) {
            if (captchaRequired) {
                showCaptchaDialog = true
            }
        }

        // While the view model has a pending challenge, the challenge screen replaces everything
        // else. The early return also skips every effect and dialog declared below it, including
        // the agreement-tip timer.
        val challenge: LoginChallenge? = viewModel.pendingChallenge.value ?: viewModel.loginChallenge.value
        if (challenge != null) {
            LoginChallengeScreen(
                challenge = challenge,
                onSubmit = { viewModel.submitChallenge(it) },
                onCancel = { viewModel.cancelChallenge() }
            )
            return
        }

        // 协议提示自动隐藏
        LaunchedEffect(showAgreeTip) {
            if (showAgreeTip) {
                delay(2000)
                showAgreeTip = false
            }
        }

        // Indexing is unchecked, so selectedCountryIndex must stay within CountryCodes.
        // CountryCodeList only reports original indices into that list.
        val selectedCountry = CountryCodes[selectedCountryIndex]

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
        ) {
            // The register screen replaces the login form. Clearing the error on the way back
            // keeps a register error from showing under the login fields.
            if (showRegister) {
                RegisterScreen(
                    viewModel = viewModel,
                    onBack = {
                        showRegister = false
                        viewModel.clearError()
                    }
                )
            } else if (showReset) {
                ResetPasswordScreen(
                    viewModel = viewModel,
                    onBack = {
                        showReset = false
                        viewModel.clearError()
                    }
                )
            } else {
                // Has only an enter transition. It fades in over 450 ms once contentVisible turns
                // true.
                AnimatedVisibility(
                    visible = contentVisible,
                    modifier = Modifier.fillMaxSize(),
                    enter = fadeIn(animationSpec = tween(450))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 24.dp, vertical = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .noRippleClickable { activity?.finish() },
                            tint = AppColors.textColor
                        )

                        // Clearing focus before opening the picker hides the keyboard and drops
                        // the phone field's active underline while the dialog is up.
                        PhoneField(
                            value = phone,
                            onValueChange = { phone = it },
                            selectedCountry = selectedCountry,
                            onCountryClick = {
                                focusManager.clearFocus()
                                showCountryPicker = true
                            }
                        )

                        if (loginMode == LoginMode.PhonePassword) {
                            PasswordField(
                                value = password,
                                onValueChange = { password = it },
                                visible = passwordVisible,
                                onToggleVisible = { passwordVisible = !passwordVisible }
                            )
                        } else {
                            // Sending is allowed only with a non-blank phone and a zero countdown.
                            // The countdown is set to 60 straight after calling sendCode, whatever
                            // the result, so the button is locked for a minute even if sending
                            // fails. Example: dial code "+86" and phone "123" store codeTarget
                            // "+86123".
                            VerifyCodeField(
                                value = code,
                                onValueChange = { code = it },
                                countdown = countdown,
                                enabled = phone.isNotBlank(),
                                onSendCode = {
                                    codeTarget = selectedCountry.dialCode + phone
                                    viewModel.sendCode(codeTarget)
                                    countdown = 60
                                }
                            )
                        }

                        // 错误提示
                        viewModel.errorMessage.value?.let { msg ->
                            StatusLabel(text = msg)
                        }

                        // 忘记密码: below the error and above the login button, as the login content has it.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            LinkText(text = "忘记密码？", onClick = { showReset = true })
                        }

                        // Always enabled here. Repeat taps are blocked only while the view model
                        // reports loading.
                        LoginButton(
                            enabled = true,
                            loading = viewModel.loading.value,
                            onClick = {
                                focusManager.clearFocus()
                                when {
                                    // The checks run in order, and only the first one that matches
                                    // acts. Example: with the agreement unchecked and the phone
                                    // empty, only the agreement tip appears and no toast is shown.
                                    !agreed -> showAgreeTip = true
                                    // The toast's show is called inside a coroutine launched from
                                    // the remembered scope, because onClick is not a coroutine.
                                    phone.isBlank() -> scope.launch { toastState.show("请输入手机号") }
                                    loginMode == LoginMode.PhonePassword ->
                                        viewModel.loginWithPassword(selectedCountry.dialCode + phone, password)
                                    else -> viewModel.loginWithCode(codeTarget, code)
                                }
                            }
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Moves to the next LoginMode by ordinal and wraps around after the
                            // last one. Typed password and code values are kept when switching.
                            LinkText(
                                text = if (loginMode == LoginMode.PhonePassword) "验证码登录" else "密码登录",
                                onClick = {
                                    val modes = LoginMode.values()
                                    loginMode = modes[(loginMode.ordinal + 1) % modes.size]
                                }
                            )
                            LinkText(
                                text = "注册账号",
                                onClick = { showRegister = true }
                            )
                        }

                        AgreementSection(
                            agreed = agreed,
                            onToggle = { agreed = !agreed },
                            onShowUserAgreement = { showUserAgreement = true },
                            onShowPrivacyPolicy = { showPrivacyPolicy = true }
                        )
                    }
                }
            }

            // Sits in the root Box and is aligned to the bottom, so it floats over the form. It
            // slides up from its own height and fades in, and leaves the opposite way.
            AnimatedVisibility(
                visible = showAgreeTip,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp),
                enter = slideInVertically { it } + fadeIn(),
                exit = slideOutVertically { it } + fadeOut()
            ) {
                Text(
                    text = "请先阅读并同意《用户协议》和《隐私政策》",
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(20.dp))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = Color.White,
                    fontSize = 13.sp
                )
            }
        }

        ToastHost(toastState)

        // Dialog composables open their own window, so the picker draws above the whole screen.
        // Both choosing a country and dismissing close it.
        if (showCountryPicker) {
            CountryCodeList(
                selectedIndex = selectedCountryIndex,
                onCountrySelected = { index ->
                    selectedCountryIndex = index
                    showCountryPicker = false
                },
                onDismiss = { showCountryPicker = false }
            )
        }

        if (showUserAgreement) {
            LegalPageScreen(
                title = "用户服务协议",
                url = "https://app.example/legal/agreement.html",
                onBack = { showUserAgreement = false }
            )
        }

        if (showPrivacyPolicy) {
            LegalPageScreen(
                title = "隐私政策",
                url = "https://app.example/legal/privacy.html",
                onBack = { showPrivacyPolicy = false }
            )
        }

        // Dismissing both hides the dialog and tells the view model to cancel the captcha. Drag,
        // verify and submit events go straight to view model method references.
        if (showCaptchaDialog) {
            CaptchaDialog(
                onDismiss = {
                    showCaptchaDialog = false
                    viewModel.cancelCaptcha()
                },
                captchaImage = viewModel.captchaImage.value,
                loading = viewModel.captchaLoading,
                onRefresh = { viewModel.refreshCaptcha() },
                onVerify = viewModel::verifyCaptcha,
                onDragStart = viewModel::onCaptchaDragStart,
                onDragEnd = viewModel::onCaptchaDragEnd,
                onSubmit = viewModel::submitCaptcha
            )
        }
    }

    /**
     * A full-page viewer with a back header and a WebView that loads url. The AndroidView factory
     * runs only when the view is first created, so a later change to url on the same composition
     * does not reload the page.
     */
    @Composable
    fun LegalPageScreen(title: String, url: String, onBack: () -> Unit) {
        val contentColor = Color(0xFF158471)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color(0xFFD9F2EC))
                            .clickable(onClick = onBack),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "返回",
                            modifier = Modifier.size(16.dp),
                            tint = contentColor
                        )
                    }
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = contentColor
                    )
                }
                AndroidView(
                    factory = { context ->
                        WebView(context).apply { loadUrl(url) }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    /**
     * Shows an error line with a red info icon. It is used for the view model's error message
     * under the input fields.
     */
    @Composable
    fun StatusLabel(text: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = Color(0xFFEF4444)
            )
            Text(
                text = text,
                fontSize = 13.sp,
                color = Color(0xFFEF4444)
            )
        }
    }

    /**
     * The fixed 78 dp width and single line keep the input columns of all fields lined up,
     * whatever the label length.
     */
    @Composable
    fun FieldLabel(text: String) {
        Text(
            text = text,
            modifier = Modifier.width(78.dp),
            fontSize = 15.sp,
            color = AppColors.textColor,
            maxLines = 1
        )
    }

    @Composable
    fun LinkText(text: String, onClick: () -> Unit) {
        Text(
            text = text,
            modifier = Modifier.noRippleClickable(onClick = onClick),
            fontSize = 14.sp,
            color = AppColors.primaryColor
        )
    }

    /**
     * A LabeledTextField with masked input while visible is false. The eye icon only calls
     * onToggleVisible, and the caller owns the flag.
     */
    @Composable
    fun PasswordField(
        value: String,
        onValueChange: (String) -> Unit,
        visible: Boolean,
        onToggleVisible: () -> Unit
    ) {
        LabeledTextField(
            label = "密码",
            value = value,
            onValueChange = onValueChange,
            placeholder = "请输入密码",
            keyboardType = KeyboardType.Password,
            visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
            trailing = {
                Icon(
                    imageVector = if (visible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .noRippleClickable(onClick = onToggleVisible),
                    tint = AppColors.secondaryColor
                )
            }
        )
    }

    /**
     * The trailing text shows the remaining seconds while counting down, such as "42s". It is
     * clickable and uses the primary colour only when canSend is true.
     */
    @Composable
    fun VerifyCodeField(
        value: String,
        onValueChange: (String) -> Unit,
        countdown: Int,
        enabled: Boolean,
        onSendCode: () -> Unit
    ) {
        LabeledTextField(
            label = "验证码",
            value = value,
            onValueChange = onValueChange,
            placeholder = "请输入验证码",
            keyboardType = KeyboardType.Number,
            trailing = {
                val canSend = enabled && countdown == 0
                Text(
                    text = if (countdown > 0) "${countdown}s" else "获取验证码",
                    modifier = Modifier.noRippleClickable(enabled = canSend, onClick = onSendCode),
                    fontSize = 14.sp,
                    color = if (canSend) AppColors.primaryColor else AppColors.secondaryColor
                )
            }
        )
    }

    /**
     * Draws two rows, a clickable country selector and the phone input. The selector's underline
     * is always inactive, while the phone underline follows the text field's focus through the
     * shared interaction source.
     */
    @Composable
    fun PhoneField(
        value: String,
        onValueChange: (String) -> Unit,
        selectedCountry: CountryCode,
        onCountryClick: () -> Unit
    ) {
        // Passing this source to BasicTextField lets collectIsFocusedAsState read the field's
        // focus for the underline.
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // 国家码选择按钮
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(onClick = onCountryClick)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FieldLabel("国家/地区")
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = selectedCountry.flag, fontSize = 17.sp)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = selectedCountry.name,
                        fontSize = 16.sp,
                        color = AppColors.textColor
                    )
                    // The weighted spacer pushes the dial code and arrow to the right edge of the
                    // row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = selectedCountry.dialCode,
                        fontSize = 14.sp,
                        color = AppColors.secondaryColor
                    )
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.secondaryColor
                    )
                }
                Underline(active = false)
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FieldLabel("手机号")
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(modifier = Modifier.weight(1f)) {
                        // The placeholder is drawn under the text field in the same Box, and only
                        // while the value is empty, because BasicTextField has no placeholder of
                        // its own.
                        if (value.isEmpty()) {
                            Text(
                                text = "请输入手机号",
                                fontSize = 16.sp,
                                color = secondaryTextColor()
                            )
                        }
                        BasicTextField(
                            value = value,
                            onValueChange = onValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = AppColors.textColor, fontSize = 16.sp),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            singleLine = true,
                            interactionSource = interactionSource,
                            cursorBrush = SolidColor(AppColors.primaryColor)
                        )
                    }
                }
                Underline(active = focused)
            }
        }
    }

    /**
     * The shared field layout: label, weighted input with placeholder, optional trailing slot,
     * then a focus-driven underline. Password and code fields differ only in keyboard type, visual
     * transformation and trailing content.
     */
    @Composable
    fun LabeledTextField(
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        keyboardType: KeyboardType,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        trailing: @Composable (() -> Unit)? = null
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FieldLabel(label)
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.weight(1f)) {
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            fontSize = 16.sp,
                            color = secondaryTextColor()
                        )
                    }
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppColors.textColor, fontSize = 16.sp),
                        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                        singleLine = true,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        cursorBrush = SolidColor(AppColors.primaryColor)
                    )
                }
                // The trailing content sits after the weighted input box, so it keeps its natural
                // width at the row's end.
                trailing?.invoke()
            }
            Underline(active = focused)
        }
    }

    /**
     * Animates between divider colour at 1 dp and primary colour at 1.5 dp when active changes,
     * instead of jumping.
     */
    @Composable
    fun Underline(active: Boolean) {
        val color by animateColorAsState(
            targetValue = if (active) AppColors.primaryColor else AppColors.dividerColor,
            label = "underline_color"
        )
        val thickness by animateDpAsState(
            targetValue = if (active) 1.5.dp else 1.dp,
            label = "underline_size"
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(thickness)
                .background(color)
        )
    }

    /**
     * The colours animate between full primary with white text and 14% primary with 55% primary
     * text, depending on enabled. Clicks are accepted only when enabled and not loading. While
     * loading, a spinner replaces the label.
     */
    @Composable
    fun LoginButton(
        enabled: Boolean,
        loading: Boolean,
        onClick: () -> Unit
    ) {
        val primary = AppColors.primaryColor
        val fillColor by animateColorAsState(
            targetValue = if (enabled) primary else primary.copy(alpha = 0.14f),
            label = "auth_btn_fill"
        )
        val labelColor by animateColorAsState(
            targetValue = if (enabled) Color.White else primary.copy(alpha = 0.55f),
            label = "auth_btn_label"
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .clip(RoundedCornerShape(13.dp))
                .background(fillColor)
                .clickable(enabled = enabled && !loading, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    "登录",
                    color = labelColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    @Composable
    fun AgreementSection(
        agreed: Boolean,
        onToggle: () -> Unit,
        onShowUserAgreement: () -> Unit,
        onShowPrivacyPolicy: () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The order matters: clip makes the fill circular, the primary fill is added only when
            // agreed, and the border is drawn on top. When agreed is false the circle is empty
            // with a divider-coloured ring.
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .then(if (agreed) Modifier.background(AppColors.primaryColor) else Modifier)
                    .border(
                        1.4.dp,
                        if (agreed) AppColors.primaryColor else AppColors.dividerColor,
                        CircleShape
                    )
                    .noRippleClickable(onClick = onToggle),
                contentAlignment = Alignment.Center
            ) {
                if (agreed) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = Color.White
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                "我已阅读并同意",
                color = AppColors.secondaryColor,
                fontSize = 12.sp
            )
            Text(
                "《用户协议》",
                color = AppColors.primaryColor,
                fontSize = 12.sp,
                modifier = Modifier.noRippleClickable(onClick = onShowUserAgreement)
            )
            Text(
                "和",
                color = AppColors.secondaryColor,
                fontSize = 12.sp
            )
            Text(
                "《隐私政策》",
                color = AppColors.primaryColor,
                fontSize = 12.sp,
                modifier = Modifier.noRippleClickable(onClick = onShowPrivacyPolicy)
            )
        }
    }

    @Composable
    fun CountryCodeList(
        selectedIndex: Int,
        onCountrySelected: (Int) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Query state lives only while the dialog is composed, so reopening the picker starts with
        // an empty search.
        var query by remember { mutableStateOf("") }
        // 按名称或区号过滤，保留原始下标
        val filteredCountries = remember(query) {
            if (query.isBlank()) {
                CountryCodes.mapIndexed { index, country -> index to country }
            } else {
                CountryCodes.mapIndexed { index, country -> index to country }
                    .filter { (_, country) ->
                        country.name.contains(query) || country.dialCode.contains(query)
                    }
            }
        }
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surfaceColor, RoundedCornerShape(16.dp))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BasicTextField(
                        value = query,
                        onValueChange = { query = it },
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(color = AppColors.textColor, fontSize = 16.sp),
                        singleLine = true,
                        cursorBrush = SolidColor(AppColors.primaryColor)
                    )
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .noRippleClickable(onClick = onDismiss),
                        tint = AppColors.secondaryColor
                    )
                }
                LazyColumn {
                    // The index reported on click is the one from CountryCodes, not the row's
                    // position in the filtered list, so the caller can index CountryCodes
                    // directly.
                    items(filteredCountries) { (index, country) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onCountrySelected(index) }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = country.flag, fontSize = 18.sp)
                            Text(
                                text = country.name,
                                modifier = Modifier.padding(start = 8.dp),
                                color = if (index == selectedIndex) AppColors.primaryColor else AppColors.textColor
                            )
                            Text(
                                text = country.dialCode,
                                modifier = Modifier.padding(start = 8.dp),
                                color = secondaryTextColor()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A flag, display name and dial code. The dial code is prefixed directly to the phone number
     * when logging in or sending a code.
     */
    data class CountryCode(val flag: String, val name: String, val dialCode: String)

    /**
     * Position matters: LoginScreen stores the selection as an index into this list. Two entries
     * share "+1", so they can only be told apart by index.
     */
    val CountryCodes = listOf(
        CountryCode("🇨🇳", "中国大陆", "+86"),
        CountryCode("🇭🇰", "中国香港", "+852"),
        CountryCode("🇲🇴", "中国澳门", "+853"),
        CountryCode("🇺🇸", "美国", "+1"),
        CountryCode("🇬🇧", "英国", "+44"),
        CountryCode("🇯🇵", "日本", "+81"),
        CountryCode("🇰🇷", "韩国", "+82"),
        CountryCode("🇸🇬", "新加坡", "+65"),
        CountryCode("🇦🇺", "澳大利亚", "+61"),
        CountryCode("🇨🇦", "加拿大", "+1"),
        CountryCode("🇩🇪", "德国", "+49"),
        CountryCode("🇫🇷", "法国", "+33"),
        CountryCode("🇮🇹", "意大利", "+39"),
        CountryCode("🇷🇺", "俄罗斯", "+7"),
        CountryCode("🇮🇳", "印度", "+91"),
        CountryCode("🇧🇷", "巴西", "+55"),
        CountryCode("🇲🇽", "墨西哥", "+52"),
        CountryCode("🇲🇾", "马来西亚", "+60"),
        CountryCode("🇹🇭", "泰国", "+66"),
        CountryCode("🇻🇳", "越南", "+84"),
        CountryCode("🇮🇩", "印度尼西亚", "+62"),
        CountryCode("🇵🇭", "菲律宾", "+63"),
        CountryCode("🇲🇲", "缅甸", "+95")
    )

    /**
     * Returns black or white at 35% alpha, following the system dark theme. It is used for
     * placeholders and dial codes.
     */
    @Composable
    fun secondaryTextColor(): Color {
        return (if (isSystemInDarkTheme()) Color.White else Color.Black).copy(alpha = 0.35f)
    }

    // 无水波纹的点击
    @Composable
    fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        return clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    }

}
