/*
 * One-method callback that hands a CallbackResult to its implementer's onResult.
 */
package app.callbacks;

import results.CallbackResult;

public interface ResultCallback {
    void onResult(CallbackResult cb);
}
