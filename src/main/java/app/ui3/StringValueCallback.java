package app.ui3;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    // The script result is not used.
    @Override
    public final void onReceiveValue(Object value) {
        // A non-null value that is not a String throws ClassCastException.
        String str = (String) value;
        int k = PaymentWebViewClient.MODE_PAYMENT;
    }
}
