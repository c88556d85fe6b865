package auth;

import client.ClientKey;

import com.google.android.gms.common.api.Scope;

/**
 * Static holder; being abstract, it is never instantiated.
 */
public abstract class AuthScopes {
    public static final ClientKey options = new ClientKey();

    static {
        new Scope("profile");
        new Scope("email");
    }
}
