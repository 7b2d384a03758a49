package app.stamps

/**
 * Persists the adapter-ordered positions and dismisses the dialog.
 */
class DismissStampsJob(private val owner: StampsDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form DialogButtonListener launches it in: the dialog, then an unused continuation. */
    constructor(owner: StampsDialog, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Saves the current adapter order before dismissing, so drag changes made in the dialog
        // persist.
        owner.preferences.value.saveRelativePositions(owner.stampsAdapter.items)
        owner.dismiss()
    }
}
