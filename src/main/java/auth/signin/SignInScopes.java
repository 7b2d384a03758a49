/*
 * Holds the default scope set, built once when the class is first loaded.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import keys.ScopeSet;

public abstract class SignInScopes {
    public static final ScopeSet DEFAULT_OPTIONS;

    static {
        DEFAULT_OPTIONS = new ScopeSet(5);
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
