package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's (older) SkuDetailsParams (see BillingClient). */
public final class SkuDetailsParams {
    public static final class Builder {
        private List<String> skus;
        private String type;

        public Builder setSkusList(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * This build does no check. Play's builder rejects a missing SKU type or SKU list, while
         * this one keeps the nulls.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, type);
        }
    }

    final List<String> skus;
    final String type;

    SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
