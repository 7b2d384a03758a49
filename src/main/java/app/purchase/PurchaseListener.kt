package app.purchase

/** The screen that starts billing (SettingsActivity): told when the app is upgraded. */
interface PurchaseListener {
    /**
     * Called after an upgrade, so the screen can reflect it.
     */
    fun onUpgraded()
}
