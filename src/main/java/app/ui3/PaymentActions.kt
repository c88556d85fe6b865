/*
 * Builds the wallet's recharge-card and withdrawal pages on a shared PageBar header.
 * cardExchangeScreen keeps the code, loading, success, message and done flags in remembered state
 * and hands all five to redeemCodeRequest when the card is tapped. The server's message appears
 * only once done is true. WithdrawPage collects the amount and card details and opens
 * PaymentPasswordDialog when the form is complete. It passes its state holders to PinInputHandler,
 * and any non-empty result text is then shown in green.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.ui.PaymentPasswordDialog
import app.ui.theme.AppColors
import app.ui.theme.Cyan500
import app.ui.theme.Teal400
import app.ui.theme.Teal500
import kotlinx.coroutines.launch

// The wallet's withdraw and recharge-card pages (routes walletWithdraw and rechargeCard), in their
// plainest form around the app's own requests: SubmitWithdrawal and redeemCodeRequest.

/** An information line in the given colour (in no file; written from ContentLambda kind 2's call, which nothing creates). */
@Composable
fun InfoText(text: String, color: Long) {
    // Color(ULong) reads the Long as a packed colour, bit for bit. A value taken from
    // Color(...).value.toLong(), as RedPacketColors.accent is, therefore comes back as the same
    // colour.
    Text(text, color = Color(color.toULong()), fontSize = 13.sp)
}

@Composable
internal fun PageBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().background(AppColors.surface()).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Only the arrow reacts to taps; the title beside it is not clickable. "返回" is the icon's
        // content description.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", Modifier.size(22.dp).clickable { onBack() }, tint = AppColors.textPrimary())
        Spacer(Modifier.size(12.dp))
        Text(title, color = AppColors.textPrimary(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}

/** Redeems a recharge card or code; the server's answer is shown under the button. */
@Composable
fun cardExchangeScreen(onBack: () -> Unit) {
    // Apart from code, which the text field sets, the page itself never writes these states. All
    // five go to redeemCodeRequest, and loading also goes to ExchangeButtonContent.
    val loading = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    val success = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val done = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("充值卡兑换", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Trimming on each change keeps outer spaces out of the request. A field of spaces
            // only stays empty, so the button stays disabled.
            OutlinedTextField(code.value, { code.value = it.trim() }, Modifier.fillMaxWidth(),
                placeholder = { Text("请输入充值卡卡密或兑换码") }, singleLine = true)
            // The button's face is ExchangeButtonContent.
            val redeemable = code.value.isNotEmpty() && !loading.value
            // enabled = redeemable ignores taps while the code is empty or loading is true. The
            // launched coroutine belongs to this page's remembered scope, which is cancelled when
            // the page leaves composition.
            Box(Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(12.dp)).clickable(enabled = redeemable) {
                scope.launch { redeemCodeRequest(loading, code, success, message, done) }
            }) { ExchangeButtonContent(redeemable, Teal400, Teal500, Cyan500, loading) }
            // The text needs both done and a non-null message. Its colour follows success, so a
            // failure message shows in Danger.
            if (done.value) message.value?.let {
                Text(it, color = if (success.value) AppColors.Success else AppColors.Danger, fontSize = 14.sp)
            }
        }
    }
}

/** Withdraws to a bank card: amount and card, then the pay password, which goes with the request. */
@Composable
fun WithdrawPage(onBack: () -> Unit) {
    val amount = remember { mutableStateOf("") }
    val bankName = remember { mutableStateOf("") }
    val cardNumber = remember { mutableStateOf("") }
    val cardHolder = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val showPassword = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf("") }
    val cleared = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Parsed on every recomposition: "12.5" gives 12.5, while "", "12," or "abc" give null. The
    // button below also demands value > 0, so "0" or "-3" leave it disabled.
    val value = amount.value.toDoubleOrNull()
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("提现", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(), label = { Text("提现金额") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
            OutlinedTextField(bankName.value, { bankName.value = it }, Modifier.fillMaxWidth(), label = { Text("开户银行") }, singleLine = true)
            OutlinedTextField(cardNumber.value, { cardNumber.value = it }, Modifier.fillMaxWidth(), label = { Text("银行卡号") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
            OutlinedTextField(cardHolder.value, { cardHolder.value = it }, Modifier.fillMaxWidth(), label = { Text("持卡人") }, singleLine = true)
            // Clearing error first means the dialog opens without the previous attempt's message.
            Button(onClick = { error.value = null; showPassword.value = true },
                enabled = value != null && value > 0 && bankName.value.isNotBlank() && cardNumber.value.isNotBlank() &&
                    cardHolder.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth()) { Text("提现") }
            if (result.value.isNotEmpty()) Text(result.value, color = AppColors.Success, fontSize = 14.sp)
        }
    }
    // The amount line reads "¥ 12.50" for 12.5. The card line joins the bank name with the card
    // number's last four characters, and a number shorter than four is kept whole. The 0.0
    // fallback applies only while the amount does not parse.
    PaymentPasswordDialog(showPassword.value, "确认提现", "¥ %.2f".format(value ?: 0.0),
        bankName.value + " " + cardNumber.value.takeLast(4), loading.value, error.value,
        // the whole password goes to SubmitWithdrawal through PinInputHandler (mode 1)
        PinInputHandler(1, scope, value ?: 0.0, loading.typed(), error.typed(), bankName.typed(), cardNumber.typed(),
            cardHolder.typed(), showPassword.typed(), result.typed(), cleared.typed()),
        { showPassword.value = false })
}
