package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult (see BillingClient): the response code only. */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
