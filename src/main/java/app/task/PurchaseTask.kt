/*
 * Launches the store's purchase flow for one product, preferring its ProductDetails and falling
 * back to the older SkuDetails when those are absent.
 */
package app.task

import android.app.Activity
import app.billing.IntentPair
import app.purchase.InAppProductDetails
import com.android.billingclient.api.BillingFlowParams

/** Kind 8: starts the store's purchase flow for the product chosen in the dialog. */
class PurchaseTask(val product: InAppProductDetails, val connection: IntentPair, val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        val builder = BillingFlowParams.newBuilder()
        val details = product.productDetails
        if (details != null) {
            // Only the first subscription offer's token is sent; a product with no offers sends
            // none.
            val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
            val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            if (offerToken != null) params.setOfferToken(offerToken)
            builder.setProductDetailsParamsList(listOf(params.build()))
        } else {
            // With neither details object set, run returns without launching.
            builder.setSkuDetails(product.skuDetails ?: return)
        }
        // A null client makes this a no-op.
        connection.client?.launchBillingFlow(activity, builder.build())
    }
}
