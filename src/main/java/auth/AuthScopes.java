/*
 * Holds one shared API client key; the static block builds "profile" and "email" scopes, keeping
 * neither.
 */
package auth;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final Api.ClientKey options = new Api.ClientKey();

    static {
        new Scope("profile");
        new Scope("email");
    }
}
