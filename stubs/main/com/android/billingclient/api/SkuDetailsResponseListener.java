package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's (older) SkuDetailsResponseListener (see BillingClient). */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
