/*
 * Asks the billing connection held by a PrefKeys object for a bundle built from the API version,
 * this app's package name, the product id, its type and the extra parameters, and returns that
 * bundle unchanged. No exception escapes call(): an absent connection and every caught exception
 * yield a bundle built by n0_2.h from a BillingResult.
 */
package app.tasks;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.n0_2;

import app.tasks.CustomTabsBuilder;

import java.util.concurrent.Callable;

/**
 * Calls the billing service with the given arguments and maps failures to error bundles.
 */
public final class BuyIntentCallable implements Callable {

    /**
     * Supplies the lock, the current connection and the context whose package name is sent with
     * the call.
     */
    public final PrefKeys billingService;
    public final int apiVersion;
    public final String sku;
    public final String skuType;
    public final Bundle extras;

    public BuyIntentCallable(PrefKeys billingService, int apiVersion, String sku, String skuType, CustomTabsBuilder buyCallback, Bundle extras) {
        this.billingService = billingService;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        PrefKeys service = this.billingService;
        int version = this.apiVersion;
        String productId = this.sku;
        String type = this.skuType;
        Bundle extraParams = this.extras;

        try {
            com.google.android.gms.internal.play_billing.d_2 connection;
            // The connection is read under service.lock, but the call is made outside it.
            synchronized(service.lock) {
                connection = service.service;
            }

            // A missing connection returns a disconnected bundle instead of throwing.
            if (connection == null) {
                return n0_2.h(BillingResults.SERVICE_DISCONNECTED, 119);
            } else {
                String packageName = service.context.getPackageName();
                // The connection is cast to b_2 before f4 is called, and f4's result is returned
                // as is.
                return ((com.google.android.gms.internal.play_billing.b_2) connection).f4(version, packageName, productId, type, extraParams);
            }
        } catch (DeadObjectException deadObjectException) {
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            String details = ErrorDetails.describe(deadObjectException);
            BaseBundle bundle = n0_2.h(result, 5);
            // When no details are produced, the bundle carries no ADDITIONAL_LOG_DETAILS key.
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }

            return bundle;
        } catch (Exception exception) {
            BillingResult result = BillingResults.INTERNAL_ERROR;
            String details = ErrorDetails.describe(exception);
            BaseBundle bundle = n0_2.h(result, 5);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }

            return bundle;
        }
    }
}
