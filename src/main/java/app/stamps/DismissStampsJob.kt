package app.stamps

/**
 * Persists the adapter-ordered positions and dismisses the dialog.
 */
class DismissStampsJob(private val owner: StampsDialog) {

    suspend fun run() {
        // Saves the current adapter order before dismissing, so drag changes made in the dialog
        // persist.
        owner.preferences.value.saveRelativePositions(owner.stampsAdapter.items)
        owner.dismiss()
    }
}
