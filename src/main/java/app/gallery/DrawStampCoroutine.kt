package app.gallery

import app.callbacks.TaskFactory
import app.image.ImageSaver
import com.map.timestampcamera.pojo.Dimension
import com.map.timestampcamera.pojo.Image

class DrawStampCoroutine(private val owner: ImageDetailFragment, private val items: List<Image>,
    private val dimension: Dimension) {


    suspend operator fun invoke(){
        // owner.image must be set, or this throws. Only the first part of the pair is used.
        val pair = ImageSaver.applyStamps(owner.image!!, items)
        val stampItems = pair.first
        // The stamps are fixed, not free drawing, with stampId 0 and two tasks.
        owner.binding.drawStampLayout.setItems(stampItems,
            freeDrawing = false, dimension, stampId = 0, taskFactory = TaskFactory(taskCount = 2 ))
    }
}
