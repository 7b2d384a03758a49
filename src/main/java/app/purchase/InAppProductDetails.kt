package app.purchase

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/**
 * A product the purchase dialog offers: its id, title and formatted price, with the store's
 * ProductDetails (or, on older stores, SkuDetails) that the purchase flow sells.
 */
class InAppProductDetails(
    private val sku: String,
    private val title: String,
    private val price: String,
    val productDetails: ProductDetails?,
    val skuDetails: SkuDetails?
) {
    /**
     * The properties are private, so these functions are the only read access. Either details
     * field may be null.
     */
    fun getSku(): String = sku

    fun getTitle(): String = title

    fun getPrice(): String = price
}
