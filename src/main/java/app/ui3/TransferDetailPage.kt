package app.ui3

import com.belleno.app.data.model.Message
import org.json.JSONObject

/**
 * The transfer id and amount of a transfer message (its content is the JSON that sendWalletTransferCoroutine
 * sends), or null; the chat opens TransferDetailScreen (route transferDetail/{id}) with the id.
 */
fun transferOf(message: Message): Pair<Int, Double>? =
    if (message.messageType != "wallet_transfer") null
    else runCatching { JSONObject(message.content).let { it.getInt("transferId") to it.optDouble("amount", 0.0) } }.getOrNull()
