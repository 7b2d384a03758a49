package app.runnable

import app.billing.IntentPair
import app.callback.PurchaseLoadCallback
import app.purchase.purchaseLoadCoroutine
import com.map.timestampcamera.ApplicationClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's case of the library switch app.tasks.StampImageRunnableLibraryCases (kind 18, moved here): loads
 * the products on the billing connection (target) for the callback (argument) in the app scope.
 */
class StampImageRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        // Other kinds do nothing. The casts run inside the launched coroutine, so a wrong target
        // or argument type throws there rather than in run.
        if (kind == 18) {
            ApplicationClass.appScope.launch(Dispatchers.Main) { (target as IntentPair).purchaseLoadCoroutine(argument as PurchaseLoadCallback) }
        }
    }
}
