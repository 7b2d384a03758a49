/*
 * Builds stamps for the title and file name, applies them to the owner's image, then passes the
 * result to the handler.
 */
package app.camera.work

import app.callbacks.StampActionHandler
import app.image.StampImageSaver

internal class SaveImageTask(
    private val owner: StampViewModel,
    private val title: String,
    private val fileName: String,
    private val stamp: StampActionHandler,
) {
    suspend fun run() {
        val processed = StampViewModel.buildStamps(owner, title, fileName, null)
        processed.processImage(owner.image)
        stamp.handle(processed)
    }
}
