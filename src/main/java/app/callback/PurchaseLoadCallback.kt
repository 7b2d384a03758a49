package app.callback

import app.purchase.BillingManager
import app.purchase.InAppProductDetails
import app.purchase.InAppPurchaseDialog

/** Kind 6: the products are loaded; the progress closes and the purchase dialog offers them. */
class PurchaseLoadCallback(val kind: Int, val manager: BillingManager) {
    fun onLoaded(list: ArrayList<InAppProductDetails>) {
        // The progress closes first, even when the activity is finishing and no dialog follows.
        manager.preferences.dismiss()
        if (!manager.activity.isFinishing) {
            InAppPurchaseDialog(manager.activity, list, manager.callback).show()
        }
    }
}
