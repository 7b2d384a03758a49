/*
 * Loads the newest gallery image off the main thread. If an image comes back and the activity is
 * still open, it shows it center-cropped in the activity's image view.
 */
package app.callbacks

import android.view.View
import com.bumptech.glide.Glide
import app.gallery.LoadLatestImage
import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.pojo.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class LoadImageJob(private val activity: MainActivity) {

    suspend operator fun invoke() {
        // Runs LoadLatestImage on the IO dispatcher through a suspend-lambda cast. A null result
        // means there is nothing to show.
        val image: Image? = withContext(Dispatchers.IO) { (LoadLatestImage(2, null) as suspend CoroutineScope.() -> Any?)() } as Image?
        if (image != null && !activity.isFinishing) {
            activity.binding.imageView.visibility = View.VISIBLE
            Glide.with(activity).load(image.uri).centerCrop()
                .into(activity.binding.imageView)
        }
    }
}
