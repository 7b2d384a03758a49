/*
 * Shows the purchase choices built from a loaded product list and starts a purchase for the one
 * tapped. onCreate fills in titles and prices, tags each button with its product, picks the
 * subscription or upgrade layout, and disables upgrading while a purchase is pending. onClick
 * dismisses the dialog and runs a PurchaseTask on the BillingManager reached through the
 * callback's owner.
 */
package app.purchase

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.dialog.InAppPurchaseDialogCallback
import app.task.PurchaseTask
import com.map.timestampcamera.R
import com.map.timestampcamera.databinding.InAppPurchaseBinding
import kotlinx.coroutines.runBlocking

/**
 * InAppPurchase Dialog
 * inAppProductDetailsList: list of InAppProductDetails objects
 */
class InAppPurchaseDialog(private val ownerActivity: Activity, private val inAppProductDetailsList: List<InAppProductDetails>, private val inAppPurchaseDialogCallback: InAppPurchaseDialogCallback) : Dialog(ownerActivity, R.style.OuterDialogStyle), View.OnClickListener {
    private lateinit var binding: InAppPurchaseBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InAppPurchaseBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding.upgradeButton.setOnClickListener(this)
        binding.subscribeButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)

        /**
         * Enumerate the products. This is needed to set the price.
         */
        var isAvailableSubscription = false
        // Products other than the two known ids are ignored, and if an id appears twice, the later
        // entry's title, price and tag win. The tag set here is what onClick reads to know which
        // product to buy.
        for (productDetails in inAppProductDetailsList) {
            if (productDetails.getSku() == "sku_upgrade") {
                val productTitle = productDetails.getTitle()
                binding.upgradeTitle.setText(productTitle)
                val cost = context.getString(R.string.item_upgrade_cost, productDetails.getPrice())
                binding.upgradeButton.setText(cost)
                binding.upgradeButton.setTag(productDetails)
            }

            if (productDetails.getSku() == "subscription_to_remove_ads") {
                val cost = context.getString(R.string.item_subscribe_cost, productDetails.getPrice())
                binding.subscribeButton.setText(cost)
                binding.subscribeButton.setTag(productDetails)
                isAvailableSubscription = true
            }
        }
        // The subscription heading, terms note and subscribe button appear only when the list held
        // a subscription product. Otherwise they are hidden and the upgrade heading is used.
        if (isAvailableSubscription) {
            val sHeading = ownerActivity.getString(R.string.item_subscribe_title)
            binding.heading.setText(sHeading)
            binding.note.setText(R.string.subscriptionTerms) // Subscription note here
            binding.note.setVisibility(View.VISIBLE)
            binding.subscribeButton.setVisibility(View.VISIBLE)
        } else {
            val sHeading = ownerActivity.getString(R.string.item_upgrade_title)
            binding.heading.setText(sHeading)
            binding.note.setVisibility(View.GONE)
            binding.subscribeButton.setVisibility(View.GONE)
        }

        // Reads the pending flag written by BillingManager.processPurchases. While it is true, the
        // upgrade button stays disabled and the loading view shows, so no second upgrade can start
        // from that button.
        if (CoroutineLauncher_runPending(ownerActivity)) {
            binding.upgradeButton.setEnabled(false)
            binding.loading.setVisibility(View.VISIBLE)
        } else {
            binding.upgradeButton.setEnabled(true)
            binding.loading.setVisibility(View.GONE)
        }
    }

    /**
     * Blocks the calling thread, here onCreate's, until the DataStore's first value is read, and a
     * missing flag counts as not pending.
     */
    private fun CoroutineLauncher_runPending(activity: Activity): Boolean {
        return runBlocking { isUpgradePendingCoroutine(activity) }
    }

    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.closeButton -> {
                /**
                 * Cancel purchase
                 */
                dismiss()
            }

            R.id.upgradeButton,
            R.id.subscribeButton -> {
                // The dialog is dismissed first in both cases. The upgrade and subscribe buttons
                // share this path, and the tapped view's tag decides which product is bought.
                dismiss()
                /**
                 * Start purchase
                 */
                val productDetails = view.getTag() as InAppProductDetails
                (inAppPurchaseDialogCallback.owner as BillingManager).connection.execute(
                    PurchaseTask(productDetails, (inAppPurchaseDialogCallback.owner as BillingManager).connection, (inAppPurchaseDialogCallback.owner as BillingManager).activity, 8)
                )
            }
        }
    }
}
