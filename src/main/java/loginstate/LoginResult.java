/*
 * Pairs the token from a login with the resultOnly flag given at construction. Both are final, and
 * needsBinding returns that flag unchanged.
 */
package loginstate;

import com.hp.torderio.model.login.AuthTokenBean;

/**
 * A token got by logging in. With resultOnly the token was handed back unsaved, so that a WeChat
 * account can still be bound with it; that is what needsBinding reports.
 */
public class LoginResult {

    private final AuthTokenBean token;
    private final boolean resultOnly;

    public LoginResult(AuthTokenBean token, boolean resultOnly) {
        this.token = token;
        this.resultOnly = resultOnly;
    }

    public AuthTokenBean getToken() {
        return token;
    }

    public boolean needsBinding() {
        return resultOnly;
    }
}
