package app.qr

import android.graphics.Bitmap
import app.asr.CallAlertManager

/** The payment (receive) code's QR image: CallAlertManager's QR encoder. */
object WalletQr {
    fun generate(content: String): Bitmap = CallAlertManager.generateQrBitmap(content)
}
