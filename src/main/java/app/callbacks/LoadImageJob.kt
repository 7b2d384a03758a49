package app.callbacks

import C1.i_2
import C1.l_2
import L1.f_2
import android.view.View
import com.bumptech.glide.b_2
import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.pojo.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n5.loadLatestImage

class LoadImageJob(private val activity: MainActivity) {

    suspend operator fun invoke() {
        // The lookup runs on the IO dispatcher so the main thread is not blocked.
        val image: Image? = withContext(Dispatchers.IO) { loadLatestImage() }
        // A finishing activity is skipped so nothing is loaded into a view that is going away.
        if (image != null && !activity.isFinishing) {
            activity.binding.imageView.visibility = View.VISIBLE
            b_2.c(activity).c(activity).l(image.url).a(f_2().o(l_2.c, i_2()))
                .x(activity.binding.imageView)
        }
    }
}
