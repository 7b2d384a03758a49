/*
 * Wraps a single BillingClient for the app. execute holds each request until the connection is
 * ready, then runs the held ones in the order they came. The query methods fill a caller's list
 * with the upgrade and ad-removal products, through either the product-details call or the older
 * SKU-details call. Completed purchases go to BillingManager.processPurchases. The client and the
 * waiting list are shared between execute and the connection callbacks, and the queries need
 * execute to have built the client first: while client is null they return without adding
 * anything.
 */
package app.billing

import android.app.Application
import app.purchase.BillingManager
import app.purchase.InAppProductDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's billing connection: owns the BillingClient, runs each request once connected, loads the
 * products ("sku_upgrade", "subscription_to_remove_ads") and hands purchase updates to the
 * BillingManager, which stores the flags.
 */
class IntentPair(val application: Application, val manager: BillingManager) : PurchasesUpdatedListener {
    /**
     * This is null until the first execute, and null again after the service disconnects, so the
     * next execute builds a new client.
     */
    var client: BillingClient? = null
    private val waiting = ArrayList<Runnable>()

    /** Runs request now if connected, else after the connection is set up. */
    fun execute(request: Runnable) {
        val billingClient = client
        if (billingClient != null && billingClient.isReady) {
            request.run()
            return
        }
        // A request made before the connection is ready waits here. If a client already exists,
        // its setup is still pending, so only the first such caller starts a connection.
        waiting.add(request)
        if (billingClient != null) return
        val newClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
        client = newClient
        newClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // When setup fails, the queued requests stay in the list and none of them runs.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                // The copy is taken before clearing, so a request that adds to waiting while the
                // queue runs does not change the list being walked.
                val requests = ArrayList(waiting)
                waiting.clear()
                requests.forEach { it.run() }
            }

            override fun onBillingServiceDisconnected() {
                // With the client dropped, the next execute builds and connects a new one, and
                // that setup then runs every request still queued.
                client = null
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed flow changes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            manager.processPurchases(purchases)
        }
    }

    suspend fun queryInAppProducts(list: ArrayList<InAppProductDetails>) = queryProducts("sku_upgrade", BillingClient.ProductType.INAPP, list)

    suspend fun querySubscriptionProducts(list: ArrayList<InAppProductDetails>) =
        queryProducts("subscription_to_remove_ads", BillingClient.ProductType.SUBS, list)

    suspend fun queryInAppProductsLegacy(list: ArrayList<InAppProductDetails>) = querySkus("sku_upgrade", BillingClient.SkuType.INAPP, list)

    suspend fun querySubscriptionProductsLegacy(list: ArrayList<InAppProductDetails>) =
        querySkus("subscription_to_remove_ads", BillingClient.SkuType.SUBS, list)

    private suspend fun queryProducts(productId: String, type: String, list: ArrayList<InAppProductDetails>) {
        val billingClient = client ?: return
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // This suspends until the async callback resumes it with the found details. The billing
        // result passed to the callback is ignored.
        val found: List<ProductDetails> = suspendCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(params) { _, details -> continuation.resume(details) }
        }
        for (details in found) {
            // The price is the one-time offer's, else that of the first pricing phase of the first
            // subscription offer, and a product with neither is skipped. For example, a
            // subscription has no one-time offer, so the formatted price of its first phase is
            // used.
            val price = details.oneTimePurchaseOfferDetails?.formattedPrice
                ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                ?: continue
            // Entries from the new API carry the ProductDetails and a null SkuDetails. The legacy
            // path fills the other slot.
            list.add(InAppProductDetails(details.productId, details.title, price, details, null))
        }
    }

    private suspend fun querySkus(sku: String, type: String, list: ArrayList<InAppProductDetails>) {
        val billingClient = client ?: return
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(type).build()
        // A null details list resumes as an empty one, so the loop below adds nothing.
        val found: List<SkuDetails> = suspendCoroutine { continuation ->
            billingClient.querySkuDetailsAsync(params) { _, details -> continuation.resume(details ?: emptyList()) }
        }
        for (details in found) {
            list.add(InAppProductDetails(details.sku, details.title, details.price, null, details))
        }
    }
}
