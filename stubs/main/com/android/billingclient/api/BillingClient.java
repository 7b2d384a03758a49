package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient (the store service is not rebuilt here), with
 * only the members the app calls. It answers unpaid: it connects at once, lists the two products
 * "sku_upgrade" (one-time) and "subscription_to_remove_ads" (subscription) with no purchase, and a
 * purchase flow ends unpaid (the user cancelled). Only a test's own call of {@link #deliverPurchase}
 * makes the last built client report a purchase through its PurchasesUpdatedListener.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String PRODUCT_DETAILS = "fff";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even without a listener or enablePendingPurchases, where Play Billing's build
         * throws.
         */
        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            last = client;
            return client;
        }
    }

    private static BillingClient last;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Connects at once and reports setup within this call, while Play Billing reports it
        // later.
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Every feature is reported supported, even before connecting.
     */
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if (product.productType.equals(ProductType.INAPP) && product.productId.equals("sku_upgrade")) {
                list.add(new ProductDetails("sku_upgrade", "Upgrade", "US$2.99", null));
            } else if (product.productType.equals(ProductType.SUBS) && product.productId.equals("subscription_to_remove_ads")) {
                list.add(new ProductDetails("subscription_to_remove_ads", "Remove ads", "US$0.99", "offer-remove-ads"));
            }
        }
        // The answer comes within this call, on the calling thread.
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            if (params.type.equals(SkuType.INAPP) && sku.equals("sku_upgrade")) {
                list.add(new SkuDetails(sku, "Upgrade", "US$2.99"));
            } else if (params.type.equals(SkuType.SUBS) && sku.equals("subscription_to_remove_ads")) {
                list.add(new SkuDetails(sku, "Remove ads", "US$0.99"));
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    /** The flow opens and the user leaves it unpaid: the listener hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    /** For tests only: the last built client reports a purchase of productId in purchaseState. */
    public static void deliverPurchase(String productId, int purchaseState) {
        last.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                Collections.singletonList(new Purchase(productId, purchaseState)));
    }
}
