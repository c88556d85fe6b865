/*
 * Draws three dialog bodies: a consent prompt, a single-choice cancellation list, and a reason
 * picker with a free-text field. None of them opens a window or dismisses itself; each hands
 * clicks to caller-supplied lambdas, and the caller decides what follows. CancelReasonDialog keeps
 * its selection in remembered local state. ReasonPickerContent holds no state of its own: it reads
 * and writes MutableState objects the caller owns, so the caller can read the chosen key and typed
 * detail and show a validation message.
 */
package app.hotel.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import palette.AccentColor
import theme.cardBackgroundColor
import theme.primaryTextColor
import theme.secondaryTextColor
import widget.DialogAccentColor
import widget.PrimaryDialogButton
import widget.SecondaryDialogButton

/**
 * The consent content has no state of its own: the two link callbacks fire from taps inside the
 * header text, and onAgree and onDisagree are passed straight to the two buttons, so the caller
 * must close the dialog or navigate away.
 */
@Composable
fun PrivacyPolicyComposable(
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onAgree: () -> Unit,
    onDisagree: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp)
            .padding(top = 24.dp, bottom = 20.dp)
    ) {
        Text(
            text = "欢迎使用星禾",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xFF222222),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))

        // The "privacy" and "terms" annotations mark the clickable document links
        val header = buildAnnotatedString {
            append("在使用前，请您务必仔细阅读并充分理解")
            // Each pushStringAnnotation opens a tagged range that runs until the matching pop(),
            // so only the blue link text inside it answers to taps; without the pop() the joining
            // text and everything after it would carry the tag too.
            pushStringAnnotation(tag = "privacy", annotation = "privacy")
            withStyle(style = SpanStyle(color = Color(0xFF2563EB), fontWeight = FontWeight.Medium)) { append("《星禾隐私政策》") }
            pop()
            append("与")
            pushStringAnnotation(tag = "terms", annotation = "terms")
            withStyle(style = SpanStyle(color = Color(0xFF2563EB), fontWeight = FontWeight.Medium)) { append("《星禾用户服务协议》") }
            pop()
            append("的各项条款。")
        }
        // The offset is the index of the tapped character, and a query with start and end both at
        // that index returns only annotations whose range covers it. For example, a tap on the
        // first character of the first link finds a "privacy" range and no "terms" range, so only
        // onPrivacyClick runs. A tap on plain text matches neither tag and does nothing.
        ClickableText(
            text = header,
            style = TextStyle(color = Color(0xFF4A4A4A), fontSize = 13.sp, lineHeight = 20.sp),
            onClick = { offset ->
                header.getStringAnnotations(tag = "privacy", start = offset, end = offset).firstOrNull()?.let { onPrivacyClick() }
                header.getStringAnnotations(tag = "terms", start = offset, end = offset).firstOrNull()?.let { onTermsClick() }
            }
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The policy body is fixed text; the two withStyle blocks only darken and thicken the two
        // device-identifier names, and because it carries no annotations, taps on it do nothing.
        val body = buildAnnotatedString {
            append("我们会严格遵循《个人信息保护法》《App 违法违规收集使用个人信息行为认定方法》等相关法律法规，保护您的个人信息安全：\n\n")
            append("一、我们将收集的个人信息\n")
            append("• 账号信息：手机号 / 昵称 / 头像 / 登录凭证；\n")
            append("• 通讯内容：聊天记录、好友关系、群组成员、朋友圈内容；\n")
            append("• 设备信息：设备型号、品牌、操作系统版本、网络类型，以及 ")
            withStyle(style = SpanStyle(color = Color(0xFF222222), fontWeight = FontWeight.Medium)) { append("Android ID（经哈希处理后使用）") }
            append("，用于登录设备管理、异地登录提醒与接口风控；\n")
            append("• ")
            withStyle(style = SpanStyle(color = Color(0xFF222222), fontWeight = FontWeight.Medium)) { append("匿名设备标识符（OAID）") }
            append("：由小米推送 SDK 内置的 MSA（移动安全联盟）SDK 在小米 / Redmi 设备上读取，仅用于离线消息推送的送达与去重。本 App 自身代码不读取、不存储、不上传 OAID，您可在系统设置中随时重置或关闭 OAID；\n")
            append("• 权限信息：位置（附近的人 / 配送追踪）、相机（拍摄发送 / 扫码 / 实名）、相册（发送图片 / 视频）、麦克风（语音 / 通话 / 短视频）、通知（消息提醒）、通讯录（添加好友）、存储（保存图片 / 文件）；您可随时在系统设置中撤回。\n\n")
            append("二、第三方 SDK 共享清单\n")
            append("• 小米推送 SDK（Xiaomi MiPush 7.9.2）：在小米手机上提供离线消息推送，会读取 OAID / 设备型号 / 手机品牌；\n")
            append("• vivo 推送 SDK（vivo Push 4.0.6）：在 vivo 手机上提供离线消息推送，会读取 OAID / 设备型号；\n")
            append("• WebRTC（M125）：实现音视频实时通话，仅在本地处理音视频流，不上传识别信息；\n")
            append("• Coil 图片加载、OkHttp 网络库、ML Kit 二维码识别：本地运行，不收集个人信息。\n")
            append("以上 SDK 均按照其官方隐私政策合规接入；上线后您可在「我的 → 设置 → 第三方 SDK 清单」查看实时清单。\n\n")
            append("三、自启动与关联启动说明\n")
            append("仅在您同意本协议且登录后，App 才会启用小米 / vivo Push 服务；启用后这些服务可能在收到推送时被系统唤起，用于送达离线消息（与 IM 类应用通用做法一致）。您可随时在系统「应用管理 → 自启动 / 关联启动」中关闭。\n\n")
            append("四、信息共享与注销\n")
            append("• 未经您的再次明确同意，我们不会向任何第三方共享、转让或公开披露您的个人信息（法律法规另有规定的除外）；\n")
            append("• 您可在「我的 → 设置」中查看完整权限清单、第三方 SDK 清单、申请账号注销。\n\n")
            append("如您同意，请点击「同意并继续」开始使用；如不同意，将无法使用本 App。")
        }
        // The 320 dp cap together with verticalScroll makes a long body scroll inside this box, so
        // the buttons below stay on screen. A shorter body just takes its natural height.
        Box(
            modifier = Modifier
                .heightIn(max = 320.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = body,
                color = Color(0xFF4A4A4A),
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
        }

        Spacer(modifier = Modifier.height(18.dp))
        Button(
            onClick = onAgree,
            modifier = Modifier.fillMaxWidth().height(46.dp),
            shape = RoundedCornerShape(23.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2563EB), contentColor = Color.White)
        ) {
            Text("同意并继续")
        }
        Spacer(modifier = Modifier.height(10.dp))
        TextButton(
            onClick = onDisagree,
            modifier = Modifier.fillMaxWidth().height(46.dp),
            shape = RoundedCornerShape(23.dp),
            colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFF9E9E9E))
        ) {
            Text("不同意")
        }
    }
}

/**
 * Shows each reason as a radio row and reports the chosen text through onConfirm. The "不取消" button
 * only calls onDismiss and leaves the selection alone.
 */
@Composable
fun CancelReasonDialog(
    reasons: List<String>,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // remember keeps the selection across recompositions but not after the dialog leaves
    // composition, so it starts empty on every new showing. Rows are matched by string value, so
    // two identical reason strings would both look selected.
    var selectedReason by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(cardBackgroundColor())
            .padding(20.dp)
    ) {
        Text(
            "选择取消原因",
            color = primaryTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(12.dp))
        for (reason in reasons) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedReason = reason }
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedReason == reason,
                    onClick = { selectedReason = reason },
                    colors = RadioButtonDefaults.colors(selectedColor = DialogAccentColor)
                )
                Text(reason, color = primaryTextColor(), fontSize = 14.sp)
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            SecondaryDialogButton("不取消", onDismiss, Modifier.weight(1f).height(40.dp), secondaryTextColor())
            // The lambda reads selectedReason when the button is tapped, not when the dialog was
            // built. So onConfirm gets whatever is selected at that moment, which is still the
            // initial empty value if no row was tapped.
            PrimaryDialogButton("确认取消", { onConfirm(selectedReason) }, Modifier.weight(1f).height(40.dp))
        }
    }
}

// Each option is a (key, label) pair; the key is what gets stored as the selection
@Composable
fun ReasonPickerContent(
    reasons: List<Pair<String, String>>,
    selectedReason: MutableState<String?>,
    detailText: MutableState<String>,
    errorText: MutableState<String?>
) {
    // The caller owns all three states. This composable writes selectedReason when a row is
    // tapped, writes detailText as the user types, and only reads errorText, so setting or
    // clearing the error is left to the caller.
    Column {
        for ((key, label) in reasons) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedReason.value = key }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A hand-drawn circle stands in for a radio button. When its key is selected it is
                // filled and outlined in AccentColor with a white check; otherwise it is
                // transparent with a 40% white outline. Each of the three checks compares against
                // the same stored key.
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .clip(CircleShape)
                        .background(if (selectedReason.value == key) AccentColor else Color.Transparent)
                        .border(
                            1.5.dp,
                            if (selectedReason.value == key) AccentColor else Color.White.copy(alpha = 0.4f),
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    if (selectedReason.value == key) {
                        Text("✓", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                Text(label, color = Color.White, fontSize = 14.sp)
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White.copy(alpha = 0.08f))
                .padding(10.dp)
        ) {
            // The decorationBox draws only the inner field, so there is no placeholder or label.
            // The fixed 48 dp height keeps the layout from growing as more text is typed.
            BasicTextField(
                value = detailText.value,
                onValueChange = { detailText.value = it },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                textStyle = TextStyle(color = Color.White, fontSize = 13.sp),
                cursorBrush = SolidColor(AccentColor),
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
        // The value is copied into a local val so the null check can smart-cast it;
        // MutableState.value is a property with a getter, which Kotlin will not smart-cast. The
        // spacer and message appear only while the caller holds a non-null error, and setting it
        // back to null removes them.
        val error = errorText.value
        if (error != null) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(error, color = Color(0xFFFF6B6B), fontSize = 12.sp)
        }
    }
}
