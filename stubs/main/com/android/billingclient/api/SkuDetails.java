package com.android.billingclient.api;

/** Stand-in for Play Billing's (older) SkuDetails (see BillingClient). */
public final class SkuDetails {
    private final String sku;
    private final String title;
    private final String price;

    /**
     * This holds three strings only, unlike Play's SkuDetails, which parses them from store JSON.
     */
    SkuDetails(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
