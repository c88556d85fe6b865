package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SupportAgentKt;

/** The customer-service account's icon (AboutContentKt.CustomerServiceCard): material's SupportAgent. */
public abstract class SupportIcon {
    public static t1.f_2 get() {
        return (t1.f_2) (Object) SupportAgentKt.getSupportAgent(Icons.Filled.INSTANCE);
    }
}
