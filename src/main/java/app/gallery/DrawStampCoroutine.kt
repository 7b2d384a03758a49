/*
 * Coroutine body that applies the given stamps to the fragment's current image through ImageSaver,
 * then passes the first element of the returned pair to the fragment's DrawStampLayout with free
 * drawing off, stamp id 0 and a TaskFactory(2).
 */
package app.gallery

import app.callbacks.TaskFactory
import app.image.ImageSaver
import com.map.timestampcamera.customview.DrawStampLayout
import com.map.timestampcamera.pojo.Dimension
import com.map.timestampcamera.pojo.StampBase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DrawStampCoroutine(private val owner: ImageDetailFragment, private val items: List<StampBase>,
    private val dimension: Dimension, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope){
        // owner.image must be set before this runs, since the !! throws a NullPointerException
        // when it is null.
        val pair = ImageSaver.applyStamps(owner.image!!, items)
        val stampItems = pair.first
        (owner.binding.drawStampLayout as DrawStampLayout).setItems(stampItems,
            freeDrawing = false, dimension, stampId = 0, taskFactory = TaskFactory(2))
    }
}
