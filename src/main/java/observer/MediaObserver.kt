package observer

import android.database.ContentObserver
import android.os.Handler
import app.gallery.ImageViewModel

/** Reloads the gallery's lists when the media store's images or videos change. */
class MediaObserver(private val viewModel: ImageViewModel, handler: Handler) : ContentObserver(handler) {
    /**
     * selfChange is ignored. Every change reloads the whole lists, on the handler's thread.
     */
    override fun onChange(selfChange: Boolean) {
        viewModel.loadImages()
    }
}
