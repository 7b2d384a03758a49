/*
 * Sign-in options with every optional value left unset, shared as the DEFAULT singleton. Any two
 * instances compare equal and share one fixed hash code.
 */
package auth.signin;

import api.SignInOptions;

import java.util.Arrays;

import util.ObjectUtils;

public final class DefaultSignInOptions implements SignInOptions {
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        // Every optional field of the default options is unset.
        return ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of false flags and nulls, so every instance gets the same value, as
        // equals requires.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
