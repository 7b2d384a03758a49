/*
 * Collects in-app and subscription product details into one list and passes it to
 * callback.onLoaded. The feature check picks the primary or fallback query pair, and a null client
 * uses the primary pair.
 */
package app.purchase

import app.billing.IntentPair
import app.callback.PurchaseLoadCallback

suspend fun IntentPair.purchaseLoadCoroutine(callback: PurchaseLoadCallback) {
    val purchaseItemList: ArrayList<InAppProductDetails> = ArrayList()
    val productDetailsResult = client?.isFeatureSupported("fff")

    // A response code of -2 selects the fallback queries
    if (productDetailsResult == null || productDetailsResult.responseCode != -2) {
        queryInAppProducts(purchaseItemList)
        querySubscriptionProducts(purchaseItemList)
    } else {
        queryInAppProductsLegacy(purchaseItemList)
        querySubscriptionProductsLegacy(purchaseItemList)
    }

    callback.onLoaded(purchaseItemList)
}
