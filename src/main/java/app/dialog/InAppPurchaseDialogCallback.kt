package app.dialog

/** Kind 3: the purchase dialog's link back to its BillingManager (owner). */
class InAppPurchaseDialogCallback(val kind: Int, @JvmField val owner: Any)
